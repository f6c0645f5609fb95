/*
 * Builds and submits a sale post: the user fills in text fields, picks a category and a listing
 * period from dialogs, attaches up to nine photos, and a location is filled in either from the
 * device position or from an address search screen. Photos arrive through the CameraActivity
 * callbacks and are appended to a list that the image adapter shares, so the count label, the add
 * button and the strip stay in sync. Dialog choices store a display title as the view's text and
 * an id as the view's tag. send() checks that every field is filled, then uploads the files and
 * the tagged ids in one request.
 */
package com.bralelor.jzgx.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.ImageAdapter;
import com.bralelor.jzgx.base.CameraActivity;
import com.bralelor.jzgx.dialog.SuccessDialog;
import com.bralelor.jzgx.dialog.UserTypeDialog;
import com.bralelor.jzgx.entity.BaseEntity;
import com.bralelor.jzgx.entity.GoodsCateEntity;
import com.bralelor.jzgx.entity.ImageEntity;
import com.bralelor.jzgx.entity.InfoEntity;
import com.bralelor.jzgx.handle.LocationHandle;
import com.bralelor.jzgx.interfaces.IDialogDismissListener;
import com.bralelor.jzgx.interfaces.ILocationCallBack;
import com.bralelor.jzgx.net.NetCallBack;
import com.bralelor.jzgx.net.Request;
import com.bralelor.jzgx.net.RequestHandler;
import com.bralelor.jzgx.view.ContainsEmojiEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the String dismiss listener for callbacks from the image adapter and the location
 * callback for the automatic address fill.
 */
public class SendSaleActivity extends CameraActivity implements IDialogDismissListener<String>, ILocationCallBack {
    @BindView(R.id.activity_send_sale_title)
    ContainsEmojiEditText title;
    @BindView(R.id.activity_send_sale_address)
    AppCompatTextView address;
    @BindView(R.id.activity_send_sale_location)
    AppCompatTextView location;
    @BindView(R.id.activity_send_sale_chooseType)
    AppCompatTextView chooseType;
    @BindView(R.id.activity_send_sale_imageSize)
    AppCompatTextView imageSize;
    @BindView(R.id.activity_send_sale_price)
    AppCompatEditText price;
    @BindView(R.id.activity_send_sale_time)
    AppCompatTextView time;
    @BindView(R.id.activity_send_sale_phone)
    AppCompatEditText phone;
    @BindView(R.id.activity_send_sale_image)
    RecyclerView recycleView;
    @BindView(R.id.activity_send_sale_sure)
    AppCompatButton sure;
    @BindView(R.id.activity_send_sale_addImage)
    AppCompatImageButton addImage;
    @BindView(R.id.activity_send_sale_Quantity)
    AppCompatEditText quantity;
    @BindView(R.id.activity_send_sale_content)
    AppCompatEditText content;
    @BindView(R.id.activity_send_sale_moistureContent)
    AppCompatEditText moistureContent;

    /**
     * The adapter holds this same list instance, so adding to it here and calling
     * notifyDataSetChanged is enough to refresh the photo strip.
     */
    private List<ImageEntity> list = new ArrayList<>();
    private ImageAdapter adapter;
    /**
     * Longitude and latitude as strings. Whichever source reports last wins: the location callback
     * or the address search result. Both stay null until one of them fires.
     */
    private String jing;
    private String wei;

    @Override
    protected Object setLayout() {
        return R.layout.activity_send_sale;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this activity as the adapter's dismiss listener, which routes its callbacks to
        // onDialogDismiss(String) below.
        adapter = new ImageAdapter(R.layout.item_images, list);
        adapter.setmIDialogDismissListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        // Location lookup starts once the screen is set up. Its result arrives asynchronously in
        // onLocationCallBack.
        LocationHandle.getHandle().setLocationCallBack(this).starLocation();
    }

