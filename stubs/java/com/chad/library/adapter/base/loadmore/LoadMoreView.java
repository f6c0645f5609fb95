// Stand-in for the BRVAH adapter library, which can't be had here: the load-more footer row and
// the state it shows.
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    /**
     * Builds the footer row.
     */
    public abstract View createView(ViewGroup parent);

    /**
     * Shows the current status on a row made by createView.
     */
    public abstract void convert(View view);
}
