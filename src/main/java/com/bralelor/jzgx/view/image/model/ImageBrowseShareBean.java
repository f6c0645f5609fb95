/*
 * Serializable record of width, height, x and y in four int fields, set one by one and carried
 * inside ImageBrowseParam.
 */
package com.bralelor.jzgx.view.image.model;

import java.io.Serializable;

/**
 * 被点击图片在屏幕上的位置和大小
 */
public class ImageBrowseShareBean implements Serializable {
    private int width;
    private int height;
    private int x;
    private int y;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
