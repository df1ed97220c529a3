/*
 * Gives every screen shared lifecycle handling and helpers. onCreate stores the activity in
 * context, lets the subclass name itself through setTag, and registers with EventBus only when the
 * subclass declares a @Subscribe method. onDestroy undoes that registration and closes any loading
 * dialog. In between, it forwards permission results to PermissionGen, tracks whether the screen
 * is stopped, and offers shortcuts for HTTP, images, toasts, logs and navigation, plus one loading
 * dialog at a time.
 */
package com.torriro.workshop.view.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilLog;
import com.torriro.workshop.tool.base.UntilScreen;
import com.torriro.workshop.tool.base.UntilToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

public class BaseActivity extends AppCompatActivity {

    public BaseActivity context;
    // Names the screen for the H5 bridge (MyApplication.findActivity and friends).
    public String tag;
    /**
     * True between onStop and the next onStart, so a caller can tell that the screen is not
     * visible.
     */
    public boolean isStop;

    private Dialog loading;
    private boolean eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Runs inside super.onCreate, so a subclass's tag is set before the rest of its own
        // onCreate.
        setTag();
        // Only the subclass chain is scanned; passing BaseActivity as the stop class leaves its
        // own methods out.
        eventBus = hasSubscriber(getClass(), BaseActivity.class);
        if (eventBus) EventBus.getDefault().register(this);
    }

    public void setTag() {
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void handleH5JsEvent(String json) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is closed before super.onDestroy so it is not left on the window of a
        // screen being destroyed.
        if (eventBus) EventBus.getDefault().unregister(this);
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen then calls the subclass method annotated with the matching request code,
        // as GiveMoneyApplyActivity does with code 3.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    // EventBus refuses classes without a @Subscribe method, so only those with one register.
    static boolean hasSubscriber(Class<?> type, Class<?> base) {
        // Walks from the concrete class up to, but not including, base. For CategoryActivity, only
        // its own declared methods are checked, private ones included.
        for (Class<?> c = type; c != null && c != base; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) return true;
            }
        }
        return false;
    }

    public void HttpPost(String url, Map params, UntilHttp.CallBack callBack) {
        UntilHttp.HttpRequest(this, url, params, callBack);
    }

    public void HttpImage(String url, File file, Map params, UntilHttp.CallBack callBack) {
        UntilHttp.HttpImage(this, url, file, params, callBack);
    }

    public void HttpImage(String url, ArrayList<File> files, Map params, UntilHttp.CallBack callBack) {
        UntilHttp.HttpImage(this, url, files, params, callBack);
    }

    public void LoadImage(ImageView view, String url) {
        // Glide rejects loads for a destroyed activity, so those calls are skipped.
        if (!isDestroyed()) Glide.with(this).load(url).into(view);
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String message) {
        // Any dialog already showing is closed first, so at most one exists per screen; a
        // finishing or destroyed screen gets none.
        dismissLoading();
        if (isFinishing() || isDestroyed()) return;
        loading = createLoading(this, message, true);
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        // Cleared even when not showing, so a later dismiss does nothing.
        loading = null;
    }

    // A small dark box with a spinner and an optional message.
    static Dialog createLoading(Context context, String message, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Puts 20 dp around the content, and the message sits 10 dp below the spinner.
        int padding = UntilScreen.dip2px(20);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(UntilScreen.dip2px(8));
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, padding / 2, 0, 0);
            box.addView(text);
        }
        dialog.setContentView(box);
        // A transparent window background leaves only the rounded box visible.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        // Back can cancel when cancelable is true, but touches outside the box never do.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void Toast(String message) {
        UntilToast.ShowToast(message);
    }

    public void Log(String message) {
        UntilLog.E(message);
    }

    public void StartActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void StartActivity(Class<?> cls, String key, String value) {
        startActivity(new Intent(this, cls).putExtra(key, value));
    }
}
