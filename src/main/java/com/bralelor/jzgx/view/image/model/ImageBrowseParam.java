/*
 * Serializable bundle of what the viewer needs: the image list, the index to open at, a position
 * bean and an int type. Only the list and the index have getters, and PreviewImage reads just
 * those two.
 */
package com.bralelor.jzgx.view.image.model;

import java.io.Serializable;
import java.util.List;

/**
 * 打开大图浏览的参数
 */
public class ImageBrowseParam implements Serializable {
    private List<ImageBrowseBean> browseBeanList;
    private int index;
    private ImageBrowseShareBean shareBean;
    private int type;

    public List<ImageBrowseBean> getBrowseBeanList() {
        return browseBeanList;
    }

    public void setBrowseBeanList(List<ImageBrowseBean> browseBeanList) {
        this.browseBeanList = browseBeanList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setShareBean(ImageBrowseShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public void setType(int type) {
        this.type = type;
    }
}
