/*
 * Base for list pages with pull-to-refresh and paging. The subclass supplies the RecyclerView, an
 * optional SwipeRefreshLayout and getData, then reports each response through onRequestSuccess or
 * onRequestFailure. PAGENUM names the next page to fetch: refresh rewinds it to START_PAGE, and
 * each non-empty page moves it forward by one. With isLoad set, the adapter's load-more footer is
 * told whether more pages remain, none remain, or the load failed.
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
 * 带列表、下拉刷新和分页加载的页面
 */
public abstract class RefreshBaseActivity<T, A extends BaseQuickAdapter<T, ?>> extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener {

    protected List<T> list = new ArrayList<>();
    /**
     * Must be created before initRecycleView or initRecycleView2, which attach it to the list.
     */
    protected A adapter;
    //第一页的页码
    protected int START_PAGE = 1;
    //当前请求的页码
    protected int PAGENUM = START_PAGE;
    //是否分页加载
    protected boolean isLoad;
    protected LoadMoreView myLoadMoreView = new SimpleLoadMoreView();

    protected abstract RecyclerView getRecycle();

    protected abstract SwipeRefreshLayout getSwipe();

    protected abstract void getData();

    protected void initRecycleView() {
        getRecycle().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getRecycle().setItemAnimator(new DefaultItemAnimator());
        getRecycle().setAdapter(adapter);
    }

    /**
     * 同 initRecycleView，并开启加载更多
     */
    protected void initRecycleView2() {
        adapter.setLoadMoreView(myLoadMoreView);
        adapter.setOnLoadMoreListener(this, getRecycle());
        initRecycleView();
    }

    /**
     * 从第一页重新加载
     */
    protected void refresh() {
        PAGENUM = START_PAGE;
        getData();
    }

    /**
     * 停止下拉刷新的动画
     */
    protected void reset() {
        if (getSwipe() != null) {
            getSwipe().setRefreshing(false);
        }
    }

    /**
     * 第一页替换列表，之后的页追加；没有数据时结束加载更多
     */
    protected void onRequestSuccess(List<T> data, boolean hasData) {
        reset();
        // Example: after pages 1 and 2, PAGENUM is 3; refresh sets it to 1, so the next success
        // clears the old rows before adding new ones.
        if (PAGENUM == START_PAGE) {
            list.clear();
        }
        // A false hasData, a null list or an empty list all mean no more pages; nothing is added
        // and PAGENUM stays put.
        boolean end = !hasData || data == null || data.isEmpty();
        if (!end) {
            list.addAll(data);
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
            // PAGENUM is unchanged on failure, so the footer's retry asks for the same page again.
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        //第一页还没回来时由它的结果结束本次加载
        if (PAGENUM != START_PAGE) {
            getData();
        }
    }
}
