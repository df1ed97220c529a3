/*
 * Builds the concrete binding for dialog_guige. It walks the view tree once to collect the views
 * listed in sViewsWithIds, then hands them to the abstract parent. It tracks pending work in a
 * single dirty-flag word. Nothing in the layout is bound to data, so a binding pass only clears
 * that word. invalidateAll, hasPendingBindings and executeBindings all read or write mDirtyFlags
 * while holding the instance lock.
 */
package com.torriro.workshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriro.workshop.R;

public class DialogGuigeBindingImpl extends DialogGuigeBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so ids
        // start at 1, and the 14 given to mapBindings is the 13 ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_price_front, 2);
        sViewsWithIds.put(R.id.tv_price_behind, 3);
        sViewsWithIds.put(R.id.tv_original_price, 4);
        sViewsWithIds.put(R.id.tv_line_price, 5);
        sViewsWithIds.put(R.id.tv_has_select_size, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.listview, 8);
        sViewsWithIds.put(R.id.view_show_num, 9);
        sViewsWithIds.put(R.id.iv_reduce, 10);
        sViewsWithIds.put(R.id.edt_num, 11);
        sViewsWithIds.put(R.id.iv_add, 12);
        sViewsWithIds.put(R.id.tv_sure, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogGuigeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor, because the super call takes the
        // found views as arguments. The array length must stay one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogGuigeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.edt_num sits at index 11, so bindings[11] is cast to EditText and
        // becomes edtNum. The cast types must match the layout's widgets, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (EditText) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout carried on its root view, freeing that view's tag slot.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later bind or DataBindingUtil.getBinding on the
        // same view returns it instead of building a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Replacing the initial all-ones value with 1 still counts as
                // dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether the all-ones start value or the single bit set by
            // invalidateAll, reports pending work.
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
            // Resetting to 0 is the whole pass. Afterwards hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
