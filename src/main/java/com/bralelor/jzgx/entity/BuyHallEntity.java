/*
 * Response for a list of wanted posts. data.mes holds each post's id, title, description, address,
 * price range, creation time, jing and wei, all read-only here.
 */
package com.bralelor.jzgx.entity;

import java.util.List;

public class BuyHallEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * If passed to RefreshBaseActivity.onRequestSuccess, a null or empty list counts as the
         * end of paging.
         */
        private List<MesBean> mes;

        public List<MesBean> getMes() {
            return mes;
        }

        public static class MesBean {
            private int id;
            private String title;
            private String des;
            private String address;
            /**
             * The range is kept as two strings, so comparing or sorting by price needs parsing
             * first.
             */
            private String start_price;
            private String end_price;
            /**
             * An int here, while LeaveMessageEntity.ResBean keeps its time as a string.
             */
            private int create_time;
            private double jing;
            private double wei;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDes() {
                return des;
            }

            public String getAddress() {
                return address;
            }

            public String getStart_price() {
                return start_price;
            }

            public String getEnd_price() {
                return end_price;
            }

            public int getCreate_time() {
                return create_time;
            }

            public double getJing() {
                return jing;
            }

            public double getWei() {
                return wei;
            }
        }
    }
}
