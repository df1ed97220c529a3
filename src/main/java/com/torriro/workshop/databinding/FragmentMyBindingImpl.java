/*
 * Binds the fragment_my layout, which has no variables or expressions, so its whole job is to
 * locate twenty-nine views once and track whether a rebind is pending. The public constructor has
 * mapBindings fill a thirty-slot array from the root, and the private one casts the slots into the
 * parent's fields, tags the root and calls invalidateAll. invalidateAll and executeBindings share
 * mDirtyFlags under the object's lock: the first sets it and requests a rebind, the second clears
 * it, and hasPendingBindings reads it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torriro.workshop.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the map: view_top is slot 1, swp slot 2, through rv_business_product at
        // slot 29; slot 0 is reserved for the LinearLayout root.
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.swp, 2);
        sViewsWithIds.put(R.id.img_header, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_id, 5);
        sViewsWithIds.put(R.id.iv_vip_identify, 6);
        sViewsWithIds.put(R.id.iv_identify, 7);
        sViewsWithIds.put(R.id.iv_refre, 8);
        sViewsWithIds.put(R.id.iv_setting, 9);
        sViewsWithIds.put(R.id.iv_msg, 10);
        sViewsWithIds.put(R.id.tv_msg_num, 11);
        sViewsWithIds.put(R.id.tv_look_more, 12);
        sViewsWithIds.put(R.id.view_dfk, 13);
        sViewsWithIds.put(R.id.tv_dfk, 14);
        sViewsWithIds.put(R.id.view_dfh, 15);
        sViewsWithIds.put(R.id.tv_dfh, 16);
        sViewsWithIds.put(R.id.view_dsh, 17);
        sViewsWithIds.put(R.id.tv_dsh, 18);
        sViewsWithIds.put(R.id.view_ywc, 19);
        sViewsWithIds.put(R.id.tv_ywc, 20);
        sViewsWithIds.put(R.id.view_sh, 21);
        sViewsWithIds.put(R.id.tv_sh, 22);
        sViewsWithIds.put(R.id.view_income_manage, 23);
        sViewsWithIds.put(R.id.view_platform_money, 24);
        sViewsWithIds.put(R.id.view_my_income, 25);
        sViewsWithIds.put(R.id.view_coupon, 26);
        sViewsWithIds.put(R.id.rv_tool, 27);
        sViewsWithIds.put(R.id.view_business_product, 28);
        sViewsWithIds.put(R.id.rv_business_product, 29);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots are the root plus the twenty-nine mapped ids; this count and the map change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: imgHeader takes slot 3,
        // from img_header, and viewYwc comes last with slot 19, from view_ywc.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[29]
            , (RecyclerView) bindings[27]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[26]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (RelativeLayout) bindings[21]
            , (View) bindings[1]
            , (RelativeLayout) bindings[19]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view so it can
        // be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; any nonzero value counts as pending.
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
            // Nothing is stored, since the class holds no variable fields; every id reports
            // success.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this is never a reason to
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass only clears the flag so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
