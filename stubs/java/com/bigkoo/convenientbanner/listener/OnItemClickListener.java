// Stand-in for the ConvenientBanner library, which can't be had here: a tapped page, as its
// position in the data list.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
