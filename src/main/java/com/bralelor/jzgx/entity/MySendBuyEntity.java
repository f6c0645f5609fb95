/*
 * Response whose data is a flat list of buy-style posts: text fields, a price range held as two
 * strings, status, an int create_time, and the doubles jing and wei. checked and edit are the only
 * settable fields, so each row keeps its own selection and edit-mode flags beside the parsed
 * values.
 */
package com.bralelor.jzgx.entity;

import java.util.List;

public class MySendBuyEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String des;
        private String address;
        /**
         * Prices stay strings, so any numeric comparison needs the caller to parse them first.
         */
        private String start_price;
        private String end_price;
        private int status;
        private int create_time;
        private double jing;
        private double wei;
        /**
         * Stays false unless the JSON supplies it; setChecked changes it per row.
         */
        private boolean checked;
        private boolean edit;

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

        public int getStatus() {
            return status;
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
