/*
 * Inflates a fixed title layout into itself and fills the centre title from android:text. It wires
 * the back button to a listener or, by default, to closing the hosting Activity.
 */
package com.torriro.workshop.view.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torriro.workshop.R;

/**
 * Title bar with a back button, a centre title and a right text. The title can also come from
 * android:text in the layout. Without a left listener the back button finishes the Activity.
 */
public class TitleBar extends RelativeLayout {
    private TextView tvCenter;
    private TextView tvRight;
    /**
     * When null, the back button falls back to finishing the Activity; setting a listener replaces
     * that behaviour entirely.
     */
    private View.OnClickListener onLeftClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_my_title_view, this, true);
        ImageView ivLeft = findViewById(R.id.iv_left);
        tvCenter = findViewById(R.id.tv_center);
        tvRight = findViewById(R.id.tv_right);
        // Reads only android:text; getText(0) gives null when the attribute is absent, which
        // leaves the title empty. recycle() must follow because the TypedArray is pooled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvCenter.setText(typedArray.getText(0));
        typedArray.recycle();
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftClickListener != null) {
                    onLeftClickListener.onClick(v);
                    return;
                }
                Context c = getContext();
                // getContext() may be a wrapper, such as a themed context, around the Activity. So
                // base contexts are unwrapped until an Activity turns up or the chain ends; if
                // none is found, the tap does nothing.
                while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity) ((Activity) c).finish();
            }
        });
    }

    public void setCenterText(String text) {
        tvCenter.setText(text);
    }

    public void setOnLeftClickListener(View.OnClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    public void removeRight() {
        tvRight.setVisibility(View.GONE);
    }
}
