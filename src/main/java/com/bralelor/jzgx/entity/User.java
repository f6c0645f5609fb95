/*
 * Cached login record: a BaseEntity whose Serializable data holds the user id, token, profile
 * fields and status. AuthActivity loads it through SaveManageHandle, sets status to 1 and saves it
 * back, and AvatarActivity reads user_id from it.
 */
package com.bralelor.jzgx.entity;

import java.io.Serializable;

public class User extends BaseEntity implements Serializable {
    /**
     * Initialized eagerly, so getData() on a User created with new is never null.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    /**
     * Must stay Serializable along with User, because its instance is a field of the serialized
     * object.
     */
    public static class DataBean implements Serializable {
        private int user_id;
        private String token;
        private String nickName;
        private String avatar;
        private String phone;
        private String address;
        private int status;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
