/*
 * An edit box that undoes any edit that leaves emoji-like characters in its text. Its watcher
 * snapshots the text before each change and, after a change of two or more characters, checks the
 * whole text. On a hit it shows a toast, restores the snapshot and moves the cursor to the end.
 */
package com.bralelor.jzgx.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Toast;

/**
 * 描述：不能输入表情的EditText
 */

public class ContainsEmojiEditText extends AppCompatEditText {
    private static final String TAG = "ContainsEmojiEditText";
    /**
     * Set just before the restoring setText. That call re-enters the watcher, which sees the flag,
     * skips the snapshot and the check, and clears the flag.
     */
    private boolean resetText;
    private String textBeforeInput;
    private Context mContext;

    public ContainsEmojiEditText(Context context) {
        super(context);
        mContext = context;
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initEditText();
    }

    private void initEditText() {
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Single-character inserts are never checked. A character above 0xFFFF is stored
                // as two surrogate chars, so it always arrives with a count of at least 2.
                if (!resetText) {
                    //表情符号的字符长度最短为2
                    if (count >= 2)
                    {
                        Log.i(TAG, "onTextChanged: count ="+count);
                        Log.i(TAG, "onTextChanged: s ="+s);
                        Log.i(TAG, "onTextChanged: start ="+start);
                        Log.i(TAG, "onTextChanged: before ="+before);

                        if (containsEmoji(s.toString())) {
                            resetText = true;
                            Toast.makeText(mContext, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            setText(textBeforeInput);
                            CharSequence text = getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                // Places the cursor after the restored text.
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                if (!resetText) {
                    textBeforeInput = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(String source) {
        // Returns true on the first char that isNormalCharacter rejects; an empty string returns
        // false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isNormalCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是普通字符（非Emoji）
     * @param codePoint 比较的单个字符
     */
    private static boolean isNormalCharacter(char codePoint) {
        // Judged one UTF-16 char at a time. Surrogate halves (0xD800 to 0xDFFF), control chars
        // below 0x20 other than 0, tab, newline and carriage return, and 0xFFFE and 0xFFFF all
        // count as not normal. Any character beyond 0xFFFF is therefore caught through its
        // surrogates.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));


    }



}
