package com.torriro.workshop.view.custom.tagGroup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torriro.workshop.R;

/**
 * One tag cell: holds the TextView inflated from the tag layout and shows a Tag's title and
 * status (selected for 1, disabled for 2 and above).
 */
public class TagView extends FrameLayout {
    private final TextView textView;

    public TagView(Context context, int tagLayoutRes, int bgDrawableRes) {
        super(context);
        LayoutInflater.from(context).inflate(tagLayoutRes, this, true);
        textView = (TextView) getChildAt(0);
        if (bgDrawableRes != 0) textView.setBackgroundResource(bgDrawableRes);
    }

    public void setTagInfo(Tag tag) {
        textView.setText(tag.getTitle());
        textView.setSelected(tag.getStatus() == 1);
        textView.setEnabled(tag.getStatus() < 2);
        if (tag.getStatus() == 1) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_main_color));
        } else {
            textView.setTextColor(tag.getStatus() == 0 ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
        }
    }
}
