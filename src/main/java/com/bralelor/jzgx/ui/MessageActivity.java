/*
 * Shows one merged, newest-first list of message entries fetched from RequestHandler.news, and
 * opens a detail screen for a tapped entry. Both onResume and swipe refresh lead to a fetch.
 * getData tags each entry of the three returned lists with type 1, 2 or 3, concatenates the lists
 * and sorts them by create_time. It then replaces the contents of list, which the adapter was
 * built over in initView, and notifies the adapter. onItemClick reads the tapped entity back from
 * the adapter and picks the target screen by its item type; type 3 needs a second request before
 * it can navigate.
 */
package com.bralelor.jzgx.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.MessageAdapter;
import com.bralelor.jzgx.base.RefreshMultiBaseActivity;
import com.bralelor.jzgx.entity.MessageEntity;
import com.bralelor.jzgx.entity.NewsEntity;
import com.bralelor.jzgx.entity.SystemNewsEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends RefreshMultiBaseActivity<MessageEntity, MessageAdapter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.activity_message_recycleView)
    RecyclerView recycleView;
    @BindView(R.id.activity_message_sw)
    SwipeRefreshLayout sw;

    /**
     * Backing list handed to the adapter in initView; getData clears and refills it in place and
     * never reassigns it, so the adapter keeps the same instance.
     */
    private List<MessageEntity> list = new ArrayList<>();

    private MessageAdapter adapter;

    @Override
    protected Object setLayout() {
        return R.layout.activity_message2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        sw.setOnRefreshListener(this);
        adapter = new MessageAdapter(list);
        adapter.setOnItemClickListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches every time the screen comes to the front, so the list is reloaded when the
        // user returns from a detail screen.
        getData();
    }

    @Override
    protected void getData() {
        RequestHandler.news(_mActivity, new NetCallBack<NewsEntity>(NewsEntity.class) {
            @Override
            protected void onMySuccess(NewsEntity data) {
                // reset runs on both success and failure, and here before the code check, so it
                // happens even when the response code is not 200.
                reset();
                if (data.getCode() == Request.SUCCESS) {
                    List<MessageEntity> merged = new ArrayList<>();
                    List<MessageEntity> list1 = data.getData().getList1();
                    List<MessageEntity> list2 = data.getData().getList2();
                    List<MessageEntity> list3 = data.getData().getList3();
                    // Any of the three lists may be absent and a null one is simply skipped; the
                    // type set here marks the source list: 1 for list1, 2 for list2, 3 for list3.
                    if (list1 != null) {
                        for (int i = 0; i < list1.size(); i++) {
                            list1.get(i).setType(1);
                        }
                        merged.addAll(list1);
                    }
                    if (list2 != null) {
                        for (int i = 0; i < list2.size(); i++) {
                            list2.get(i).setType(2);
                        }
                        merged.addAll(list2);
                    }
                    if (list3 != null) {
                        for (int i = 0; i < list3.size(); i++) {
                            list3.get(i).setType(3);
                        }
                        merged.addAll(list3);
                    }
                    // The shown list is replaced only on a 200 response; any other code leaves the
                    // previous entries on screen.
                    list.clear();
                    list.addAll(sort(merged));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onMyFailure(String msg) {
                reset();
            }
        });
    }

    /**
     * Sorts the given list in place by create_time, largest first, and returns that same list.
     * Each outer pass i moves the smallest remaining value to index len - i; for example, times
     * [3, 9, 5] become [9, 5, 3] in pass 1 and stay that way in pass 2. Equal times are never
     * swapped, so entries with the same time keep their merge order. Lists of zero or one element
     * skip the loops.
     */
    private List<MessageEntity> sort(List<MessageEntity> list){
        //冒泡排序，按创建时间从新到旧排列
        for (int i = 1, len = list.size(); i < len; i++) {
            for (int j = 0; j < len - i; j++) {
                //每次循环的结果,将最小的值放在列表的最后一位
                if (list.get(j).getCreate_time() < list.get(j + 1).getCreate_time()) {
                    MessageEntity temp = list.get(j);
                    list.set(j, list.get(j+1));
                    list.set(j+1, temp);
                }
            }
            //每一次的排序结果
            for (MessageEntity e : list) {
                System.out.print(e.getCreate_time() + ",");
            }
            System.out.println();
        }
        return list;
    }

    @Override
    protected RecyclerView getRecycle() {
        return recycleView;
    }

    @Override
    protected SwipeRefreshLayout getSwipe() {
        return sw;
    }

    @Override
    public void onRefresh() {
        // A swipe goes through the inherited refresh method rather than calling getData directly.
        refresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the merged, time-sorted entries held by the adapter.
        MessageEntity entity = (MessageEntity) adapter.getData().get(position);
        int itemType = entity.getItemType();
        Bundle bundle = new Bundle();
        switch (itemType) {
            // Type 1 opens SaleDetailsActivity with good_id, and type 2 opens BuyDetailsActivity
            // with buy_id, both under the key "id"; any other type does nothing.
            case 1:
                bundle.putString("id", entity.getGood_id());
                myStartActivity(SaleDetailsActivity.class,bundle);
                break;
            case 2:
                bundle.putString("id", entity.getBuy_id());
                myStartActivity(BuyDetailsActivity.class,bundle);
                break;
            case 3:
                // For type 3 the detail is first fetched by the entity id, and the returned
                // content is passed to WebActivity under the key "id". A non-200 code or a failure
                // leaves the user on this screen.
                RequestHandler.news_detail(_mActivity, entity.getId(), new NetCallBack<SystemNewsEntity>(SystemNewsEntity.class) {
                    @Override
                    protected void onMySuccess(SystemNewsEntity data) {
                        if (data.getCode() == Request.SUCCESS) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", data.getData().getContent());
                            myStartActivity(WebActivity.class, bundle);
                        }
                    }

                    @Override
                    protected void onMyFailure(String msg) {

                    }
                });
                break;
        }
    }
}
