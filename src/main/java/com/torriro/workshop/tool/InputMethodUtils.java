/*
 * Shows, hides, toggles and detects the soft keyboard for an Activity through InputMethodManager.
 * The show and hide calls target either a given EditText or the window's decor view, and most
 * return quietly when the activity or the decor view is null. isKeyboardShown infers visibility
 * from the gap between the decor view's height and the visible display frame rather than asking
 * the input method.
 */
package com.torriro.workshop.tool;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputMethodUtils {

    /**
     * 打开软键盘并对焦于EditText
     *
     * @param activity 具体Activity
     * @param et       待对焦的EditText
     */
    public static void openSoftKeyboard(Activity activity, EditText et) {
        if (activity == null)
            return;
        if (et == null) {
            // A null EditText falls back to showing the keyboard against the window.
            openSoftKeyboard( activity );
            return;
        }
        // The view is focused before showSoftInput so the keyboard has a target, and afterwards
        // the caret is moved to the end of the existing text.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService( Context.INPUT_METHOD_SERVICE );
        imm.showSoftInput( et, InputMethodManager.SHOW_IMPLICIT );
        Editable etext = et.getEditableText();
        Selection.setSelection( etext, etext.toString().length() );
    }

    /**
     * 打开软键盘
     *
     * @param activity 具体Activity
     */
    public static void openSoftKeyboard(Activity activity) {
        if (activity == null)
            return;
        // peekDecorView returns null until the window's views exist, so a call made before then
        // does nothing.
        if (activity.getWindow().peekDecorView() == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService( Context.INPUT_METHOD_SERVICE );
        imm.showSoftInput( activity.getWindow().peekDecorView(), InputMethodManager.SHOW_IMPLICIT );
    }

    /**
     * 关闭软键盘
     *
     * @param activity 具体Activity
     */
    public static void closeSoftKeyboard(Activity activity) {
        if (activity == null)
            return;
        if (activity.getWindow().peekDecorView() == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService( Context.INPUT_METHOD_SERVICE );
        imm.hideSoftInputFromWindow( activity.getWindow().peekDecorView().getWindowToken(), 0 );
    }

    /**
     * 动态显隐软键盘
     *
     * @param activity 具体Activity
     */
    public static void toggleSoftKeyboardState(Activity activity) {
        if (activity == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService( Context.INPUT_METHOD_SERVICE );
        // Flips the current state: shows the keyboard if it is hidden, and hides it if it was
        // shown implicitly.
        imm.toggleSoftInput( InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS );
    }

    /**
     * 判断软键盘是否显示着
     *
     * @param activity
     * @return 软键盘是否显示着
     */
    public static boolean isKeyboardShown(Activity activity) {
        if (activity == null)
            return false;
        int decorHeight = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame( rect );
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕的宽高
        activity.getWindowManager().getDefaultDisplay().getMetrics( dm );
        // getMetrics gives the usable height and getRealMetrics, from JELLY_BEAN_MR1 on, the full
        // display height; below that level both stay equal and scrollY is 0.
        int screenHeight = dm.heightPixels;
        int realHeight = screenHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics( dm );
            realHeight = dm.heightPixels;
        }
        // 真实屏幕高度与可用高度之差
        int scrollY = Math.max( realHeight - screenHeight, 0 );
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier( "navigation_bar_height", "dimen", "android" );
        //获取NavigationBar的高度
        int heightNavigationBar = resources.getDimensionPixelSize( resourceId );
        // With the keyboard closed, the gap between decor height and visible bottom is normally 0,
        // the real-versus-usable difference, or the navigation bar height, and any of these reads
        // as hidden. For example, a decor height of 2000 and a visible bottom of 1200 give a gap
        // of 800, which matches none of them and reports shown.
        return (decorHeight - rect.bottom != 0 && decorHeight - rect.bottom - scrollY != 0 && decorHeight - rect.bottom != heightNavigationBar);

    }

    public static void hintKeyBoard(Activity activity) {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) activity.getSystemService( Context.INPUT_METHOD_SERVICE );
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (activity.getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow( activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
            }
        }
    }
}
