/*
 * Response holding two lists side by side. list1 rows have a picture, a single price and a view
 * count. list2 rows have a description and a start/end price range. Each list has its own bean
 * type, so callers read them separately; only List1Bean has a setter, for its last flag.
 */
package com.bralelor.jzgx.entity;

import java.util.List;

public class NewGoodsEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<List1Bean> list1;
        private List<List2Bean> list2;

        public List<List1Bean> getList1() {
            return list1;
        }

        public List<List2Bean> getList2() {
            return list2;
        }

        //出售
        public static class List1Bean {
            /**
             * id is a String here but an int in List2Bean and in SaleHallEntity.MesBean, so code
             * that moves ids between these types must convert them.
             */
            private String id;
            private String pic;
            private String title;
            private String address;
            private String price;
            private int view;
            private double jing;
            private double wei;
            /**
             * Defaults to false after parsing; setLast lets a caller flag individual rows
             * afterwards.
             */
            private boolean last;

            public String getId() {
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

            public boolean isLast() {
                return last;
            }

            public void setLast(boolean last) {
                this.last = last;
            }
        }

        //求购
        public static class List2Bean {
            /**
             * The field set matches MySendBuyEntity.DataBean without status, checked and edit.
             */
            private int id;
            private String title;
            private String des;
            private String address;
            /**
             * The price range is kept as two strings, matching MySendBuyEntity.DataBean.
             */
            private String start_price;
            private String end_price;
            /**
             * An int create_time, while list1 rows have no time field at all.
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
