/*
 * Profile response. Its data holds a ResBean with the user's image, contact details, status and
 * member_type, beside two ints, mes and qes. AvatarActivity reads getData().getRes().getImg() to
 * show the current avatar.
 */
package com.bralelor.jzgx.entity;

public class Personal extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResBean res;
        /**
         * mes and qes are plain ints here, whereas in LeaveMessageEntity2 the same names hold
         * message objects.
         */
        private int mes;
        private int qes;

        public ResBean getRes() {
            return res;
        }

        public int getMes() {
            return mes;
        }

        public int getQes() {
            return qes;
        }

        public static class ResBean {
            /**
             * AvatarActivity loads this with Glide and falls back to a placeholder on error.
             */
            private String img;
            private String nickname;
            private String tel;
            private String address;
            private int status;
            private int member_type;

            public String getImg() {
                return img;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }

            public int getStatus() {
                return status;
            }

            public int getMember_type() {
                return member_type;
            }
        }
    }
}
