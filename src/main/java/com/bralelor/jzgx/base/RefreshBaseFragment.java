/*
 * Keeps a paged list for a fragment. getData is called by refresh from START_PAGE and by the
 * adapter's load-more callback for later pages, and each answer comes back through
 * onRequestSuccess or onRequestFailure. The first page replaces the list and later ones append,
 * and the swipe spinner is stopped on every answer.
 */
package com.bralelor.jzgx.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带列表、下拉刷新和分页加载的 Fragment，与 RefreshBaseActivity 相同
 */
public abstract class RefreshBaseFragment<T, A extends BaseQuickAdapter<T, ?>> extends BaseFragment
        implements BaseQuickAdapter.RequestLoadMoreListener {

    protected List<T> list = new ArrayList<>();
    protected A adapter;
    /**
     * PAGENUM copies this value at construction, so if a subclass changes START_PAGE later,
     * refresh must run before PAGENUM matches it.
     */
    protected int START_PAGE = 1;
    protected int PAGENUM = START_PAGE;
    /**
     * Must be set by the subclass to match whether initRecycleView2 was used; it gates every
     * footer call.
     */
    protected boolean isLoad;
    protected LoadMoreView myLoadMoreView = new SimpleLoadMoreView();

    protected abstract RecyclerView getRecycle();

    protected abstract SwipeRefreshLayout getSwipe();

    protected abstract void getData();

    protected void initRecycleView() {
        getRecycle().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        getRecycle().setItemAnimator(new DefaultItemAnimator());
        getRecycle().setAdapter(adapter);
    }

    protected void initRecycleView2() {
        adapter.setLoadMoreView(myLoadMoreView);
        adapter.setOnLoadMoreListener(this, getRecycle());
        initRecycleView();
    }

    protected void refresh() {
        PAGENUM = START_PAGE;
        getData();
    }

    protected void reset() {
        // getSwipe may return null for pages without pull-to-refresh.
        if (getSwipe() != null) {
            getSwipe().setRefreshing(false);
        }
    }

    protected void onRequestSuccess(List<T> data, boolean hasData) {
        reset();
        if (PAGENUM == START_PAGE) {
            list.clear();
        }
        boolean end = !hasData || data == null || data.isEmpty();
        if (!end) {
            list.addAll(data);
            // Example: with PAGENUM at 1 and 20 items returned, the list becomes those 20 and
            // PAGENUM becomes 2.
            PAGENUM++;
        }
        adapter.notifyDataSetChanged();
        if (isLoad) {
            if (end) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    protected void onRequestFailure() {
        reset();
        if (isLoad) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // While the first page is still loading, PAGENUM equals START_PAGE, so footer triggers are
        // ignored and that request's answer settles the footer.
        if (PAGENUM != START_PAGE) {
            getData();
        }
    }
}
