/*
 * Title and id pair, both strings; GoodsCateEntity.DataBean extends it, and the two-argument
 * constructor lets code build entries directly.
 */
package com.bralelor.jzgx.entity;

public class InfoEntity {
    private String title;
    private String id;

    public InfoEntity() {
    }

    public InfoEntity(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
