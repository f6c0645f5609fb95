/*
 * Response for left messages. Its data holds one QesBean with a nickname and head image, plus two
 * separate lists: res1 rows keyed by buy_id and res2 rows keyed by good_id with an extra path. No
 * field links a list row back to qes, so callers read the three parts independently.
 */
package com.bralelor.jzgx.entity;

import java.util.List;

public class MyLeaveMessageEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single object, not a list, unlike res1 and res2.
         */
        private QesBean qes;
        private List<Res1Bean> res1;
        private List<Res2Bean> res2;

        public QesBean getQes() {
            return qes;
        }

        public List<Res1Bean> getRes1() {
            return res1;
        }

        public List<Res2Bean> getRes2() {
            return res2;
        }

        //留言人
        public static class QesBean {
            private String nickname;
            private String head_img;

            public String getNickname() {
                return nickname;
            }

            public String getHead_img() {
                return head_img;
            }
        }

        //求购留言
        public static class Res1Bean {
            /**
             * buy_id and good_id are ints here, while MessageEntity holds fields of the same names
             * as strings.
             */
            private int buy_id;
            private String title;
            private String content;
            /**
             * create_time is an int in both row types.
             */
            private int create_time;

            public int getBuy_id() {
                return buy_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public int getCreate_time() {
                return create_time;
            }
        }

        //出售留言
        public static class Res2Bean {
            private int good_id;
            private String title;
            private String content;
            /**
             * Only Res2Bean carries path; Res1Bean rows have no such field.
             */
            private String path;
            private int create_time;

            public int getGood_id() {
                return good_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getPath() {
                return path;
            }

            public int getCreate_time() {
                return create_time;
            }
        }
    }
}
