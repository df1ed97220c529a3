/*
 * Binds the login layout to its six ID-tagged views. mapBindings fills a seven-slot array from the
 * root using the ID table, and the constructor casts each slot and passes it to the parent
 * constructor. One dirty-flag word under the instance lock tracks pending rebinding. invalidateAll
 * sets bit 0 and schedules a pass, and executeBindings clears the word because the binding has no
 * variables or observed fields to apply.
 */
package com.torriro.workshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;

public class ActivityLoginMainBindingImpl extends ActivityLoginMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.btn_phone, 2);
        sViewsWithIds.put(R.id.btn_account, 3);
        sViewsWithIds.put(R.id.iv_wx, 4);
        sViewsWithIds.put(R.id.cb, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLoginMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's field order, not slot order: btnAccount comes
        // from slot 3 and btnPhone from slot 2. Reordering the ID table means updating these
        // indexes too.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (CheckBox) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the binding on the root lets it be found from that view later. invalidateAll
        // then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A nonzero word means executeBindings has not run since the last invalidation.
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
