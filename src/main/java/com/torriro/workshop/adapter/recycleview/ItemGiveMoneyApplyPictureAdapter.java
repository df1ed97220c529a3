/*
 * Shows a grid of picked picture URLs, followed by an add-picture cell while fewer than nine are
 * held. Cells are told apart by view tags. The picture view carries its index under R.id.on_click,
 * or -1 for the add cell, and its URL under R.id.image_loader_uri; the delete button carries the
 * index as its plain tag. One click listener is attached to both views so it can read those tags.
 * It must be set through setOnPictureClickListener before holders are created, because it is
 * attached only in onCreateViewHolder.
 */
package com.torriro.workshop.adapter.recycleview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torriro.workshop.R;
import com.torriro.workshop.databinding.ItemGiveMoneyApplyPictureBinding;

import java.util.ArrayList;
import java.util.List;

public class ItemGiveMoneyApplyPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> list = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener onClickListener;

    public ItemGiveMoneyApplyPictureAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void setOnPictureClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Replaces the held URLs and redraws every cell, which also moves the add cell or removes it.
     */
    public void setList(ArrayList<String> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_give_money_apply_picture, parent, false);
        NewViewHolder newViewHolder = new NewViewHolder(view);
        if (onClickListener != null) {
            newViewHolder.binding.ivDelete.setOnClickListener(onClickListener);
            newViewHolder.binding.ivPic.setOnClickListener(onClickListener);
        }
        return newViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewViewHolder viewHolder = (NewViewHolder) holder;
        // A position equal to the list size is the trailing add cell: its delete button is hidden
        // and the placeholder icon is shown.
        if (list.size() == position) {
            viewHolder.binding.ivDelete.setVisibility(View.GONE);
            viewHolder.binding.ivPic.setImageResource(R.mipmap.icon_app_pic);
            viewHolder.binding.ivPic.setTag(R.id.on_click, -1);
        } else {
            viewHolder.binding.ivDelete.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(list.get(position))) {
                Glide.with(mContext).load(list.get(position)).into(viewHolder.binding.ivPic);
            }
            viewHolder.binding.ivPic.setTag(R.id.on_click, position);
            viewHolder.binding.ivPic.setTag(R.id.image_loader_uri, list.get(position));
            viewHolder.binding.ivDelete.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 0 pictures give 1 cell (add only), 5 give 6 cells, and 9 or more give
        // exactly the list size with no add cell.
        if (list.size() == 0) {
            return 1;
        } else if (list.size() < 9) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    public class NewViewHolder extends RecyclerView.ViewHolder {
        ItemGiveMoneyApplyPictureBinding binding;

        public NewViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
