/*
 * Shows one group per item: a heading from getTop and a TagListView of options built from the
 * item's list. Each bind clears and rebuilds the tags, turning an entry status of 3 into tag
 * status 2 and copying any other status unchanged. Clicking a tag whose status is 0 or 1 reports
 * the row position and the tag title to OnTagCheckedListener. The whole list is then refreshed, so
 * the caller's updated statuses are redrawn.
 */
package com.torriro.workshop.adapter.recycleview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.GuigeDataEntity;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.view.custom.tagGroup.Tag;
import com.torriro.workshop.view.custom.tagGroup.TagListView;
import com.torriro.workshop.view.custom.tagGroup.TagView;

import java.util.List;

public class GuigeListAdapter extends BaseQuickAdapter<GuigeDataEntity.Entity, BaseViewHolder> {
    private OnTagCheckedListener onTagCheckedListener;

    public GuigeListAdapter(List<GuigeDataEntity.Entity> data) {
        super(R.layout.item_guige_listview, data);
    }

    public OnTagCheckedListener getOnTagCheckedListener() {
        return onTagCheckedListener;
    }

    public void setOnTagCheckedListener(OnTagCheckedListener onTagCheckedListener) {
        this.onTagCheckedListener = onTagCheckedListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuigeDataEntity.Entity item) {
        helper.setText(R.id.tv_top, FormatUtils.getObject(item.getTop()));
        final TagListView tagListView = helper.getView(R.id.taglist);
        // A non-null view tag marks a TagListView that is already styled and wired, so a recycled
        // view does not get a second listener. The setTag(0) call below sets that mark.
        if (tagListView.getTag() == null) {
            tagListView.initStyle(R.layout.view_tag, R.drawable.bg_guige_normal);
            tagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
                @Override
                public void onTagClick(TagView tagView, Tag tag) {
                    if (tag.getStatus() == 0 || tag.getStatus() == 1) {       //选中
                        if (onTagCheckedListener != null) {
                            onTagCheckedListener.check(helper.getLayoutPosition(), tag.getTitle());
                        }
                    }
                    // The refresh runs on every click, including clicks on tags with other
                    // statuses, which the listener is never told about.
                    notifyDataSetChanged();
                }
            });
        }
        tagListView.setTag(0);
        tagListView.clearAllTag();
        for (int i = 0; i < item.getList().size(); i++) {
            Tag tag = new Tag();
            if (item.getList().get(i).getStatus() == 3) {
                tag.setStatus(2);
            } else {
                tag.setStatus(item.getList().get(i).getStatus());
            }
            tag.setTitle(item.getList().get(i).getTitle());
            tagListView.addTag(tag);
        }
    }

    public interface OnTagCheckedListener {
        void check(int topIndex, String title);
    }
}
