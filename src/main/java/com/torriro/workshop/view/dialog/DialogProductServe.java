/*
 * Shows a cancelable bottom sheet listing a product's service entries. `onCreate` binds the layout
 * and fills a vertical `RecyclerView` from the list passed to the constructor. It also makes both
 * the close icon and the confirm button dismiss the sheet. `show` then sets the window to full
 * width and a fixed height.
 */
package com.torriro.workshop.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.ProductServeAdapter;
import com.torriro.workshop.databinding.DialogProductServeBinding;
import com.torriro.workshop.entity.CommodityDetailsEntity;
import com.torriro.workshop.tool.base.UntilScreen;

import java.util.ArrayList;

public class DialogProductServe extends Dialog {
    private Activity context;
    DialogProductServeBinding binding;
    ProductServeAdapter adapter;
    private ArrayList<CommodityDetailsEntity.ResultBean.ProductServeListModel> list;

    public DialogProductServe(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The context must be an Activity; the list is handed to `ProductServeAdapter` when `onCreate`
     * runs.
     */
    public DialogProductServe(Context context, ArrayList<CommodityDetailsEntity.ResultBean.ProductServeListModel> list) {
        this(context, R.style.MyDialog);
        this.context = (Activity) context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the payment sheet, back and outside taps close this one.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = View.inflate(context, R.layout.dialog_product_serve, null);
        binding = DataBindingUtil.bind(view);
        setContentView(view);

        // The adapter receives the constructor's list as it stands when the dialog is first
        // created.
        adapter = new ProductServeAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvList.setLayoutManager(manager);
        binding.rvList.setAdapter(adapter);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setView() {
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = UntilScreen.getScreenHeight();// 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is fixed at 500 dp converted to pixels rather than wrapping content, so long
        // lists scroll inside `rvList`.
        lp.height = UntilScreen.dip2px(500);
        onWindowAttributesChanged(lp);
        this.setCanceledOnTouchOutside(true);
    }


    public interface OnPayReturn {
        void onResponse(String s);
    }
}
