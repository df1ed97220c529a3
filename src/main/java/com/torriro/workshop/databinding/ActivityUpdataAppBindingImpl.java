/*
 * Finds each id-bearing view of activity_updata_app once and passes the views to the abstract
 * parent in parameter order. mapBindings fills a 13-slot array from the root using sViewsWithIds:
 * slot 0 holds the RelativeLayout root and slots 1 to 12 hold the ids. The layout has no
 * variables, so the dirty flag only records whether a rebind is pending, and executeBindings just
 * clears it.
 */
package com.torriro.workshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityUpdataAppBindingImpl extends ActivityUpdataAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id's value is its slot. For example, R.id.btn_ok is slot 12, and bindings[12] becomes
     * the first constructor argument, btnOk.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_now1, 5);
        sViewsWithIds.put(R.id.tv_now2, 6);
        sViewsWithIds.put(R.id.tv_new1, 7);
        sViewsWithIds.put(R.id.tv_new2, 8);
        sViewsWithIds.put(R.id.listview, 9);
        sViewsWithIds.put(R.id.tv_gx, 10);
        sViewsWithIds.put(R.id.btn_ok2, 11);
        sViewsWithIds.put(R.id.btn_ok, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityUpdataAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slot 0 plus the twelve table entries, so it exceeds the highest slot used,
        // which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUpdataAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observed local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (Button) bindings[11]
            , (ImageView) bindings[3]
            , (TextView) bindings[9]
            , (SmartRefreshLayout) bindings[2]
            , (TitleBar) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The root must be a RelativeLayout here for the cast to succeed.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // With the root's tag cleared, setRootTag stores this binding on the root so bind(View)
        // can return it later.
        setRootTag(root);
        // Leaves a rebind pending, visible through hasPendingBindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for rebinding everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value of the flag also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
