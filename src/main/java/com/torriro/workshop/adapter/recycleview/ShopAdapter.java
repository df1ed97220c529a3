/*
 * Binds shopping cart entries in one of two modes chosen by type. One mode gives editable rows
 * with a checkbox, quantity field and spec selector; the other gives greyed rows marked sold out
 * that only allow deletion. Quantity edits reach the host through OnTextChangeListener via one
 * ShopTextWatcher per view holder, which finds the row's item by position. Clicks on the checkbox,
 * quantity buttons, delete button, spec text and product area go through the base adapter's child
 * click listener.
 */
package com.torriro.workshop.adapter.recycleview;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.CarEntity;
import com.torriro.workshop.helper.ImageHelper;
import com.torriro.workshop.tool.FormatUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

/**
 * Description:购物车
 */
public class ShopAdapter extends BaseQuickAdapter<CarEntity.ResultBean.ValidCarsListBean.OrderCarVOSBean, BaseViewHolder> {
    /**
     * Set through setType before binding and applied to every row. The value 0 selects the
     * editable layout; any other value selects the greyed one.
     */
    int type;

    public void setType(int type) {
        this.type = type;
    }

    public ShopAdapter(@Nullable List<CarEntity.ResultBean.ValidCarsListBean.OrderCarVOSBean> data) {
        super(R.layout.item_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarEntity.ResultBean.ValidCarsListBean.OrderCarVOSBean item) {
        if (type == 0) {
            helper.setVisible(R.id.view_num, true);
            helper.setVisible(R.id.view_business, false);
            helper.setVisible(R.id.iv_sale_out, false);
            helper.setTextColor(R.id.tv_price, 0xFFFF4D02);
            helper.setTextColor(R.id.tv_name, 0xFF333333);
            helper.setText(R.id.tv_business,item.getBusinessName());
            // Business row visibility then follows whether the business name is empty.
            if(TextUtils.isEmpty(item.getBusinessName())){
                helper.setVisible(R.id.view_business, false);
            }else{
                helper.setVisible(R.id.view_business, true);
            }
            ((SwipeMenuLayout) helper.getView(R.id.swipe)).quickClose();
            helper.addOnClickListener(R.id.checkbox);
            helper.addOnClickListener(R.id.iv_reduce);
            helper.addOnClickListener(R.id.iv_add);
            helper.addOnClickListener(R.id.btn_del);
            helper.addOnClickListener(R.id.tv_kind);
            ((TextView) helper.getView(R.id.tv_kind)).setCompoundDrawablePadding(3);
            ((TextView) helper.getView(R.id.tv_kind)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.lw_under, 0);
            EditText view = helper.getView(R.id.edt_num);
            // The watcher is stored on the view holder so each EditText gets only one listener.
            // Adding one per bind would stack listeners that all fire on each edit.
            ShopTextWatcher shopTextWatcher = (ShopTextWatcher) helper.getAssociatedObject();
            if (shopTextWatcher == null) {
                shopTextWatcher = new ShopTextWatcher(helper.getLayoutPosition());
                helper.setAssociatedObject(shopTextWatcher);
                view.addTextChangedListener(shopTextWatcher);
            } else {
                // The position must be updated before setText below, because setText triggers
                // afterTextChanged, which compares against the item at this position.
                shopTextWatcher.setPosition(helper.getLayoutPosition());
            }
            view.setTag(helper.getLayoutPosition());
            // The new text equals the item's num, so the watcher sees no change and the listener
            // is not called during binding.
            view.setText("" + item.getNum());
            if (item.isSelect()) {
                helper.setImageResource(R.id.checkbox, R.mipmap.lw_shop_select);
            } else {
                helper.setImageResource(R.id.checkbox, R.mipmap.lw_shop_unselect);
            }
        } else {
            helper.setImageResource(R.id.checkbox, R.mipmap.lw_shop_unselect_disable);
            helper.setVisible(R.id.view_num, false);
            helper.setVisible(R.id.view_business, false);
            helper.setVisible(R.id.iv_sale_out, true);
            // The 0x80 alpha draws the price and name at half opacity.
            helper.setTextColor(R.id.tv_price, 0x80333333);
            helper.setTextColor(R.id.tv_name, 0x80333333);
            ((TextView) helper.getView(R.id.tv_kind)).setCompoundDrawablePadding(0);
            ((TextView) helper.getView(R.id.tv_kind)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            ((SwipeMenuLayout) helper.getView(R.id.swipe)).quickClose();
            helper.addOnClickListener(R.id.btn_del);
        }
        ImageHelper.loadImage(mContext,item.getThumbUrl(), (ImageView) helper.getView(R.id.img_title));
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_kind, item.getSpecification());
        helper.setText(R.id.tv_price, "￥" + FormatUtils.getMoney(item.getYhPrice()));
        helper.addOnClickListener(R.id.view_product);
    }

    /**
     * Reports quantity edits for the row at position back to the adapter's listener.
     */
    public class ShopTextWatcher implements TextWatcher {
        public int position;

        public ShopTextWatcher(int position) {
            this.position = position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            EditText editText = (EditText) getViewByPosition(position, R.id.edt_num);
            // Clearing the field shows the current quantity as a hint and reports nothing; for a
            // num of 3, the empty field hints 3.
            if (TextUtils.isEmpty(editable.toString())) {
                editText.setHint("" + mData.get(position).getNum());
            } else if (("" + mData.get(position).getNum()).equals(editable.toString())) {
                // 数量未变化时不回调
            } else {
                // Only text that differs from the stored num is reported, passed as the raw
                // string, for example "5" when num is 3. The item itself is not updated here.
                if (onTextChangeListener != null) {
                    onTextChangeListener.onChange(position, editable.toString());
                }
            }
        }
    }

    /**
     * Receives the row position and the entered text. When it is null, edits are not reported.
     */
    OnTextChangeListener onTextChangeListener;

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        void onChange(int position, String num);
    }
}
