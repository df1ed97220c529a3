/*
 * Shows one category's feed of posts with a horizontal row of subcategory tabs above it. The tabs
 * come from the arguments; picking one marks it selected, resets to page 1 and refetches, while
 * onLoadMore fetches the next page of the current tab. Each reply posts a load-finished event on
 * EventBus and is dropped if the tab or page changed meanwhile. Sharing a post copies its text to
 * the clipboard, saves its images one by one, opens another app by package name, and then reports
 * the share so the post's count goes up by one.
 */
package com.torriro.workshop.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.SquareAdapter;
import com.torriro.workshop.adapter.recycleview.SquareDateAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.DialogShareSquareBinding;
import com.torriro.workshop.databinding.FragmentSquareDetailBinding;
import com.torriro.workshop.entity.SquareEntity;
import com.torriro.workshop.entity.SquareTabEntity;
import com.torriro.workshop.tool.base.UntilBitmap;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;
import com.torriro.workshop.view.base.BaseFragment;
import com.torriro.workshop.view.dialog.DialogWidget;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SquareDetailFragment extends BaseFragment {


    private FragmentSquareDetailBinding binding;
    public SquareAdapter squareAdapter;
    public SquareDateAdapter squareDateAdapter;
    /**
     * Subcategory tabs, replaced by the argument list in onCreate; selection is kept both as a
     * flag on each entry and as dateSelectPosition.
     */
    public ArrayList<SquareTabEntity.ResultBean.FriendVOSBean> dates = new ArrayList<>();
    private int firstCategoryId;
    /**
     * Index into dates of the selected tab; it supplies categoryTwoId and is used to spot stale
     * replies.
     */
    private int dateSelectPosition;
    /**
     * Next page to request. It resets to 1 on a tab change and advances only after a non-empty
     * reply, so an empty page leaves it unchanged and the next load asks again.
     */
    int page = 1;


    /**
     * The list goes in as a Serializable, so its elements must be serializable for the Bundle to
     * be saved.
     */
    public static SquareDetailFragment newInstance(int firstCategoryId, ArrayList<SquareTabEntity.ResultBean.FriendVOSBean> dates) {
        Bundle args = new Bundle();
        args.putInt("firstCategoryId", firstCategoryId);
        args.putSerializable("dates", dates);

        SquareDetailFragment fragment = new SquareDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstCategoryId = getArguments().getInt("firstCategoryId");
            dates = (ArrayList<SquareTabEntity.ResultBean.FriendVOSBean>) getArguments().getSerializable("dates");

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_square_detail, container, false);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();

    }

    private void initView() {
        // Starts empty and getList fills it. A share tap records the post index in
        // downloadPosition before calling share, because every later share step reads the post
        // from there.
        squareAdapter = new SquareAdapter(null);
        squareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_share:
                        downloadPosition = position;
                        share();
                        break;
                    case R.id.view_product:
                        StartActivity(CommodityDetailsActivity.class, "id", squareAdapter.getItem(position).getProduct().getId());
                        break;
                }
            }
        });
        squareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        LinearLayoutManager verticalLinearLayoutManager = new LinearLayoutManager(getActivity());
        verticalLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvModel.setLayoutManager(verticalLinearLayoutManager);
        binding.rvModel.setAdapter(squareAdapter);

        squareDateAdapter = new SquareDateAdapter(dates);
        // Selecting a tab sets its flag and clears every other one, then restarts paging at page 1
        // and reloads the list.
        squareDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < dates.size(); i++) {
                    if (i == position)
                        dates.get(i).setSelelct(true);
                    else
                        dates.get(i).setSelelct(false);
                }
                dateSelectPosition = position;
                squareDateAdapter.setNewData(dates);
                page = 1;
                getList();
            }
        });
        LinearLayoutManager dateManager = new LinearLayoutManager(getActivity());
        dateManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvDates.setLayoutManager(dateManager);
        binding.rvDates.setAdapter(squareDateAdapter);

        page = 1;
        // With no tabs nothing is selected and getList sends an empty categoryTwoId; otherwise the
        // first tab is the default.
        if (dates.size() > 0) {
            dates.get(0)
                    .setSelelct(true);
            squareDateAdapter.notifyItemChanged(0);

            dateSelectPosition = 0;

        }
        getList();

    }


    /**
     * Posts categoryOneId, categoryTwoId and page as strings. For example, category 5, selected
     * tab id 12 and page 3 send categoryOneId=5, categoryTwoId=12, page=3.
     */
    private void getList() {

        Map<String, String> map = new HashMap<>();
        map.put("categoryOneId", firstCategoryId + "");

        if (dates.size() == 0)
            map.put("categoryTwoId", "");
        else
            map.put("categoryTwoId", dates.get(dateSelectPosition).getId() + "");
        map.put("page", page + "");
        // Captured so the callback can compare them with the state at reply time.
        final int requestDate = dateSelectPosition, requestPage = page;
        HttpPost(ConstanUrl.friendIndexDetail, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String url, String str) {
                // Posted before the staleness check, so listeners hear of every finished request,
                // stale or not.
                EventBus.getDefault().post("SQUARE_LOAD_FINISH");
                // A reply for another date or page than the list now asks for is stale.
                if (requestDate != dateSelectPosition || requestPage != page) return;

                SquareEntity squareEntity = new Gson().fromJson(str, SquareEntity.class);
                if (squareEntity.getResult() != null && squareEntity.getResult().size() != 0) {
                    // Page 1 replaces the list and later pages append to it; page advances only on
                    // a non-empty result. An empty result clears the list on page 1 and changes
                    // nothing on later pages.
                    if (page == 1) {

                        squareAdapter.setNewData(squareEntity.getResult());
                    } else {
                        squareAdapter.addData(squareEntity.getResult());
                    }
                    page++;
                } else {
                    if (page == 1) {
                        squareAdapter.setNewData(null);
                    }
                }
            }

            @Override
            public void onError(String errStr, String error) {
                // An error still posts the finish event but leaves page and the list untouched.
                EventBus.getDefault().post("SQUARE_LOAD_FINISH");
            }
        });
    }


    /**
     * Reports a share of the post at downloadPosition. On success it adds one to that post's local
     * share count and redraws only that row; the response body is not read.
     */
    private void shareAdd() {

        Map<String, String> map = new HashMap<>();
        map.put("id", squareAdapter.getItem(downloadPosition).getId() + "");

        HttpPost(ConstanUrl.friendIndexDetailShare, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String url, String str) {
                squareAdapter.getItem(downloadPosition).setShareCount(squareAdapter.getItem(downloadPosition).getShareCount() + 1);

                squareAdapter.notifyItemChanged(downloadPosition);
            }

            @Override
            public void onError(String errStr, String error) {

            }
        });
    }


    /**
     * The refresh layout argument is unused; the request goes out for the current value of page,
     * which the last non-empty reply advanced.
     */
    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        getList();
    }


    /**
     * Index of the post being shared, set on each share tap.
     */
    int downloadPosition;
    /**
     * Index of the next image of that post to save in downLoadImage.
     */
    int downloadImagePosition;

    DialogWidget shareDialog;
    DialogShareSquareBinding dialogShareSquareBinding;

    /**
     * Builds a fresh dialog on each tap. Tapping the root dismisses it. viewShare gets an empty
     * listener, which takes taps there so they do not reach the root and close the dialog.
     */
    private void share() {
        View view = View.inflate(context, R.layout.dialog_share_square, null);
        dialogShareSquareBinding = DataBindingUtil.bind(view);
        shareDialog = new DialogWidget(context, view);
        dialogShareSquareBinding.viewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialogShareSquareBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();

            }
        });

        dialogShareSquareBinding.ivWx.setOnClickListener(view1 -> {

           // If the package is not found the tap does nothing and the dialog stays open.
           if (isWeixinAvilible(getActivity())) {

                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                // The contents are HTML; fromHtml turns them into styled text, so the clipboard
                // holds readable text rather than markup.
                ClipData mClipData = ClipData.newPlainText("text", Html.fromHtml(squareAdapter.getItem(downloadPosition).getContents()));

                cm.setPrimaryClip(mClipData);


                try {
                    SquareEntity.ResultBean bean = squareAdapter.getItem(downloadPosition);
                    // Posts flagged isSaveImage skip saving, as do posts without detail images.
                    // Otherwise the loading indicator shows and the app opens only when
                    // downLoadImage reaches the end of the list.
                    if (bean.isSaveImage()) {
                        openWeiXin();
                    } else {
                        if (bean.getFriendContentDetails() == null || bean.getFriendContentDetails().size() == 0) {

                            openWeiXin();
                        } else {
                            showLoading(false);
                            downloadImagePosition = 0;
                            downLoadImage();


                        }
                    }
                } catch (Exception e) {
                    // Any exception while choosing a path still opens the app. finally always
                    // closes the share dialog, even while images keep downloading.
                    openWeiXin();

                } finally {
                    shareDialog.dismiss();

                }
            }
        });
        shareDialog.show();

    }


    /**
     * Each Glide callback, success or failure, advances downloadImagePosition and calls back in,
     * so images are saved strictly one after another. When the index reaches the list size,
     * loading is dismissed and the app opened. For example, with two images, image 0 is saved,
     * image 1 fails, and index 2 equals size 2, so the chain ends.
     */
    public void downLoadImage() {
        if (downloadImagePosition >= squareAdapter.getItem(downloadPosition).getFriendContentDetails().size()) {
            dismissLoading();
            openWeiXin();
        } else {
            Glide.with(getActivity()).load(squareAdapter.getItem(downloadPosition).getFriendContentDetails().get(downloadImagePosition).getImgUrl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    downloadImagePosition++;
                    downLoadImage();
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    try {

                        // A save error is swallowed, and finally still advances, so one bad image
                        // cannot stall the chain. The bitmap is recycled once it has been written.
                        Bitmap bitmap = UntilBitmap.drawableToBitmapNormal(resource);
                        UntilBitmap.saveBitmap(getActivity(), bitmap, Calendar.getInstance().getTimeInMillis() + "");
                        if (bitmap != null)
                            bitmap.recycle();
                    } catch (Exception e) {
                    } finally {
                        downloadImagePosition++;
                        downLoadImage();
                    }
                }
            });
        }
    }


    //是否安装了微信
    public boolean isWeixinAvilible(Context context) {
        // Walks the installed packages and returns true on the first exact name match; a null list
        // counts as not installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Launches the other app's main screen in a new task by explicit component. shareAdd runs only
     * if startActivity returns normally, so the share is counted once the app opens, whether or
     * not anything is posted there.
     */
    public void openWeiXin() {
        Intent it = new Intent();
        ComponentName cm = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        it.setAction(Intent.ACTION_MAIN);
        it.addCategory(Intent.CATEGORY_LAUNCHER);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.setComponent(cm);
        startActivity(it);

        shareAdd();
    }


}
