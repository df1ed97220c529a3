/*
 * Lets a single listener follow scroll offsets; setting a new listener replaces the old one.
 */
package com.torriro.workshop.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports every scroll change to an OnLowScrollChanged listener.
 */
public class LowNestScrollView extends NestedScrollView {
    private OnLowScrollChanged onLowScrollChanged;

    public LowNestScrollView(Context context) {
        super(context);
    }

    public LowNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LowNestScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLowScrollChanged(OnLowScrollChanged onLowScrollChanged) {
        this.onLowScrollChanged = onLowScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass updates its own state first. The listener then gets the new offsets
        // before the old ones, in pixels, and nothing happens while no listener is set.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onLowScrollChanged != null) {
            onLowScrollChanged.onScroll(l, t, oldl, oldt);
        }
    }

    /**
     * Arguments follow the order of onScrollChanged: new x, new y, old x, old y.
     */
    public interface OnLowScrollChanged {
        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
