/*
 * Sets up the two legal links on login screens in one of two ways. One way uses two separate
 * underlined text views that open the service and privacy pages on click. The other uses one text
 * view whose sentence holds two clickable colored spans. Both ways open the same two pages through
 * JumpHelper.startWebViewActivity.
 */
package com.torriro.workshop.helper;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 登录相关工具类
 *
 */

public class LoginHelper {

    /**
     * 设置协议和隐私
     *
     * @param serviceView 服务协议
     * @param privacyView 隐私策略
     */
    public static void setPrivacyAndProtocol(Context context, TextView serviceView, TextView privacyView) {

        //设置下划线
        privacyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        serviceView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        serviceView.setOnClickListener(v -> JumpHelper.startWebViewActivity(context, "http://h5.example/index.html#/about/service"));
        privacyView.setOnClickListener(v -> JumpHelper.startWebViewActivity(context, "http://h5.example/index.html#/about/privacy"));
    }


    /**
     * 登设置协议内容
     *
     * @param context  上下文
     * @param textView 用于展示协议的view
     */
    public static void setAgreementLogin(Context context, TextView textView) {

        SpannableStringBuilder contentSpan = new SpannableStringBuilder();
        // The span offsets below are tied to this exact text: 6 to 12 covers 《用户协议》 and 13 to 19
        // covers 《隐私政策》, brackets included, so changing the wording means recounting them.
        contentSpan.append("已阅读并同意《用户协议》和《隐私政策》");

        //用户协议
        contentSpan.setSpan(new ClickableSpan() {
            // Overrides without calling super, so the span's default link styling, including its
            // underline, is dropped and only this opaque blue is applied.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xff4a90e2);
            }

            @Override
            public void onClick(View widget) {
                JumpHelper.startWebViewActivity(context, "http://h5.example/index.html#/about/service");
            }
        }, 6, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //隐私协议
        contentSpan.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xff4a90e2);
            }

            @Override
            public void onClick(View widget) {
                JumpHelper.startWebViewActivity(context, "http://h5.example/index.html#/about/privacy");
            }
        }, 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(contentSpan);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
