/*
 * Shows one user's profile header and a horizontal strip of images fetched from the server, and
 * opens a full-screen image browser when an image is tapped. initView reads the user id from the
 * "user_id" intent extra. initEvent then builds the adapter over the inherited list, wires up the
 * RecyclerView and calls getData. A successful response fills that list, sets the membership label
 * and loads the head image twice: once blurred into the background and once plain into the
 * circular avatar. onItemClick turns the list into browse items and passes along the tapped view's
 * on-screen rectangle as the start position of the large image.
 */
package com.bralelor.jzgx.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.KanNengNaiAdapter;
import com.bralelor.jzgx.base.RefreshBaseActivity;
import com.bralelor.jzgx.entity.UserSaleEntity;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.view.image.PreviewImage;
import com.bralelor.jzgx.view.image.model.ImageBrowseBean;
import com.bralelor.jzgx.view.image.model.ImageBrowseParam;
import com.bralelor.jzgx.view.image.model.ImageBrowseShareBean;
import com.bralelor.jzgx.view.image.model.Mixinfo;
import com.diy.widget.CircularImage;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class NengNaiYouDuoDaActivity extends RefreshBaseActivity<String, KanNengNaiAdapter> implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.activity_nnydd_baImage)
    ImageView bgImage;
    @BindView(R.id.activity_nnydd_avatar)
    CircularImage avatar;
    @BindView(R.id.activity_nnydd_userType)
    TextView userType;
    @BindView(R.id.activity_nnydd_rv)
    RecyclerView rv;

    private String id;

    @Override
    protected Object setLayout() {

        return R.layout.activity_nnydd;
    }

    @Override
    protected RecyclerView getRecycle() {
        return rv;
    }

    @Override
    protected SwipeRefreshLayout getSwipe() {
        // Returns null, so this screen gives the base class no swipe-refresh layout.
        return null;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Must run before getData, which sends this id; if the intent has no "user_id" extra the
        // id stays null.
        id = getIntent().getStringExtra("user_id");
    }

    @Override
    protected void initEvent() {
        // The adapter is built over the same list instance that getData later appends to, so
        // notifyDataSetChanged alone is enough to show new images.
        adapter = new KanNengNaiAdapter(R.layout.nn_image, list);
        adapter.setOnItemClickListener(this);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
        // Called last, after the adapter exists, because the success callback uses adapter.
        getData();
    }

    @Override
    protected void getData() {
        RequestHandler.user_sale(_mActivity, id, new NetCallBack<UserSaleEntity>(UserSaleEntity.class) {
            @Override
            protected void onMySuccess(UserSaleEntity bean) {
                // Only a response whose code equals Request.SUCCESS changes the screen; other
                // codes and network failures leave it as it is.
                if (bean.getCode() == Request.SUCCESS) {

                    // Appends to whatever the list already holds rather than replacing it.
                    list.addAll(bean.getData().getPower_img());
                    adapter.notifyDataSetChanged();
                    // A member_type of exactly 1 gets the "cooperative member" label; every other
                    // value gets "non-cooperative member".
                    if (bean.getData().getMember_type() == 1) {
                        userType.setText("合作会员");
                    } else {
                        userType.setText("非合作会员");
                    }

                    // Blur radius 20 with sampling 1, so the image is not scaled down before
                    // blurring; the placeholder covers both loading and error.
                    Glide.with(_mActivity).load(bean.getData().getHead_img())
                            .bitmapTransform(new BlurTransformation(_mActivity, 20, 1))
                            .placeholder(R.drawable.head_image_place)
                            .error(R.drawable.head_image_place)
                            .into(bgImage);

                    Glide.with(_mActivity).load(bean.getData().getHead_img())
                            .placeholder(R.drawable.head_image_place)
                            .error(R.drawable.head_image_place)
                            .into(avatar);


                }
            }

            @Override
            protected void onMyFailure(String msg) {

            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Rebuilds the browse list from every entry on each tap, keyed by its index as a string;
        // three images give keys "0", "1" and "2".
        List<Mixinfo> urllist = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            urllist.add(new Mixinfo(j + "", list.get(j)));
        }

        Rect rect = new Rect();
        // Fills rect with the visible part of the tapped item in window coordinates, so a partly
        // scrolled-off item yields a smaller rectangle.
        view.getGlobalVisibleRect(rect);
        ImageBrowseShareBean shareBean = new ImageBrowseShareBean();//大图展示的原始位置
        shareBean.setWidth(rect.width());
        shareBean.setHeight(rect.height());
        shareBean.setX(rect.left);
        shareBean.setY(rect.top);

        ImageBrowseParam param = new ImageBrowseParam();
        param.setBrowseBeanList(ImageBrowseBean.buildList(urllist));
        // position indexes the same order as urllist, so the browser opens on the tapped image.
        param.setIndex(position);
        param.setShareBean(shareBean);
        param.setType(2);

        startActivity(PreviewImage.newIntent(_mActivity, param));

    }
}
