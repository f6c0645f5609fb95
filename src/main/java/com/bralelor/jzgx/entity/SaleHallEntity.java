/*
 * Response whose data wraps one list, mes, of sale rows. Each row has an int id, picture, title,
 * address, price string, view count, and the doubles jing and wei; all are read-only after
 * parsing.
 */
package com.bralelor.jzgx.entity;

import java.util.List;

public class SaleHallEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MesBean> mes;

        public List<MesBean> getMes() {
            return mes;
        }

        public static class MesBean {
            /**
             * An int id, whereas NewGoodsEntity.List1Bean, whose fields otherwise match, keeps id
             * as a String.
             */
            private int id;
            private String pic;
            private String title;
            private String address;
            /**
             * Price stays a string, and nothing here parses or validates it.
             */
            private String price;
            private int view;
            private double jing;
            private double wei;

            public int getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getAddress() {
                return address;
            }

            public String getPrice() {
                return price;
            }

            public int getView() {
                return view;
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
