/*
 * Lists second-level categories, and each row holds its own nested RecyclerView of child
 * categories drawn by CategoryThreeAdapter in a three-column grid. The adapter keeps its own copy
 * of the incoming list, and setNewDatas replaces that copy before a full refresh. A row's inner
 * grid is set up only on its first bind. Later binds of a recycled holder just pass the existing
 * inner adapter the new position's child list. Tapping a child opens CategoryActivity with that
 * child's id and name.
 */
package com.torriro.workshop.adapter.recycleview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torriro.workshop.R;
import com.torriro.workshop.databinding.ItemCategoryTwoBinding;
import com.torriro.workshop.entity.CategoryEntity;
import com.torriro.workshop.view.activity.category.CategoryActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries are copied in with addAll rather than the list being stored, so later changes to the
     * caller's list are not seen until setNewDatas is called.
     */
    List<CategoryEntity> data = new ArrayList<>();
    private Context context;

    public CategoryTwoAdapter(Context mContext, List<CategoryEntity> data) {
        context = mContext;
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
        }
    }

    public void setNewDatas(List<CategoryEntity> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_two, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // A null inner adapter marks a holder that has never been bound, because recycled holders
        // keep the adapter set below.
        CategoryThreeAdapter adapter = (CategoryThreeAdapter) viewHolder.binding.rvChild.getAdapter();
        if (adapter == null) {
            CategoryThreeAdapter categoryThreeAdapter = new CategoryThreeAdapter(data.get(position).getMallCategoryList());
            categoryThreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Here position is the index inside the inner grid, and it shadows the outer
                    // row position.
                    CategoryEntity itemData = (CategoryEntity) adapter.getData().get(position);
                    Intent intent = new Intent(context, CategoryActivity.class);
                    intent.putExtra("categoryId", itemData.getId());
                    intent.putExtra("categoryName", itemData.getName());
                    context.startActivity(intent);
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            viewHolder.binding.rvChild.setLayoutManager(gridLayoutManager);
            viewHolder.binding.rvChild.setAdapter(categoryThreeAdapter);
            // With nested scrolling off, the inner grid does not scroll on its own and moves with
            // the outer list.
            viewHolder.binding.rvChild.setNestedScrollingEnabled(false);
            viewHolder.binding.rvChild.setHasFixedSize(true);
        } else {
            adapter.setNewData(data.get(position).getMallCategoryList());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's isBanner value becomes the view type, but onCreateViewHolder ignores the type
        // and inflates the same layout for every value.
        return data.get(position).getIsBanner();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        ItemCategoryTwoBinding binding;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
