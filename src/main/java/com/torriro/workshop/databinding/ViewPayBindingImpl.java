/*
 * Binds the view_pay layout. A static table assigns twelve view ids to slots 1 through 12, and
 * mapBindings fills a 13-slot array with the root LinearLayout at slot 0. The constructor casts
 * each slot and passes it to ViewPayBinding in that class's parameter order. No variables or
 * observed fields exist, so the dirty flag only tracks a pending rebind: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.torriro.workshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public class ViewPayBindingImpl extends ViewPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Worked example: R.id.cb_alipay maps to slot 6, and the constructor casts bindings[6] to
        // CheckBox and passes it first, as cbAlipay.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.lin_content, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
        sViewsWithIds.put(R.id.rel_alipay, 5);
        sViewsWithIds.put(R.id.cb_alipay, 6);
        sViewsWithIds.put(R.id.rel_wechat, 7);
        sViewsWithIds.put(R.id.cb_wechat, 8);
        sViewsWithIds.put(R.id.rel_payment, 9);
        sViewsWithIds.put(R.id.cb_payment, 10);
        sViewsWithIds.put(R.id.tv_payment, 11);
        sViewsWithIds.put(R.id.tv_surepay, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve mapped ids, and it must match the largest slot
        // number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. bindings[6] comes first
        // and bindings[1], the TitleBar, comes ninth. A wrong slot here fails only at runtime,
        // with a ClassCastException or with the wrong view assigned to a field.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[8]
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[7]
            , (TitleBar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // The root is cast to LinearLayout, so the layout's root must be one.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag used during mapping, after which setRootTag stores this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit covers the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts at
            // all ones.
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
        // Only the flag is reset, since there are no bound expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
