/*
 * Full-screen image viewer. Callers build the intent with newIntent and an ImageBrowseParam.
 * initView reads the param back, gives its image list to a ViewPager adapter and opens at the
 * param's index. Each page is a plain ImageView created on demand, loaded with Glide and removed
 * when the pager destroys it.
 */
package com.bralelor.jzgx.view.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.view.image.model.ImageBrowseBean;
import com.bralelor.jzgx.view.image.model.ImageBrowseParam;

import java.util.List;

/**
 * 大图浏览，左右滑动切换
 */
public class PreviewImage extends BaseActivity {
    /**
     * Extra key shared by newIntent and initView; the param travels as a Serializable.
     */
    private static final String PARAM = "param";

    public static Intent newIntent(Context context, ImageBrowseParam param) {
        return new Intent(context, PreviewImage.class).putExtra(PARAM, param);
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_preview_image;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImageBrowseParam param = (ImageBrowseParam) getIntent().getSerializableExtra(PARAM);
        // The adapter captures this list and reads it for the page count and each page's url.
        final List<ImageBrowseBean> list = param.getBrowseBeanList();
        ViewPager pager = findViewById(R.id.activity_preview_image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is keyed by the ImageView itself, which instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                // The stored url is appended to a base read from the jzgx.pictures system
                // property, and a default base applies when that property is unset.
                Glide.with(_mActivity).load(System.getProperty("jzgx.pictures", "http://www.shop.example") + list.get(position).getUrl())
                        .placeholder(R.drawable.nnydd_place)
                        .error(R.drawable.nnydd_place)
                        .into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter, so ViewPager clamps an index that falls beyond the list.
        pager.setCurrentItem(param.getIndex());
    }

    @Override
    protected void initEvent() {

    }
}
