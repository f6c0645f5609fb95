// Stand-in for the ViewPagerIndicator widget, which can't be had here: a row of dots marking the
// current page of a ViewPager (the page index modulo the dot count, so looping banners fit).
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws count fixed-colour dots centred in the view and fills the one at the pager's item modulo
 * count (item 7 of three dots marks dot 1); dots change only on selection, as scrolling is
 * ignored.
 */
public class ViewPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFFFFFFFF;
    private static final int NORMAL_COLOR = 0x88888888;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    private int count;
    private int selected;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
    }

    public void setViewPager(ViewPager viewPager, int count) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.count = count;
        viewPager.addOnPageChangeListener(this);
        onPageSelected(viewPager.getCurrentItem());
        requestLayout();
    }

    private float rowWidth() {
        return count * 2 * radius + Math.max(0, count - 1) * gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) Math.ceil(rowWidth()), widthMeasureSpec),
                resolveSize((int) Math.ceil(2 * radius), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - rowWidth()) / 2 + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(x + i * (2 * radius + gap), getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selected = count > 0 ? position % count : 0;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
