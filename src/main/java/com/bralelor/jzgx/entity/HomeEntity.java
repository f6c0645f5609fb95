/*
 * Holds one row of a multi-type list. The type number decides which layout the adapter uses, and
 * the row may also carry a sale item, a buy item or a list of images, filled in by the
 * constructors or setters.
 */
package com.bralelor.jzgx.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeEntity implements MultiItemEntity {
    private int type;
    private NewGoodsEntity.DataBean.List1Bean sale;
    private NewGoodsEntity.DataBean.List2Bean buy;
    private List<IndexEntity.DataBean.List2Bean> image;

    public HomeEntity() {
    }

    public HomeEntity( int type) {
        this.type = type;
    }

    public HomeEntity( int type, List<IndexEntity.DataBean.List2Bean> image) {
        this.type = type;
        this.image = image;
    }

    /**
     * Returns the same value as getType. The multi-item adapter reads this value to choose the
     * row's view type.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public NewGoodsEntity.DataBean.List1Bean getSale() {
        return sale;
    }

    public void setSale(NewGoodsEntity.DataBean.List1Bean sale) {
        this.sale = sale;
    }

    public NewGoodsEntity.DataBean.List2Bean getBuy() {
        return buy;
    }

    public void setBuy(NewGoodsEntity.DataBean.List2Bean buy) {
        this.buy = buy;
    }

    public List<IndexEntity.DataBean.List2Bean> getImage() {
        return image;
    }

    public void setImage(List<IndexEntity.DataBean.List2Bean> image) {
        this.image = image;
    }
}
