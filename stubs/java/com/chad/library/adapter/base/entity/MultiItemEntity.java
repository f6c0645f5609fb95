// Stand-in for the BRVAH adapter library, which can't be had here: a row that names its item type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
