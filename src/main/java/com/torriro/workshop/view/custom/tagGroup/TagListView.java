/*
 * Lays out tag cells left to right and wraps to a new row when the next cell would pass the inner
 * width, with the same spacing between cells and between rows. onMeasure and onLayout run the same
 * wrapping rule, so the rows placed at layout match the measured height. initStyle must be called
 * before addTag, since each TagView inflates the stored layout.
 */
package com.torriro.workshop.view.custom.tagGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A wrapping row of TagViews, one per added Tag. Taps go to OnTagClickListener.
 */
public class TagListView extends ViewGroup {
    private int tagLayoutRes;
    private int bgDrawableRes;
    private final int spacing;
    private OnTagClickListener onTagClickListener;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp in pixels, used both between cells in a row and between rows; at density 3 it is
        // 30px.
        spacing = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    public void initStyle(int tagLayoutRes, int bgDrawableRes) {
        this.tagLayoutRes = tagLayoutRes;
        this.bgDrawableRes = bgDrawableRes;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void clearAllTag() {
        removeAllViews();
    }

    public void addTag(final Tag tag) {
        final TagView tagView = new TagView(getContext(), tagLayoutRes, bgDrawableRes);
        tagView.setTagInfo(tag);
        tagView.setOnClickListener(v -> {
            if (onTagClickListener != null) onTagClickListener.onTagClick(tagView, tag);
        });
        addView(tagView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width gives no limit, so all cells go on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 keeps a cell wider than the row on a row of its own instead of wrapping before
            // it. With maxWidth 300, spacing 30 and cells 120 wide, the first cell ends at 120 and
            // the second at 270. The third would end at 420, so it starts a new row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth();
            // Taken before spacing is added, so the trailing spacing is not counted in the width.
            usedWidth = Math.max(usedWidth, x);
            x += spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually given, which can differ from the measured width when the parent
        // resolves it differently.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }
}
