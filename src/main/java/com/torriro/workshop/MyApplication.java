/*
 * Holds the process-wide application object, starts the push, customer-service and location
 * helpers at startup, and keeps its own record of live activities from lifecycle callbacks. Every
 * finish or lookup method works on a snapshot from openActivities. The snapshot is newest first
 * and leaves out activities already finishing, so index 0 is the current screen and a repeated
 * call does not count an activity twice.
 */
package com.torriro.workshop;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.view.activity.WebViewActivity;
import com.torriro.workshop.view.base.BaseActivity;
import com.torriro.workshop.view.custom.baidu.LocationService;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

public class MyApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before the application object has been created.
     */
    private static MyApplication instance;

    public LocationService locationService;

    // Open activities, oldest first.
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered before the helpers start, so every activity created afterwards is recorded in
        // creation order and removed when it is destroyed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        JPushInterface.init(this);
        HxKefuHelper.init(this);
        locationService = new LocationService(getApplicationContext());
    }

    // Open activities that are not finishing, newest first.
    private List<Activity> openActivities() {
        // Walks backwards to get newest first. Callers iterate this copy, not the live list that
        // onActivityDestroyed edits.
        List<Activity> list = new ArrayList<>();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) list.add(activities.get(i));
        }
        return list;
    }

    public void finishAllWebView() {
        for (Activity activity : openActivities()) {
            if (activity instanceof WebViewActivity) activity.finish();
        }
    }

    /**
     * Finishes the n newest open activities, the current one included. With A, B, C open (C
     * newest) and n = 2, C and B finish. An n above the count finishes all; n <= 0 finishes none.
     */
    public void finishActivity(int n) {
        List<Activity> list = openActivities();
        for (int i = 0; i < n && i < list.size(); i++) list.get(i).finish();
    }

    /**
     * Passes json only to the newest BaseActivity whose tag equals tag; nothing happens if none
     * matches. TextUtils.equals treats two nulls as equal.
     */
    public void findActivity(String tag, String json) {
        for (Activity activity : openActivities()) {
            if (activity instanceof BaseActivity && TextUtils.equals(tag, ((BaseActivity) activity).tag)) {
                ((BaseActivity) activity).handleH5JsEvent(json);
                return;
            }
        }
    }

    /**
     * Starts at index 1, so the current screen is kept and the next n finish. With A, B, C, D open
     * (D newest) and n = 2, C and B finish.
     */
    public void finishByNumNotCurrent(int n) {
        List<Activity> list = openActivities();
        for (int i = 1; i <= n && i < list.size(); i++) list.get(i).finish();
    }

    // Finishes the activities between the current one and the newest one tagged tag (both kept).
    public void finishActivityBeforeTagNotCurrent(String tag) {
        // The search starts at index 1, so the current activity's own tag is never matched, and if
        // no other activity has the tag nothing finishes. With list [D, C, B, A] and A tagged, i =
        // 3 and j covers 1..2, so C and B finish.
        List<Activity> list = openActivities();
        for (int i = 1; i < list.size(); i++) {
            Activity activity = list.get(i);
            if (activity instanceof BaseActivity && TextUtils.equals(tag, ((BaseActivity) activity).tag)) {
                for (int j = 1; j < i; j++) list.get(j).finish();
                return;
            }
        }
    }

    public void exit() {
        for (Activity activity : openActivities()) activity.finish();
    }
}
