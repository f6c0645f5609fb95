// Stand-in for the ConvenientBanner library, which can't be had here: a looping, auto-turning
// banner on a support ViewPager whose pages come from the caller's Holder.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.Collections;
import java.util.List;

/**
 * Shows the caller's pages in a ViewPager. When looping is on and there are at least two pages, it
 * repeats them LOOP_ROUNDS times and starts in the middle round, so three pages give 600 items
 * starting at 300. turnTask moves one page ahead every turningTime on the main looper and jumps
 * back to firstItem after the end. It is posted only while attached, removed on touch down and
 * posted again on touch up or cancel. Setting pages or changing loop rebuilds the adapter at
 * firstItem.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * A looping banner has this many rounds of its pages and starts in the middle one.
     */
    private static final int LOOP_ROUNDS = 200;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            int next = viewPager.getCurrentItem() + 1;
            if (count > 1) {
                // Past the last round (or the last page) it goes on from the first item.
                viewPager.setCurrentItem(next < count ? next : firstItem(), next < count);
            }
            handler.postDelayed(this, turningTime);
        }
    };
    private CBViewHolderCreator holderCreator;
    private List<T> datas = Collections.emptyList();
    private boolean canLoop = true;
    private boolean turning;
    private long turningTime;
    private OnItemClickListener onItemClickListener;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas;
        showPages();
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        if (this.canLoop != canLoop) {
            this.canLoop = canLoop;
            showPages();
        }
        return this;
    }

    /**
     * Turns to the next page every millis while the banner is attached and not touched.
     */
    public ConvenientBanner startTurning(long millis) {
        turning = true;
        turningTime = millis;
        scheduleTurning();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    private boolean looping() {
        return canLoop && datas.size() > 1;
    }

    private int firstItem() {
        return looping() ? datas.size() * (LOOP_ROUNDS / 2) : 0;
    }

    private void showPages() {
        viewPager.setAdapter(new PageAdapter());
        viewPager.setCurrentItem(firstItem(), false);
    }

    private void scheduleTurning() {
        handler.removeCallbacks(turnTask);
        if (turning && isAttachedToWindow()) {
            handler.postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turnTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return looping() ? datas.size() * LOOP_ROUNDS : datas.size();
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = position % datas.size();
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), realPosition, datas.get(realPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
