/*
 * Runs a countdown on a code-request button. start disables the view, recolours it and rewrites
 * its text every second, and reset restores the enabled state, colour and text captured in the
 * constructor. Build this before the view's text changes, and call the chained setters before
 * start.
 */
package com.bralelor.jzgx.utils;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时
 */
public class CountDownUtil {
    private TextView textView;
    private CharSequence text;
    private long millis = 60 * 1000;
    private int countDownColor, normalColor;
    private CountDownTimer timer;

    public CountDownUtil(TextView textView) {
        this.textView = textView;
        this.text = textView.getText();
        this.normalColor = textView.getCurrentTextColor();
        // Without setCountDownColor both colours equal the current one, so the colour stays the
        // same during the countdown.
        this.countDownColor = normalColor;
    }

    public CountDownUtil setCountDownMillis(long millis) {
        this.millis = millis;
        return this;
    }

    /**
     * 倒计时中和结束后的文字颜色(颜色资源)
     */
    public CountDownUtil setCountDownColor(int countDownColor, int normalColor) {
        this.countDownColor = ContextCompat.getColor(textView.getContext(), countDownColor);
        this.normalColor = ContextCompat.getColor(textView.getContext(), normalColor);
        return this;
    }

    public CountDownUtil start() {
        textView.setEnabled(false);
        textView.setTextColor(countDownColor);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,500 ms left shows as "60s" and 400 ms left as
                // "1s".
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Finishing goes through reset, so a natural end and a manual stop leave the view
                // in the same state.
                reset();
            }
        }.start();
        return this;
    }

    /**
     * 停止倒计时，恢复按钮
     */
    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        textView.setEnabled(true);
        textView.setTextColor(normalColor);
        textView.setText(text);
    }
}
