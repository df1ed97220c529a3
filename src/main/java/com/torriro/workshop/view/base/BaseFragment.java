/*
 * Gives fragments the same helpers as BaseActivity, reusing its subscriber check and
 * loading-dialog builder. The hosting activity, captured in onAttach, is the context for HTTP
 * calls, dialogs and intents, so these helpers are meant for an attached fragment.
 */
package com.torriro.workshop.view.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilLog;
import com.torriro.workshop.tool.base.UntilToast;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class BaseFragment extends Fragment {

    // The hosting activity, set when the fragment is attached.
    public Activity context;

    private Dialog loading;
    private boolean eventBus;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate, after onAttach, and the scan stops at BaseFragment.
        eventBus = BaseActivity.hasSubscriber(getClass(), BaseFragment.class);
        if (eventBus) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the dialog closes and before super.onDestroy, in the same order as
        // BaseActivity.
        if (eventBus) EventBus.getDefault().unregister(this);
        dismissLoading();
        super.onDestroy();
    }

    public void HttpPost(String url, Map params, UntilHttp.CallBack callBack) {
        UntilHttp.HttpRequest(context, url, params, callBack);
    }

    public void LoadImage(ImageView view, String url) {
        // isAdded keeps Glide from loading into a fragment that is not attached.
        if (isAdded()) Glide.with(this).load(url).into(view);
    }

    // Round (avatar) image.
    public void LoadImageRadius(ImageView view, String url) {
        // Same attachment check, with Glide's circle crop applied.
        if (isAdded()) Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public void showLoading() {
        // Without an argument, the dialog can be cancelled with Back.
        showLoading(true);
    }

    public void showLoading(boolean cancelable) {
        dismissLoading();
        // Returns without a dialog when the fragment is not attached yet or the host is finishing.
        if (context == null || context.isFinishing()) return;
        // Unlike BaseActivity, no message is shown, and whether Back cancels is up to the caller.
        loading = BaseActivity.createLoading(context, "", cancelable);
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        loading = null;
    }

    public void Toast(String message) {
        UntilToast.ShowToast(message);
    }

    public void Log(String message) {
        UntilLog.E(message);
    }

    public void StartActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void StartActivity(Class<?> cls, String key, String value) {
        startActivity(new Intent(context, cls).putExtra(key, value));
    }

    public void StartActivity(Class<?> cls, String key, int value) {
        startActivity(new Intent(context, cls).putExtra(key, value));
    }
}
