/*
 * Serializable pair of an id and a url; ImageBrowseBean.buildList takes only the url.
 */
package com.bralelor.jzgx.view.image.model;

import java.io.Serializable;

public class Mixinfo implements Serializable {
    private String id;
    private String url;

    public Mixinfo(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
