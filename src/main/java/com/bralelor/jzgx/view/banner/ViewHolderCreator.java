/*
 * Gives the banner library a new LocalImageHolderView each time it asks for a page holder. The
 * BaseImageEntity type bound is not used by createHolder.
 */
package com.bralelor.jzgx.view.banner;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bralelor.jzgx.entity.BaseImageEntity;

public class ViewHolderCreator<T extends BaseImageEntity> implements CBViewHolderCreator<LocalImageHolderView> {

    @Override
    public LocalImageHolderView createHolder() {
        return new LocalImageHolderView();
    }


}
