/*
 * Response whose data is a flat list of sale-style posts: picture, title, address, one price
 * string, view, status and dead ints, and the doubles jing and wei. As in MySendBuyEntity, checked
 * and edit are the only fields with setters, so each row carries its own selection and edit-mode
 * flags.
 */
package com.bralelor.jzgx.entity;

import java.util.List;

public class MySendSaleEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String pic;
        private String title;
        private String address;
        /**
         * A single price string here, where buy posts use start_price and end_price.
         */
        private String price;
        private int view;
        private int status;
        /**
         * dead is a plain int read through getDead, and no range is enforced.
         */
        private int dead;
        private double jing;
        private double wei;
        private boolean checked;
        private boolean edit;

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

        public int getStatus() {
            return status;
        }

        public int getDead() {
            return dead;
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