    @OnClick({R.id.activity_send_sale_location, R.id.activity_send_sale_chooseType, R.id.activity_send_sale_time, R.id.activity_send_sale_sure, R.id.activity_send_sale_addImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_send_sale_location: {
                // The request code 2660 must match the check in onActivityResult, or the chosen
                // address is ignored.
                myStartActivityForResult(SearchAddressActivity.class, null, 2660);
                break;
            }
            case R.id.activity_send_sale_chooseType: {
                showDialog();
                break;
            }
            case R.id.activity_send_sale_time: {
                // Each entry pairs a display title with an id string. The title ends up as the
                // time view's text and the id as its tag, through TimeDilagDismiss.
                List<InfoEntity> list = new ArrayList<>();
                list.add(new InfoEntity("一个月", "0"));
                list.add(new InfoEntity("三个月", "1"));
                list.add(new InfoEntity("六个月", "2"));
                list.add(new InfoEntity("一年", "3"));
                list.add(new InfoEntity("永久", "4"));
                UserTypeDialog<InfoEntity> dialog = new UserTypeDialog<>(_mActivity, list);
                dialog.setId(1);
                dialog.setiDialogDismissListener(new TimeDilagDismiss());
                dialog.show();
                break;
            }
            case R.id.activity_send_sale_sure: {
                send();
                break;
            }
            case R.id.activity_send_sale_addImage: {
                where = 1;
                // The CameraActivity picker is opened with 1440 / 2 = 720 passed for both size
                // arguments. The chosen image comes back through fromCamera or fromGallery.
                showMineAvatarDialog(1440 / 2, 1440 / 2);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Checks run in screen order and stop at the first empty field, showing a toast for it. The
     * request is sent only when every field is filled and at least one photo is attached.
     */
    private void send() {
        if (TextUtils.isEmpty(title.getText())) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(address.getText())) {
            showToast("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(chooseType.getText())) {
            showToast("请选择发布类型");
            return;
        }
        if (TextUtils.isEmpty(quantity.getText())) {
            showToast("请选输入供应数量");
            return;
        }
        if (TextUtils.isEmpty(content.getText())) {
            showToast("请输入净含量");
            return;
        }
        if (TextUtils.isEmpty(moistureContent.getText())) {
            showToast("请输入水含量");
            return;
        }
        if (TextUtils.isEmpty(price.getText())) {
            showToast("请输入价格");
            return;
        }
        if (TextUtils.isEmpty(time.getText())) {
            showToast("请输入发布时限");
            return;
        }
        if (TextUtils.isEmpty(phone.getText())) {
            showToast("请输入联系方式");
            return;
        }
        // The photo check comes after the text checks, so an empty form reports the missing title
        // before any missing photos.
        int size = list.size();
        if (size == 0) {
            showToast("请至少上传一张产品图片");
            return;
        }
        // Copies each ImageEntity's file in list order, so the upload order matches the order
        // shown in the strip.
        File[] files = new File[size];
        for (int i = 0; i < size; i++) {
            files[i] = list.get(i).getFile();
        }
        // Category and period are sent as the ids kept in the view tags, not as their display
        // text. The emptiness checks above make sure a dialog choice has set both text and tag
        // before these casts are reached.
        RequestHandler.good_sale(_mActivity, new NetCallBack<BaseEntity>(BaseEntity.class) {
            @Override
            protected void onMySuccess(BaseEntity entity) {
                // The success dialog appears only for code 200, but the server message is toasted
                // on any response.
                if (entity.getCode() == Request.SUCCESS) {
                    new SuccessDialog(_mActivity).show();
                }
                showToast(entity.getMsg());
            }

            @Override
            protected void onMyFailure(String e) {

            }
        }, files, Objects.requireNonNull(title.getText()).toString(), address.getText().toString(), Objects.requireNonNull(price.getText()).toString(),
                (String) time.getTag(), (String) chooseType.getTag(), Objects.requireNonNull(phone.getText()).toString(), Objects.requireNonNull(quantity.getText()).toString(),
                Objects.requireNonNull(content.getText()).toString(), Objects.requireNonNull(moistureContent.getText()).toString(), jing, wei);
    }

    /**
     * Categories are fetched from the server on every tap, and the dialog opens only after a code
     * 200 reply.
     */
    private void showDialog() {
        RequestHandler.good_cate(_mActivity, new NetCallBack<GoodsCateEntity>(GoodsCateEntity.class) {
            @Override
            protected void onMySuccess(GoodsCateEntity entity) {
                if (entity.getCode() == Request.SUCCESS) {
                    UserTypeDialog<GoodsCateEntity.DataBean> dialog = new UserTypeDialog<>(_mActivity, entity.getData());
                    dialog.setId(1);
                    dialog.setiDialogDismissListener(new GoodsTypeDilagDismiss());
                    dialog.show();
                }
            }

            @Override
            protected void onMyFailure(String e) {

            }
        });
    }

    @Override
    protected void fromCamera(Bitmap bitmap, File imagepath) {
        addImage(bitmap, imagepath);
    }

    @Override
    protected void fromGallery(Bitmap bitmap, File imagepath) {
        addImage(bitmap, imagepath);
    }

    /**
     * After each add the button stays visible while fewer than nine photos are attached. For
     * example, the eighth photo leaves it shown and the ninth hides it, which caps the list at
     * nine.
     */
    private void addImage(Bitmap bitmap, File imagepath) {
        list.add(new ImageEntity(bitmap, imagepath));
        if (list.size() < 9) {
            addImage.setVisibility(View.VISIBLE);
        } else {
            addImage.setVisibility(View.GONE);
        }
        // The count label is taken from the list size after the add, so it matches the adapter.
        imageSize.setText(String.valueOf(list.size()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDialogDismiss(String str) {
        imageSize.setText(String.valueOf(list.size()));
        if (addImage.getVisibility() == View.GONE) {
            addImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the address screen's reply: request 2660 with result code 15000. Both the
        // address text and the coordinates are replaced together.
        if (requestCode == 2660 && resultCode == SearchAddressActivity.RESULT_CODE) {
            address.setText(data.getStringExtra("address"));
            jing = data.getStringExtra("jing");
            wei = data.getStringExtra("wei");
        }
    }

    @Override
    public void onLocationCallBack(AMapLocation location) {
        address.setText(location.getAddress());
        jing = String.valueOf(location.getLongitude());
        wei = String.valueOf(location.getLatitude());
    }

    /**
     * Stores the chosen period's title for display and its id in the tag that send() reads.
     */
    private class TimeDilagDismiss implements IDialogDismissListener<InfoEntity> {
        @Override
        public void onDialogDismiss(InfoEntity entity) {
            time.setText(entity.getTitle());
            time.setTag(entity.getId());
        }
    }

    private class GoodsTypeDilagDismiss implements IDialogDismissListener<GoodsCateEntity.DataBean> {
        @Override
        public void onDialogDismiss(GoodsCateEntity.DataBean dataBean) {
            chooseType.setText(dataBean.getTitle());
            // The numeric category id is stored as a String because send() casts the tag to
            // String.
            chooseType.setTag(String.valueOf(dataBean.getId()));
        }
    }
}
