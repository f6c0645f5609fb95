/*
 * Response wrapper whose data pairs one LeaveMessageEntity ListBean (mes) with a list of
 * LeaveMessageEntity ResBean items (qes), so both parse through the nested types
 * LeaveMessageEntity already defines.
 */
package com.bralelor.jzgx.entity;

import java.util.List;

public class LeaveMessageEntity2 extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private LeaveMessageEntity.DataBean.ListBean mes;
        private List<LeaveMessageEntity.DataBean.ResBean> qes;

        public LeaveMessageEntity.DataBean.ListBean getMes() {
            return mes;
        }

        public List<LeaveMessageEntity.DataBean.ResBean> getQes() {
            return qes;
        }
    }
}
