/*
 * Search response made of one list whose DataBean merges the fields of both post kinds. Buy-style
 * rows use des and the start/end price pair, sale-style rows use pic, price and view, and fields a
 * row's kind lacks are left unset. getItemType returns type, so a multi-type adapter picks the
 * layout per row.
 */
package com.bralelor.jzgx.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    //type 0 求购，1 出售
    public static class DataBean implements MultiItemEntity {
        private int type;
        private int id;
        private String title;
        private String des;
        private String address;
        private String start_price;
        private String end_price;
        /**
         * A long here, unlike the int create_time in the other entities.
         */
        private long create_time;
        private String pic;
        private String price;
        private int view;

        @Override
        public int getItemType() {
            return type;
        }

        /**
         * The only setter, so type can be overridden after parsing, before the rows reach the
         * adapter.
         */
        public void setType(int type) {
            this.type = type;
        }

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

        public long getCreate_time() {
            return create_time;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public int getView() {
            return view;
        }
    }
}
