/*
 * Binds the fragment_main layout, which declares no variables, so its work is locating views once
 * and keeping a dirty flag. The public constructor runs mapBindings over the root into an
 * eighteen-slot array, and the private one casts those slots into the parent's fields, tags the
 * root and calls invalidateAll. That call sets the flag and requests a rebind, and the later
 * executeBindings pass only clears the flag again.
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
import com.torriro.workshop.view.custom.LowNestScrollView;
import com.youth.banner.Banner;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry gives the array slot for a layout id, e.g. view_top_bg to slot 1 and iv_float
        // to slot 17; slot 0 holds the RelativeLayout root.
        sViewsWithIds.put(R.id.view_top_bg, 1);
        sViewsWithIds.put(R.id.view_search, 2);
        sViewsWithIds.put(R.id.iv_msg, 3);
        sViewsWithIds.put(R.id.tv_msg_num, 4);
        sViewsWithIds.put(R.id.swipe, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.again_get, 7);
        sViewsWithIds.put(R.id.view_location, 8);
        sViewsWithIds.put(R.id.tv_shop_name, 9);
        sViewsWithIds.put(R.id.tv_shop_dis, 10);
        sViewsWithIds.put(R.id.banner_header, 11);
        sViewsWithIds.put(R.id.iv_header_two, 12);
        sViewsWithIds.put(R.id.rv_icon, 13);
        sViewsWithIds.put(R.id.rv_model, 14);
        sViewsWithIds.put(R.id.view_like, 15);
        sViewsWithIds.put(R.id.rv_like, 16);
        sViewsWithIds.put(R.id.iv_float, 17);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots are the root plus the seventeen ids above; adding an id to the map means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, so againGet takes slot 7, the one given
        // to again_get, then bannerHeader slot 11; a slot holding another view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (Banner) bindings[11]
            , (ImageView) bindings[17]
            , (ImageView) bindings[12]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[14]
            , (LowNestScrollView) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later executeBindings pass instead of running one now.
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
        // With no observable fields registered, no change notification ever triggers a rebind.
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
