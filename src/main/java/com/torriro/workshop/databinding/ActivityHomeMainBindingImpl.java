/*
 * Binds the home main layout to the seventeen ID-tagged views it exposes, among them a view pager.
 * mapBindings fills an eighteen-slot array from the root view using the ID table below. The
 * private constructor casts each slot to its view type and passes the views to the parent class in
 * that class's parameter order, which is not slot order. Rebinding is tracked by one dirty-flag
 * word under the instance lock, and because there are no variables, executeBindings only clears
 * it.
 */
package com.torriro.workshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.NoScrollViewPager;

public class ActivityHomeMainBindingImpl extends ActivityHomeMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The IDs map to slots 1 through 17, leaving slot 0 for the root, which is why mapBindings
        // is given 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_net, 1);
        sViewsWithIds.put(R.id.again_get, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.view_home, 5);
        sViewsWithIds.put(R.id.iv_tab_home, 6);
        sViewsWithIds.put(R.id.tv_tab_home, 7);
        sViewsWithIds.put(R.id.view_category, 8);
        sViewsWithIds.put(R.id.iv_tab_category, 9);
        sViewsWithIds.put(R.id.tv_tab_category, 10);
        sViewsWithIds.put(R.id.view_shop, 11);
        sViewsWithIds.put(R.id.iv_tab_shop, 12);
        sViewsWithIds.put(R.id.tv_tab_shop, 13);
        sViewsWithIds.put(R.id.tv_car_num, 14);
        sViewsWithIds.put(R.id.view_mine, 15);
        sViewsWithIds.put(R.id.iv_tab_mine, 16);
        sViewsWithIds.put(R.id.tv_tab_mine, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHomeMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityHomeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: slot 2 (again_get)
        // comes first and slot 9 (iv_tab_category) second. Adding a view therefore means matching
        // both this list and the ID table.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[16]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[11]
            , (NoScrollViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the plain tag drops the layout marker that was used to find the root, before
        // setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it marks the whole layout for rebinding, and
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
