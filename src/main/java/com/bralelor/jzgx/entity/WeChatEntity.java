/*
 * Response whose data returns a user_id and token, the same pair User.DataBean stores, with
 * getters only.
 */
package com.bralelor.jzgx.entity;

public class WeChatEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String token;

        public int getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }
    }
}
