/*
 * Holds a reply's data part: a head picture, a member type number and a list of picture strings,
 * readable through getters only.
 */
package com.bralelor.jzgx.entity;

import java.util.List;

public class UserSaleEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String head_img;
        private int member_type;
        private List<String> power_img;

        public String getHead_img() {
            return head_img;
        }

        public int getMember_type() {
            return member_type;
        }

        /**
         * Returns the stored list itself, or null if none was set.
         */
        public List<String> getPower_img() {
            return power_img;
        }
    }
}
