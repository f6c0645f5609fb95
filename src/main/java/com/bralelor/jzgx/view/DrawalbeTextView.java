/*
 * A text view that shifts its right compound drawable toward the text before each draw.
 */
package com.bralelor.jzgx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class DrawalbeTextView extends AppCompatTextView {
    public DrawalbeTextView(Context context) {
        super(context);
    }

    public DrawalbeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            CharSequence text = TextUtils.isEmpty(getText()) ? getHint() : getText();
            int textwidth = (int) getPaint().measureText(text == null ? "" : text.toString());        //测量文本长度

            float textsize = getPaint().getTextSize();

            int dw = right.getIntrinsicWidth();                     //图标的宽和高

            int dh = right.getIntrinsicHeight();
            // The left edge is (text width - view width) / 2. For 100 px of text in a 300 px view
            // it is -100, which moves the icon 100 px left of its usual spot while keeping its
            // intrinsic size. When the text is empty, the hint is measured instead.
            right.setBounds((textwidth - getWidth()) / 2, 0, (textwidth - getWidth()) / 2 + dw, dh); //设置图标的位置和大小
        }

        super.onDraw(canvas);
    }
}
