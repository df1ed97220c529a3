/*
 * Binds feed posts showing the author's avatar and name, a relative post time, the share count,
 * HTML content, a three-column image grid and an optional product card. The grid's nested
 * SquareImageAdapter is created once per row view and refilled with setNewData on later binds.
 * Tapping an image opens ImageDetailsActivity with all of that post's image URLs and the tapped
 * index. getTime turns the post's timestamp into a short Chinese relative-time label.
 */
package com.torriro.workshop.adapter.recycleview;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.SquareEntity;
import com.torriro.workshop.helper.ImageHelper;
import com.torriro.workshop.helper.MoneyHelper;
import com.torriro.workshop.tool.DateUtil;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.view.activity.ImageDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class SquareAdapter extends BaseQuickAdapter<SquareEntity.ResultBean, BaseViewHolder> {
    public SquareAdapter(@Nullable List<SquareEntity.ResultBean> data) {
        super(R.layout.item_square, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareEntity.ResultBean item) {
        ImageHelper.loadImage(mContext, item.getAvatarImg(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_time, getTime(item.getReleaseTime()));
        helper.setText(R.id.tv_share, item.getShareCount() + "人分享");
        RecyclerView rcImage = helper.getView(R.id.rv_pic);
        TextView tv_content = helper.getView(R.id.tv_content);
        // The content string is rendered as HTML, so markup in it becomes styled text.
        helper.setText(R.id.tv_content, Html.fromHtml(item.getContents()));
        // A reused row already holds its grid adapter, so only its data is swapped. The layout
        // manager and click listener are set just once per row view.
        SquareImageAdapter adapter = (SquareImageAdapter) rcImage.getAdapter();
        if (adapter == null) {
            adapter = new SquareImageAdapter(item.getFriendContentDetails());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SquareImageAdapter squadAdp = ((SquareImageAdapter) adapter);
                    // The URL list is read from the adapter's current data at click time, so it
                    // matches the post last bound to this row.
                    List<SquareEntity.ResultBean.FriendContentDetailsBean> list = squadAdp.getData();
                    ArrayList<CharSequence> imagList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        imagList.add(squadAdp.getItem(i).getImgUrl());
                    }
                    Intent intent = new Intent(mContext, ImageDetailsActivity.class);
                    // The "info" extra holds every image URL of the post in order, and "index"
                    // holds the tapped position.
                    intent.putCharSequenceArrayListExtra("info", imagList);
                    intent.putExtra("index", position);
                    mContext.startActivity(intent);
                }
            });
            rcImage.setLayoutManager(new GridLayoutManager(mContext, 3));
            rcImage.setAdapter(adapter);
        } else {
            adapter.setNewData(item.getFriendContentDetails());
        }
        // Without a product the card is hidden. With one, the price, struck-through line price,
        // title and image are filled in.
        if (item.getProduct() == null) {
            helper.setVisible(R.id.view_product,false);
        } else {
            helper.setVisible(R.id.view_product,true);
            helper.setText(R.id.tv_price, "￥" + MoneyHelper.showMoney(item.getProduct().getPrice()));
            helper.setText(R.id.tv_line_price, "￥" + FormatUtils.getObject(item.getProduct().getUnderlinedPrice()));
            helper.setText(R.id.tv_title, FormatUtils.getObject(item.getTitle()));
            ImageHelper.loadImage(mContext,item.getProduct().getProductUrl(), (ImageView) helper.getView(R.id.iv_product));
            TextView tvLinePrice = helper.getView(R.id.tv_line_price);
            tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        helper.addOnClickListener(R.id.tv_share);
        helper.addOnClickListener(R.id.view_product);
    }

    /**
     * Returns an empty string for an empty timestamp. Otherwise it builds a label from the negated
     * difference that DateUtil.diffMillisFromNow gives for the yyyy-MM-dd HH:mm:ss pattern.
     */
    public String getTime(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        String time = "刚刚";
        long diMillis = DateUtil.diffMillisFromNow(dateTime, "yyyy-MM-dd HH:mm:ss");
        diMillis = -diMillis;
        // Under one minute, including any negative value, gives 刚刚.
        if (diMillis < 60 * 1000) {
            return time;
        } else if (diMillis >= 60 * 1000 && diMillis < 60 * 60 * 1000) {
            time = (diMillis / (60 * 1000)) + "分以前";
        } else if (diMillis >= 60 * 60 * 1000 && diMillis < 24 * 60 * 60 * 1000) {
            time = (diMillis / (60 * 60 * 1000)) + "小时以前";
        } else if (diMillis >= 24 * 60 * 60 * 1000 && diMillis < 30L * 24 * 60 * 60 * 1000) {
            time = (diMillis / (24 * 60 * 60 * 1000)) + "天以前";
        } else if (diMillis >= 30L * 24 * 60 * 60 * 1000 && diMillis < 12L * 30 * 24 * 60 * 60 * 1000) {
            time = (diMillis / (30L * 24 * 60 * 60 * 1000)) + "月以前";
        } else {
            if (diMillis < 12L * 30 * 24 * 60 * 60 * 1000) return time;
            // From 360 days on, 400 days gives 400 / 360 = 1, so the label is 1年以前.
            time = (diMillis / (12L * 30 * 24 * 60 * 60 * 1000)) + "年以前";
        }
        return time;
    }
}
