/*
 * Serializable holder for one image url shown by the viewer, with a helper that turns Mixinfo
 * items into these beans.
 */
package com.bralelor.jzgx.view.image.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览的一张图片
 */
public class ImageBrowseBean implements Serializable {
    private String url;

    public ImageBrowseBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public static List<ImageBrowseBean> buildList(List<Mixinfo> list) {
        // Keeps the input order and drops each id; an empty input gives an empty list.
        List<ImageBrowseBean> beans = new ArrayList<>();
        for (Mixinfo info : list) {
            beans.add(new ImageBrowseBean(info.getUrl()));
        }
        return beans;
    }
}
