/*
 * Response listing categories as title-and-id pairs, each with a checked flag so a list can mark a
 * selection.
 */
package com.bralelor.jzgx.entity;

import java.util.List;

public class GoodsCateEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends InfoEntity {
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
