/*
 * Response whose data carries one content string, read through getData().getContent().
 */
package com.bralelor.jzgx.entity;

public class SystemNewsEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
