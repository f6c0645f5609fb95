/*
 * Status code and message common to response entities; SendMessageDialog compares code with
 * Request.SUCCESS and shows msg.
 */
package com.bralelor.jzgx.entity;

public class BaseEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
