/*
 * Renders a one-line category label whose look follows the item's check flag. A checked item shows
 * the iv_tag marker, 17sp text, a medium font and the app's main color; an unchecked one hides the
 * marker and uses 15sp text, a regular font and dark grey. Because rows are recycled, each branch
 * resets every property the other branch sets.
 */
package com.torriro.workshop.adapter.recycleview;

import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.CategoryEntity;
import com.torriro.workshop.tool.FormatUtils;

import java.util.List;

public class CategoryOneAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public CategoryOneAdapter(List<CategoryEntity> data) {
        super(R.layout.item_category_one, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper.setText(R.id.content, FormatUtils.getObject(item.getName()));
        TextView textView = helper.getView(R.id.content);
        if (item.isCheck()) {
            helper.setVisible(R.id.iv_tag, true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            // Font resources can only be loaded from Android 8.0 (API 26) on, so older devices
            // fake bold text on the paint instead.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                textView.setTypeface(mContext.getResources().getFont(R.font.text_medium_coarse_simple));
            }else{
                textView.getPaint().setFakeBoldText(true);
            }
            textView.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // INVISIBLE rather than GONE keeps the marker's space, so the row's layout spacing
            // stays the same whether or not it is checked.
            helper.getView(R.id.iv_tag).setVisibility(View.INVISIBLE);
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                textView.setTypeface(mContext.getResources().getFont(R.font.text_regular_simple));
            }else{
                textView.getPaint().setFakeBoldText(false);
            }
            textView.setTextColor(Color.parseColor("#333333"));
        }

    }
}
