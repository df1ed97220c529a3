/*
 * Turns a source, a type code and a data string from home and category screens into the matching
 * screen launch: a product detail page, a category page or a web view. jumpActivity first rewrites
 * the type when the source uses the category codes, then picks the target; for the other sources,
 * a type outside -1 to 3 matches no branch and launches nothing. startWebViewActivity reads
 * display options out of the url text itself and passes them to WebViewActivity as extras.
 */
package com.torriro.workshop.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.view.activity.WebViewActivity;
import com.torriro.workshop.view.activity.category.CategoryActivity;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;

/**
 * 页面跳转工具类
 *
 */

public class JumpHelper {

    public static final int JUMP_HOME_BANNER = 0;//广告页
    public static final int JUMP_ACTIVITY = 1;//活动页
    public static final int JUMP_ICON = 2;//常用分类
    public static final int JUMP_MODEL_BANNER = 3;//分类轮播图
    public static final int JUMP_MODEL_CHILD = 4;//分类页

    /**
     * 跳转到指定页面
     *
     * @param from 来源
     *             {@link JumpHelper#JUMP_HOME_BANNER}
     *             {@link JumpHelper#JUMP_ACTIVITY}
     *             {@link JumpHelper#JUMP_ICON}
     *             {@link JumpHelper#JUMP_MODEL_BANNER}
     *             {@link JumpHelper#JUMP_MODEL_CHILD}
     * @param type 跳转类型
     *             -1, 0: 无跳转
     *             1: 跳转商品Id
     *             2: 跳转url
     *             3: 跳转分类页
     * @param data 跳转到的参数
     * @param name 分类名称
     */
    public static void jumpActivity(Context context, int from, int type, String data, String name) {

        if (context == null)
            return;

        // These two sources use their own codes, mapped onto the documented ones: -1 stays -1, 0
        // becomes 1 (product), 1 becomes 3 (category), 2 stays 2 (url) and anything else becomes
        // 0. For example, from JUMP_ICON type 1 with data "42" opens CategoryActivity with
        // categoryId "42", while from JUMP_HOME_BANNER the same type 1 opens the product page for
        // id "42".
        if (from == JUMP_MODEL_CHILD || from == JUMP_ICON) {
            //无跳转
            if (type == -1)
                type = -1;
            //商品
            else if (type == 0)
                type = 1;
            //分类页
            else if (type == 1)
                type = 3;
                //URL
            else if (type == 2)
                type = 2;
            else
                type = 0;
        }

        //无跳转
        if (type == -1)
            return;

        //无跳转
        if (type == 0)
            return;

        //商品跳转
        if (type == 1) {

            // Only null data is rejected; an empty id still opens the detail page.
            if (data == null)
                return;

            Intent intent = new Intent(context, CommodityDetailsActivity.class);
            intent.putExtra("id", data);
            context.startActivity(intent);
        }

        //URL跳转
        else if (type == 2) {
            if (data == null)
                return;
            // An empty url passes this null check but is then dropped by startWebViewActivity.
            JumpHelper.startWebViewActivity(context, data);
        }

        //分类页
        else if (type == 3) {

            if (data == null)
                return;

            Intent intent = new Intent(context, CategoryActivity.class);
            intent.putExtra("categoryId", data);
            // The name goes through FormatUtils.getObject, while the category id is only checked
            // for null.
            intent.putExtra("categoryName", FormatUtils.getObject(name));
            context.startActivity(intent);
        }
    }

    public static void jumpCommodityDetailsActivity(Context context, String id) {
        // Uses JUMP_HOME_BANNER so that no remapping happens and type 1 means a product.
        jumpActivity(context, JUMP_HOME_BANNER, 1, id, null);
    }

    /**
     * 跳转至webView
     *
     * @param context 上下文
     * @param url     地址
     */
    public static void startWebViewActivity(Context context, String url) {
        // Adds no new-task flag, so this suits an Activity context; starting from a non-Activity
        // context needs the overload with newTask true.
        startWebViewActivity(context, url, false);
    }

    /**
     * 跳转至webView
     *
     * @param context 上下文
     * @param url     地址
     */
    public static void startWebViewActivity(Context context, String url, boolean newTask) {

        if (context == null)
            return;

        if (TextUtils.isEmpty(url))
            return;

        Intent intent = new Intent(context, WebViewActivity.class);

        //隐藏头部
        if (url.contains("isHideHead=1")) {
            // These checks match substrings anywhere in the url, so "isHideHead=12" also counts as
            // isHideHead=1; if both forms appear, the second block runs last and its isImmerseView
            // value wins.
            intent.putExtra("isHideHead", true);
            intent.putExtra("isImmerseView", false);
        }

        //隐藏头部 并透明状态
        if (url.contains("isHideHead=2")) {
            intent.putExtra("isHideHead", true);
            intent.putExtra("isImmerseView", true);
        }

        //带加载进度
        if (url.contains("progressBar=1"))
            intent.putExtra("type", 1);
        // The full url, markers included, is passed on unchanged.
        intent.putExtra("url", url);

        // Android needs FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, such as an
        // application or service context.
        if (newTask)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

}
