/*
 * Passes the release of the BACK key, seen before the input method handles it, to an optional
 * listener as a sign that the soft keyboard is being hidden; every other key goes to the base
 * EditText.
 */
package com.torriro.workshop.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class MyEditTextView extends EditText {
    OnKeyBoardHideListener onKeyBoardHideListener;

    public MyEditTextView(Context context) {
        super(context);
    }

    public MyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //监听到软件盘隐藏事件，可以做其他操作
            if (event.getAction() == KeyEvent.ACTION_UP) {
                //监听到软件盘隐藏事件，逻辑代码执行，耗时操作最好能新开线程执行
                super.onKeyPreIme(keyCode, event);
                if (onKeyBoardHideListener != null) {
                    onKeyBoardHideListener.onKeyHide(keyCode, event);
                }
                // Runs only after the base handling above has been called; returning false leaves
                // the event unconsumed, so the input method can still close the keyboard.
                return false;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnKeyBoardHideListener {//监听软键盘
        void onKeyHide(int keyCode, KeyEvent event);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener onKeyBoardHideListener) {
        this.onKeyBoardHideListener = onKeyBoardHideListener;
    }
}
