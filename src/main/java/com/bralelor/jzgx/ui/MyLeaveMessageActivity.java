/*
 * Shows the user's messages for either the buy or the sale side, chosen with two radio buttons,
 * and opens the matching detail screen on tap. getData fetches both sides through
 * RequestHandler.my_msg. Depending on which button is checked when the reply arrives, it wraps
 * each res1 or res2 entry, with the shared qes value, in a MyMsgEntity of type 1 or 2. list and
 * adapter are inherited from RefreshBaseActivity, and initView must create the adapter before
 * initRecycleView. Fetches start from onResume, from swipe refresh and from every change of the
 * checked button.
 */
package com.bralelor.jzgx.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.MyLeaveMessageAdapter;
import com.bralelor.jzgx.base.RefreshBaseActivity;
import com.bralelor.jzgx.entity.MyLeaveMessageEntity;
import com.bralelor.jzgx.entity.MyMsgEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;

import java.util.List;

public class MyLeaveMessageActivity extends RefreshBaseActivity<MyMsgEntity, MyLeaveMessageAdapter>
        implements SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener,BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.activity_my_leavemessage_buy)
    AppCompatRadioButton buy;
    @BindView(R.id.activity_my_leavemessage_sale)
    AppCompatRadioButton sale;
    @BindView(R.id.activity_my_leavemessage_group)
    RadioGroup group;
    @BindView(R.id.activity_message_recycleView)
    RecyclerView recycleView;
    @BindView(R.id.activity_message_sw)
    SwipeRefreshLayout sw;


    @Override
    protected void getData() {
        RequestHandler.my_msg(_mActivity, new NetCallBack<MyLeaveMessageEntity>(MyLeaveMessageEntity.class) {
            @Override
            protected void onMySuccess(MyLeaveMessageEntity data) {
                // reset runs on both outcomes, ahead of the code check.
                reset();
                if (data.getCode() == Request.SUCCESS) {
                    // The list is rebuilt from scratch on each reply, so only the current side's
                    // entries remain.
                    list.clear();
                    // The side is read when the reply arrives, not when the request was sent, so a
                    // switch in between fills the list from the newly checked side.
                    if (buy.isChecked()) {
                        List<MyLeaveMessageEntity.DataBean.Res1Bean> res1 = data.getData().getRes1();
                        // An empty res1 leaves the list empty after the clear above.
                        for (int i = 0; i < res1.size(); i++) {
                            MyMsgEntity entity = new MyMsgEntity(1);
                            entity.setQes(data.getData().getQes());
                            entity.setRes1(res1.get(i));
                            list.add(entity);
                        }
                    } else {
                        List<MyLeaveMessageEntity.DataBean.Res2Bean> res2 = data.getData().getRes2();
                        for (int i = 0; i < res2.size(); i++) {
                            MyMsgEntity entity = new MyMsgEntity(2);
                            entity.setQes(data.getData().getQes());
                            entity.setRes2(res2.get(i));
                            list.add(entity);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onMyFailure(String msg) {
                reset();
            }
        });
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
    protected Object setLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        sw.setOnRefreshListener(this);
        // The adapter is built over the inherited list before initRecycleView attaches it.
        adapter = new MyLeaveMessageAdapter(R.layout.item_my_leave_message,list);
        adapter.setOnItemClickListener(this);
        initRecycleView();
    }

    @Override
    protected void initEvent() {
        group.setOnCheckedChangeListener(this);
        // If buy was not already checked, this fires onCheckedChanged and so a fetch, in addition
        // to the one from onResume.
        buy.setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both ids run the same fetch; getData itself decides which side to show from
        // buy.isChecked().
        switch (checkedId) {
            case R.id.activity_my_leavemessage_buy:
                getData();
                break;
            case R.id.activity_my_leavemessage_sale:
                getData();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyMsgEntity entity = (MyMsgEntity) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // Type 1 entries read res1 and open BuyDetailsActivity with buy_id; every other type reads
        // res2 and opens SaleDetailsActivity with good_id. Both ids are converted to String under
        // the key "id".
        if (entity.getType() == 1) {
            bundle.putString("id",String.valueOf(entity.getRes1().getBuy_id()));
            myStartActivity(BuyDetailsActivity.class,bundle);
        } else {
            bundle.putString("id",String.valueOf(entity.getRes2().getGood_id()));
            myStartActivity(SaleDetailsActivity.class,bundle);
        }
    }
}
