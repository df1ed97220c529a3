/*
 * Binds the fragment_shop layout, which declares no variables, by locating its nineteen views once
 * and keeping a single dirty flag. mapBindings fills a twenty-slot array from the root, and the
 * private constructor casts those slots into the parent's fields, tags the root and calls
 * invalidateAll to mark the binding dirty and request a rebind. executeBindings later clears the
 * flag, which is all hasPendingBindings checks.
 */
package com.torriro.workshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torriro.workshop.R;

public class FragmentShopBindingImpl extends FragmentShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run in the order given here, view_top at 1 to btn_pay at 19; slot 0 keeps
        // the LinearLayout root.
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.tv_manage, 2);
        sViewsWithIds.put(R.id.tv_notify, 3);
        sViewsWithIds.put(R.id.swipe, 4);
        sViewsWithIds.put(R.id.view_car, 5);
        sViewsWithIds.put(R.id.rv_car, 6);
        sViewsWithIds.put(R.id.view_no_user, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
        sViewsWithIds.put(R.id.rv_no_use, 9);
        sViewsWithIds.put(R.id.view_empty, 10);
        sViewsWithIds.put(R.id.tv_look_more, 11);
        sViewsWithIds.put(R.id.rv_like, 12);
        sViewsWithIds.put(R.id.view_operate, 13);
        sViewsWithIds.put(R.id.iv_all_select, 14);
        sViewsWithIds.put(R.id.view_money, 15);
        sViewsWithIds.put(R.id.tv_money_front, 16);
        sViewsWithIds.put(R.id.tv_money_behind, 17);
        sViewsWithIds.put(R.id.btn_many_delete, 18);
        sViewsWithIds.put(R.id.btn_pay, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root plus the nineteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's parameter order: btnManyDelete reads slot 18 and btnPay
        // slot 19, while viewTop, last here, reads slot 1; a wrong type in a slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[18]
            , (Button) bindings[19]
            , (ImageView) bindings[14]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[9]
            , (SmartRefreshLayout) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[13]
            , (View) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the lock because hasPendingBindings and executeBindings read and
                // write the same field.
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
            // Holds no variable fields, so any id is accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so change callbacks never mark anything dirty.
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
