// Stand-in for the ConvenientBanner library, which can't be had here: makes one page holder.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
