/*
 * Concrete binding for the commodity details layout: it finds each view of an inflated tree by
 * slot number and hands them to ActivityCommodityDetailsBinding's constructor. A static table maps
 * 28 view ids to slots 1 to 28, mapBindings fills a 29-slot array from the tree with slot 0 for
 * the root, and the private constructor casts each slot to its field's type. State is one
 * dirty-flag word guarded by synchronized(this): invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.torriro.workshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;

public class ActivityCommodityDetailsBindingImpl extends ActivityCommodityDetailsBinding  {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are R.id view ids and values are slots in the bindings array; for example R.id.btn_add
     * maps to 27, so bindings[27] becomes btnAdd below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.title_left, 2);
        sViewsWithIds.put(R.id.iv_like, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.view_banner, 5);
        sViewsWithIds.put(R.id.tv_price_front, 6);
        sViewsWithIds.put(R.id.tv_price_behind, 7);
        sViewsWithIds.put(R.id.tv_price_profit, 8);
        sViewsWithIds.put(R.id.tv_line_price, 9);
        sViewsWithIds.put(R.id.tv_product_id, 10);
        sViewsWithIds.put(R.id.rv_tag, 11);
        sViewsWithIds.put(R.id.tv_intro, 12);
        sViewsWithIds.put(R.id.view_serve, 13);
        sViewsWithIds.put(R.id.tv_serve, 14);
        sViewsWithIds.put(R.id.view_select_size, 15);
        sViewsWithIds.put(R.id.tv_select_size, 16);
        sViewsWithIds.put(R.id.view_video, 17);
        sViewsWithIds.put(R.id.video, 18);
        sViewsWithIds.put(R.id.view_story, 19);
        sViewsWithIds.put(R.id.tv_story, 20);
        sViewsWithIds.put(R.id.rv_image, 21);
        sViewsWithIds.put(R.id.tv_status, 22);
        sViewsWithIds.put(R.id.iv_kefu, 23);
        sViewsWithIds.put(R.id.iv_car, 24);
        sViewsWithIds.put(R.id.tv_car_num, 25);
        sViewsWithIds.put(R.id.btn_buy, 26);
        sViewsWithIds.put(R.id.btn_add, 27);
        sViewsWithIds.put(R.id.iv_status, 28);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * 29 is the array size: slot 0 for the root plus the 28 slots listed in sViewsWithIds.
     */
    public ActivityCommodityDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityCommodityDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then each slot in the superclass's alphabetical
        // parameter order, so the indexes jump around: bar takes bindings[1], btnAdd takes
        // bindings[27] and btnBuy takes bindings[26]; a mismatched index gives a
        // ClassCastException or the wrong view.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (ImageView) bindings[24]
            , (ImageView) bindings[23]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (ImageView) bindings[2]
            , (TextView) bindings[25]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (com.torriro.workshop.view.custom.aliyun.AliyunVodPlayerView) bindings[18]
            , (com.youth.banner.Banner) bindings[5]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[19]
            , (ConstraintLayout) bindings[17]
            );
        // Slot 0 is the root view, which needs no map entry; the layout's root must be a
        // RelativeLayout for this cast to hold.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the root carried from inflation, after mapBindings has run.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later binding lookups for that view return
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through ViewDataBinding rather than running it inline.
        requestRebind();
    }

    /**
     * True from construction until executeBindings next clears the flags; the lock keeps this read
     * consistent with writes from other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing: any variableId and any value, null included, gets true back.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets no view content; it only resets mDirtyFlags to 0 under the lock, after which
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
