/*
 * A standalone response, not a BaseEntity, with its own String code and a list of
 * InfoEntity-derived items that add no fields.
 */
package com.bralelor.jzgx.entity;

import java.util.List;

public class UserTypeEntity {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends InfoEntity {
    }
}
