/*
 * Response for one listing's detail page. data.list holds the listing's fields and data.res the
 * messages left on it. Every field has only a getter, so nothing in this code changes them once
 * built.
 */
package com.bralelor.jzgx.entity;

import java.util.List;

public class LeaveMessageEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single object, unlike res, which is a list.
         */
        private ListBean list;
        private List<ResBean> res;

        public ListBean getList() {
            return list;
        }

        public List<ResBean> getRes() {
            return res;
        }

        //详情（出售与求购共用）
        public static class ListBean {
            /**
             * A list of picture strings, so a listing can carry several images, unlike the single
             * pic of a message.
             */
            private List<String> pic;
            private String title;
            private String des;
            private String cate;
            /**
             * A single price sits beside a start-to-end range, all kept as strings.
             */
            private String price;
            private String start_price;
            private String end_price;
            private String address;
            private double jing;
            private double wei;
            private int view;
            private int num;
            /**
             * number, real_num and water_num are strings, unlike the int num.
             */
            private String number;
            private String real_num;
            private String water_num;
            private String connect;
            /**
             * An int here, while ResBean.time is a string.
             */
            private int create_time;

            public List<String> getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getDes() {
                return des;
            }

            public String getCate() {
                return cate;
            }

            public String getPrice() {
                return price;
            }

            public String getStart_price() {
                return start_price;
            }

            public String getEnd_price() {
                return end_price;
            }

            public String getAddress() {
                return address;
            }

            public double getJing() {
                return jing;
            }

            public double getWei() {
                return wei;
            }

            public int getView() {
                return view;
            }

            public int getNum() {
                return num;
            }

            public String getNumber() {
                return number;
            }

            public String getReal_num() {
                return real_num;
            }

            public String getWater_num() {
                return water_num;
            }

            public String getConnect() {
                return connect;
            }

            public int getCreate_time() {
                return create_time;
            }
        }

        //留言
        public static class ResBean {
            /**
             * An int, while listing ids such as the one given to SendMessageDialog.setId are
             * strings.
             */
            private int user_id;
            private String name;
            private String pic;
            private String time;
            private String content;

            public int getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
