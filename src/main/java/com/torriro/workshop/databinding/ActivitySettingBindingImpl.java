/*
 * Concrete binding for activity_setting that locates every id-bearing view once and hands the
 * views to the abstract parent. The static table sViewsWithIds maps each view id to a slot index.
 * The public constructor has mapBindings walk the inflated tree into a 25-slot array: slot 0 is
 * the root and slots 1 to 24 hold the ids in table order. The private constructor then casts each
 * slot to its field. The layout binds no variables, so the dirty-flag methods only track whether a
 * rebind was requested.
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
import com.torriro.workshop.view.custom.TitleBar;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here are the indexes the private constructor reads. For example,
     * R.id.tv_outLogin is stored at 24, and bindings[24] is passed as the tvOutLogin argument.
     * Adding an id means adding a slot, raising the 25 given to mapBindings, and passing the new
     * slot in the matching constructor position.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rl_info, 2);
        sViewsWithIds.put(R.id.iv_info_right, 3);
        sViewsWithIds.put(R.id.iv_info_point, 4);
        sViewsWithIds.put(R.id.rl_account_setting, 5);
        sViewsWithIds.put(R.id.iv_account_right, 6);
        sViewsWithIds.put(R.id.iv_account_point, 7);
        sViewsWithIds.put(R.id.rl_code, 8);
        sViewsWithIds.put(R.id.iv_wx_code_right, 9);
        sViewsWithIds.put(R.id.iv_wx_code_point, 10);
        sViewsWithIds.put(R.id.rl_wx_number, 11);
        sViewsWithIds.put(R.id.iv_wx_number_right, 12);
        sViewsWithIds.put(R.id.iv_wx_number_point, 13);
        sViewsWithIds.put(R.id.rl_clearCe, 14);
        sViewsWithIds.put(R.id.iv_cache_right, 15);
        sViewsWithIds.put(R.id.tv_ce, 16);
        sViewsWithIds.put(R.id.rl_about_us, 17);
        sViewsWithIds.put(R.id.rl_version, 18);
        sViewsWithIds.put(R.id.iv_version_right, 19);
        sViewsWithIds.put(R.id.tv_version, 20);
        sViewsWithIds.put(R.id.rl_user_service, 21);
        sViewsWithIds.put(R.id.rl_privacy, 22);
        sViewsWithIds.put(R.id.rl_destroy, 23);
        sViewsWithIds.put(R.id.tv_outLogin, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * 25 is the array size: the root slot plus the 24 ids in sViewsWithIds. It must cover the
     * highest slot index used, which is 24.
     */
    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order. That is why
     * bindings[7] comes first: ivAccountPoint is the first parameter. The 0 is the count of
     * observed local fields.
     */
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[19]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[11]
            , (TitleBar) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[24]
            , (TextView) bindings[20]
            );
        // Slot 0 is the root view returned by mapBindings. It is a LinearLayout in this layout,
        // and the cast depends on that.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read. setRootTag then stores this
        // binding on the root view, so later bind(View) calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, standing for a full rebind, because no variables have flag
                // bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means bindings are pending, including the all-ones starting value
            // of the field.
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
        // No observable fields are tracked (local field count 0), so a change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since this layout has no expressions and no
            // view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
