/*
 * Response holding two lists of records that share one item type. Each item can serve as a row of
 * a multi-type list through its type value. Besides the fields from the response, each item
 * carries two flags, checked and edit, which have setters so a list can mark and edit rows; the
 * other fields have only getters.
 */
package com.bralelor.jzgx.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BrowseRecordEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both lists use QesBean, so one adapter can show rows from either.
         */
        private List<QesBean> mes;
        private List<QesBean> qes;

        public List<QesBean> getMes() {
            return mes;
        }

        public List<QesBean> getQes() {
            return qes;
        }

        //type 0 求购，1 出售
        public static class QesBean implements MultiItemEntity {
            /**
             * Returned by getItemType, so it picks the row layout in a multi-item adapter; unlike
             * most fields it has a setter, so code can assign it after the object is built.
             */
            private int type;
            private int id;
            private int good_id;
            private String title;
            private String des;
            private String address;
            private String pic;
            /**
             * A single price sits beside a start-to-end range, and all three are kept as strings,
             * so any arithmetic needs parsing first.
             */
            private String price;
            private String start_price;
            private String end_price;
            private int view;
            private int dead;
            private int create_time;
            private double jing;
            private double wei;
            /**
             * Both checked and edit default to false until their setters are called.
             */
            private boolean checked;
            private boolean edit;

            /**
             * A value outside the types registered with the adapter would have no matching row
             * layout.
             */
            @Override
            public int getItemType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getId() {
                return id;
            }

            public int getGood_id() {
                return good_id;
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

            public String getPic() {
                return pic;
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

            public int getView() {
                return view;
            }

            public int getDead() {
                return dead;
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

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isEdit() {
                return edit;
            }

            public void setEdit(boolean edit) {
                this.edit = edit;
            }
        }
    }
}
