// Stand-in for ConsecutiveScroller (not served): a vertical scroller whose children are stacked in
// one column; children with match_parent height get the visible height, and a scrolling child
// (such as a list in a pager) scrolls once the column above it has scrolled away.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ConsecutiveScrollerLayout extends ScrollView {

    private final LinearLayout column;
    private int viewportHeight;

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context) {
            @Override
            protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                if (lp.height != LayoutParams.MATCH_PARENT || viewportHeight <= 0) {
                    super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
                    return;
                }
                int w = getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
                int h = Math.max(0, viewportHeight - lp.topMargin - lp.bottomMargin);
                child.measure(w, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        };
        column.setOrientation(LinearLayout.VERTICAL);
        super.addView(column, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** No child is sticky here, so the offset has nothing to move. */
    public void setStickyOffset(int offset) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewportHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Scrolling up content: the column moves first, then the child.
        int range = Math.max(0, column.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
        int d = Math.min(dy, range - getScrollY());
        if (d > 0) {
            scrollBy(0, d);
            consumed[1] = d;
        }
    }

    /** Layout inflation adds each XML child through this call; they go into the column. */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        column.addView(child, params);
    }
}
