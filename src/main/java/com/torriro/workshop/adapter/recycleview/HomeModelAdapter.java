/*
 * Renders the home page's recommendation modules in one RecyclerView: it picks a layout from each
 * module's listType and loads that module's title image and child images or products into it. A
 * module's row index, and the child index inside it, are stored on views as tags such as "3_2".
 * The click, swipe and banner listeners later parse these tags back into indexes into the shared
 * data list to choose where to jump. getItemViewType passes listType to onCreateViewHolder, and
 * onBindViewHolder casts the holder by that same listType, so the two must stay in step.
 */
package com.torriro.workshop.adapter.recycleview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torriro.workshop.R;
import com.torriro.workshop.databinding.ItemHomeModelBannerBinding;
import com.torriro.workshop.databinding.ItemHomeModelBannerTwoBinding;
import com.torriro.workshop.databinding.ItemHomeModelFivePicBinding;
import com.torriro.workshop.databinding.ItemHomeModelOneBigTwoSmallBinding;
import com.torriro.workshop.databinding.ItemHomeModelOneBigTwoSmallRightBinding;
import com.torriro.workshop.databinding.ItemHomeModelOnePicBinding;
import com.torriro.workshop.databinding.ItemHomeModelOnePicSmallBinding;
import com.torriro.workshop.databinding.ItemHomeModelProductListBinding;
import com.torriro.workshop.databinding.ItemHomeModelThreeNormalBinding;
import com.torriro.workshop.databinding.ItemHomeModelThreePicBinding;
import com.torriro.workshop.databinding.ItemHomeModelTwoNormalBinding;
import com.torriro.workshop.databinding.ItemHomeModelTwoScrollBinding;
import com.torriro.workshop.entity.MainDataEntity;
import com.torriro.workshop.helper.ImageHelper;
import com.torriro.workshop.helper.JumpHelper;
import com.torriro.workshop.tool.HomeGlideImageLoader;
import com.torriro.workshop.tool.base.UntilScreen;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is its own click listener, so every image wired by loadImage or loadImageWithRound
 * shares onClick, which depends on the tag format those two methods write.
 */
public class HomeModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private Context context;
    /**
     * The adapter's own copy of the modules. Tags store positions into this list, and listeners
     * read it when a tap or swipe happens, not when the row was bound.
     */
    List<MainDataEntity.ResultBean.BktjBean> data = new ArrayList<>();

    /**
     * Copies the given modules into the field's list instead of keeping the caller's list, so
     * later changes to the caller's list do not reach the adapter; a null list leaves it empty.
     */
    public HomeModelAdapter(Context context, List<MainDataEntity.ResultBean.BktjBean> data) {
        this.context = context;
        if (data!=null) {
            this.data.clear();
            this.data.addAll(data);
        }
    }

    /**
     * Replaces every module and then rebinds all rows; passing null empties the adapter. Because
     * tags hold positions, the rebind also rewrites the indexes stored on visible views.
     */
    public void setNewDatas(List<MainDataEntity.ResultBean.BktjBean> mData){
        this.data.clear();
        if (mData!=null) {
            this.data.addAll(mData);
        }
        // Without this call, rows already on screen would keep their old images and old position
        // tags.
        notifyDataSetChanged();
    }

    /**
     * Each branch inflates one layout and wraps it in its matching holder. Any listType not listed
     * falls back to the layout used for 7, but onBindViewHolder has no case for such a type, so
     * that row is left unbound.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 即模块的 listType
        if (viewType == 10) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_five_pic, parent, false);
            return new HomeModelFivePicViewHolder(view);
        }else if (viewType== 7) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_one_big_two_small, parent, false);
            return new OneBigThreeSmallViewHolder(view);
        }else if (viewType == 2){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_banner, parent, false);
            return new BannerViewHolder(view);
        }else if (viewType == 1){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_one_pic, parent, false);
            return new OnePicViewHolder(view);
        }else if (viewType == 3){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_product_list, parent, false);
            return new HomeModelProductListViewHolder(view);
        }else if (viewType == 11){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_one_big_two_small_right, parent, false);
            return new HomeModelRightTwoLeftOneHolder(view);
        }else if (viewType == 12){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_one_pic_small, parent, false);
            return new HomeModelOnePicSmallViewHolder(view);
        }else if (viewType == 13){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_three_pic, parent, false);
            return new HomeModelThreePicViewHolder(view);
        }else if (viewType == 14){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_banner_two, parent, false);
            return new BannerViewTwoHolder(view);
        }else if (viewType == 15){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_three_normal, parent, false);
            return new ThreeNormalViewHolder(view);
        }else if (viewType == 16){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_two_normal, parent, false);
            return new TwoNormalViewHolder(view);
        }else if (viewType== 17) {
            // Type 17 is a row the user swipes sideways. Its sizing and touch handling depend only
            // on the screen, not on the module, so they are set once per holder here rather than
            // on each bind.
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_two_scroll, parent, false);
            TwoScrollViewHolder twoScrollViewHolder = new TwoScrollViewHolder(view);
            // The cast requires iv2's parent to be a LinearLayout. The width is the screen width
            // minus 93 dp. For example, a 1080 px screen where dip2px(93) returns 279 gives 801
            // px.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) twoScrollViewHolder.binding.iv2.getLayoutParams();
            // A new params object is built only when the inflated view has none; the width is then
            // set again on the next line in either case.
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(UntilScreen.getScreenWidth() - UntilScreen.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
            }
            layoutParams.width = UntilScreen.getScreenWidth() - UntilScreen.dip2px(93);
            twoScrollViewHolder.binding.iv2.setLayoutParams(layoutParams);

            // The listener is attached to the scrolling container and reads the row index from
            // that container's tag when the finger lifts.
            twoScrollViewHolder.binding.viewSwipe.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only release and cancel are handled here. Every other action returns false,
                    // so the view's own scrolling keeps following the finger.
                    int action = event.getAction();
                    switch (action) {
                        // The snap threshold is half the screen minus 93 dp. With a 1080 px screen
                        // and dip2px(93) = 279, scrollX above 540 - 279 = 261 snaps to the second
                        // screen; anything less snaps back to 0.
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // 手离开时，根据ScrollX的值自动滚动到位置
                            if (twoScrollViewHolder.binding.viewSwipe.getScrollX() > UntilScreen.getScreenWidth() / 2 - UntilScreen.dip2px(93)) {
                                //滑到第二屏
                                twoScrollViewHolder.binding.viewSwipe.smoothScrollTo((int) (context.getResources().getDimension(R.dimen.dp_341) - UntilScreen.dip2px(93)), 0);
                                // The tag written in onBindViewHolder has the form position_1, so
                                // index is the module's row and pIndex is always 1. Swiping past
                                // the threshold therefore opens the second child, the same target
                                // as tapping it.
                                String tag = (String) v.getTag();
                                int index = Integer.parseInt(tag.split("_")[0]);
                                int pIndex = Integer.parseInt(tag.split("_")[1]);
                                // The data is read at release time, so the tagged row and its
                                // second child must exist in the current list, or get throws.
                                JumpHelper.jumpActivity(context, JumpHelper.JUMP_MODEL_CHILD, data.get(index).getHomePageBktjListVOList().get(pIndex).getBtype(), data.get(index).getHomePageBktjListVOList().get(pIndex).getParameterJump(), data.get(index).getHomePageBktjListVOList().get(pIndex).getCategoryName());
                            } else {
                                //滑到第一屏
                                twoScrollViewHolder.binding.viewSwipe.smoothScrollTo(UntilScreen.dip2px(0), 0);
                            }
                            // Returning true consumes the release, so the view's own touch
                            // handling does not also receive this ACTION_UP or ACTION_CANCEL after
                            // the snap starts.
                            return true;
                        default:
                            return false;
                    }
                }
            });
            return twoScrollViewHolder;
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_one_big_two_small, parent, false);
            return new OneBigThreeSmallViewHolder(view);
        }
    }

    /**
     * Looks up the module at this position and casts the holder by the module's listType, which
     * only works because getItemViewType returns that same listType. Every case reads fixed child
     * indexes, so a module's child list must hold at least as many entries as its layout has
     * slots, or get throws IndexOutOfBoundsException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MainDataEntity.ResultBean.BktjBean bktjBean = data.get(position);
        switch (bktjBean.getListType()) {
            // Five slots: child 0 fills the header background and children 1 to 4 fill the small
            // tiles. Each tile is tagged position_n so onClick can find it.
            case 10:
                HomeModelFivePicViewHolder homeModelFivePicViewHolder = (HomeModelFivePicViewHolder) holder;
                loadImage(bktjBean.getHomePageBktjListVOList().get(0).getThumbUrl(), position,0,homeModelFivePicViewHolder.binding.ivHeaderBg);
                loadImage(bktjBean.getHomePageBktjListVOList().get(1).getThumbUrl(), position,1,homeModelFivePicViewHolder.binding.ivBgSmall1);
                loadImage(bktjBean.getHomePageBktjListVOList().get(2).getThumbUrl(), position,2,homeModelFivePicViewHolder.binding.ivBgSmall2);
                loadImage(bktjBean.getHomePageBktjListVOList().get(3).getThumbUrl(), position,3,homeModelFivePicViewHolder.binding.ivBgSmall3);
                loadImage(bktjBean.getHomePageBktjListVOList().get(4).getThumbUrl(), position,4,homeModelFivePicViewHolder.binding.ivBgSmall4);
                break;
            case 7:
                OneBigThreeSmallViewHolder oneBigThreeSmallViewHolder = (OneBigThreeSmallViewHolder) holder;
                // A null or empty title hides the title view. Otherwise the title URL loads with
                // pPosition -1, so its tag holds only the row and a tap jumps using the module's
                // own fields. The same pattern repeats for the other layouts below.
                if (TextUtils.isEmpty(bktjBean.getModelTitle())){
                    oneBigThreeSmallViewHolder.binding.ivTitle.setVisibility(View.GONE);
                }else {
                    loadImage(bktjBean.getModelTitle(), position,-1,oneBigThreeSmallViewHolder.binding.ivTitle);
                    oneBigThreeSmallViewHolder.binding.ivTitle.setVisibility(View.VISIBLE);
                }
                // Three children fill three slots; at least three entries are required.
                loadImage(bktjBean.getHomePageBktjListVOList().get(0).getThumbUrl(), position,0,oneBigThreeSmallViewHolder.binding.ivPic1);
                loadImage(bktjBean.getHomePageBktjListVOList().get(1).getThumbUrl(), position,1,oneBigThreeSmallViewHolder.binding.ivPic2);
                loadImage(bktjBean.getHomePageBktjListVOList().get(2).getThumbUrl(), position,2,oneBigThreeSmallViewHolder.binding.ivPic3);
                break;
            case 15:
                ThreeNormalViewHolder threeNormalViewHolder = (ThreeNormalViewHolder) holder;
                if (TextUtils.isEmpty(bktjBean.getModelTitle())){
                    threeNormalViewHolder.binding.ivTitle.setVisibility(View.GONE);
                }else {
                    loadImage(bktjBean.getModelTitle(), position,-1,threeNormalViewHolder.binding.ivTitle);
                    threeNormalViewHolder.binding.ivTitle.setVisibility(View.VISIBLE);
                }
                loadImage(bktjBean.getHomePageBktjListVOList().get(0).getThumbUrl(), position,0,threeNormalViewHolder.binding.ivPic1);
                loadImage(bktjBean.getHomePageBktjListVOList().get(1).getThumbUrl(), position,1,threeNormalViewHolder.binding.ivPic2);
                loadImage(bktjBean.getHomePageBktjListVOList().get(2).getThumbUrl(), position,2,threeNormalViewHolder.binding.ivPic3);
                break;
            case 16:
                TwoNormalViewHolder twoNormalViewHolder = (TwoNormalViewHolder) holder;
                if (TextUtils.isEmpty(bktjBean.getModelTitle())){
                    twoNormalViewHolder.binding.ivTitle.setVisibility(View.GONE);
                }else {
                    loadImage(bktjBean.getModelTitle(), position,-1,twoNormalViewHolder.binding.ivTitle);
                    twoNormalViewHolder.binding.ivTitle.setVisibility(View.VISIBLE);
                }
                loadImage(bktjBean.getHomePageBktjListVOList().get(0).getThumbUrl(), position,0,twoNormalViewHolder.binding.ivPic1);
                loadImage(bktjBean.getHomePageBktjListVOList().get(1).getThumbUrl(), position,1,twoNormalViewHolder.binding.ivPic2);
                break;
            // These images load through ImageHelper directly, so the adapter gives them no click
            // tag or listener; the swipe container carries the tag instead.
            case 17:
                TwoScrollViewHolder twoScrollViewHolder = (TwoScrollViewHolder) holder;
                ImageHelper.loadImage(context, bktjBean.getHomePageBktjListVOList().get(0).getThumbUrl(), twoScrollViewHolder.binding.ivPic1);
                ImageHelper.loadImage(context, bktjBean.getHomePageBktjListVOList().get(1).getThumbUrl(), twoScrollViewHolder.binding.ivPic2);
                // The tag position_1 points the swipe listener at this row's second child.
                twoScrollViewHolder.binding.viewSwipe.setTag(position + "_" + 1);
                // A recycled row is reset to the first screen, so it does not appear half-swiped
                // from the module it showed before.
                twoScrollViewHolder.binding.viewSwipe.smoothScrollTo(0, 0);
                break;
            case 2:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                if (TextUtils.isEmpty(bktjBean.getModelTitle())){
                    bannerViewHolder.binding.ivTitle.setVisibility(View.GONE);
                }else {
                    loadImage(bktjBean.getModelTitle(), position,-1,bannerViewHolder.binding.ivTitle);
                    bannerViewHolder.binding.ivTitle.setVisibility(View.VISIBLE);
                }
                // The banner needs a list even when the module has none, so an empty list is
                // stored on the module object itself.
                if (bktjBean.getHomePageBktjListVOList() == null) {
                    bktjBean.setHomePageBktjListVOList(new ArrayList<MainDataEntity.ResultBean.BktjBean.HomePageBktjListVOListBean>());
                }
                // A null tag marks a banner that has never been set up. Setup runs once per
                // holder; later binds only swap the pictures through update.
                if (bannerViewHolder.binding.banner.getTag() == null) {
                    bannerViewHolder.binding.banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The listener is created once, so it reads the current row from the
                            // tag rather than keeping the position from its first bind. The
                            // callback's position is the banner page, used here as the child
                            // index.
                            int index = (int) bannerViewHolder.binding.banner.getTag();
                            JumpHelper.jumpActivity(context, JumpHelper.JUMP_MODEL_CHILD, data.get(index).getHomePageBktjListVOList().get(position).getBtype(), data.get(index).getHomePageBktjListVOList().get(position).getParameterJump(), data.get(index).getHomePageBktjListVOList().get(position).getCategoryName());
                        }
                    });
                    // Type 2 always shows circle indicators centred, unlike type 14, which hides
                    // them for a single picture.
                    bannerViewHolder.binding.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    bannerViewHolder.binding.banner.setImageLoader(new HomeGlideImageLoader());
                    bannerViewHolder.binding.banner.setImages(bktjBean.getHomePageBktjListVOList());
                    bannerViewHolder.binding.banner.setBannerAnimation(Transformer.Default);
                    bannerViewHolder.binding.banner.isAutoPlay(false);
                    bannerViewHolder.binding.banner.setDelayTime(3600);
                    bannerViewHolder.binding.banner.setIndicatorGravity(BannerConfig.CENTER);
                    bannerViewHolder.binding.banner.start();
                } else {
                    bannerViewHolder.binding.banner.update(bktjBean.getHomePageBktjListVOList());
                }
                // Set after both branches so the tag always holds the latest row, and its non-null
                // value sends later binds to update.
                bannerViewHolder.binding.banner.setTag(position);
                break;
            case 1:
                OnePicViewHolder onePicViewHolder = (OnePicViewHolder) holder;
                if (TextUtils.isEmpty(bktjBean.getModelTitle())){
                    onePicViewHolder.binding.ivTitle.setVisibility(View.GONE);
                }else {
                    loadImage(bktjBean.getModelTitle(), position,-1,onePicViewHolder.binding.ivTitle);
                    onePicViewHolder.binding.ivTitle.setVisibility(View.VISIBLE);
                }
                loadImage(bktjBean.getHomePageBktjListVOList().get(0).getThumbUrl(), position,0,onePicViewHolder.binding.ivPic1);
                break;
            case 3:
                HomeModelProductListViewHolder homeModelProductListViewHolder = (HomeModelProductListViewHolder) holder;
                if (TextUtils.isEmpty(bktjBean.getModelTitle())){
                    homeModelProductListViewHolder.binding.ivTitle.setVisibility(View.GONE);
                }else {
                    loadImage(bktjBean.getModelTitle(), position,-1,homeModelProductListViewHolder.binding.ivTitle);
                    homeModelProductListViewHolder.binding.ivTitle.setVisibility(View.VISIBLE);
                }
                // The inner RecyclerView keeps its adapter when the holder is recycled. A null
                // adapter means this is the first bind, so the adapter, layout manager and click
                // listener are created once, and later binds only replace the list.
                HomeModelProductListChildAdapter homeModelProductListChildAdapter = (HomeModelProductListChildAdapter) homeModelProductListViewHolder.binding.rvModelProduct.getAdapter();
                if (homeModelProductListChildAdapter == null) {
                    HomeModelProductListChildAdapter homeModelProductListChildAdapter1 =new HomeModelProductListChildAdapter(bktjBean.getHomePageBktjListVOList());
                    homeModelProductListChildAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The clicked product is taken from the adapter's current data, so it
                            // follows setNewData replacements rather than the list given when the
                            // adapter was built.
                            MainDataEntity.ResultBean.BktjBean.HomePageBktjListVOListBean homePageBktjListVOListBean = (MainDataEntity.ResultBean.BktjBean.HomePageBktjListVOListBean) adapter.getData().get(position);

                            Intent intent = new Intent(context, CommodityDetailsActivity.class);
                            // The detail page receives the product id in its string form under the
                            // extra named id.
                            intent.putExtra("id",""+homePageBktjListVOListBean.getProductId());
                            context.startActivity(intent);

                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    // A horizontal layout manager turns the product list into a row that scrolls
                    // sideways.
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    homeModelProductListViewHolder.binding.rvModelProduct.setLayoutManager(linearLayoutManager);
                    homeModelProductListViewHolder.binding.rvModelProduct.setAdapter(homeModelProductListChildAdapter1);
                    // Nested scrolling is disabled so the inner row does not join the outer list's
                    // nested scrolling. Fixed size declares that changes to the items will not
                    // resize the inner view.
                    homeModelProductListViewHolder.binding.rvModelProduct.setNestedScrollingEnabled(false);
                    homeModelProductListViewHolder.binding.rvModelProduct.setHasFixedSize(true);
                }else {
                    homeModelProductListChildAdapter.setNewData(bktjBean.getHomePageBktjListVOList());
                }
                break;
            case 11:
                HomeModelRightTwoLeftOneHolder homeModelRightTwoLeftOneHolder = (HomeModelRightTwoLeftOneHolder) holder;
                if (TextUtils.isEmpty(bktjBean.getModelTitle())){
                    homeModelRightTwoLeftOneHolder.binding.ivTitle.setVisibility(View.GONE);
                }else {
                    loadImage(bktjBean.getModelTitle(), position,-1,homeModelRightTwoLeftOneHolder.binding.ivTitle);
                    homeModelRightTwoLeftOneHolder.binding.ivTitle.setVisibility(View.VISIBLE);
                }
                // Same three-slot pattern as type 7, but through the rounded loader with radius
                // 15.
                loadImageWithRound(bktjBean.getHomePageBktjListVOList().get(0).getThumbUrl(),15, position,0,homeModelRightTwoLeftOneHolder.binding.ivPic1);
                loadImageWithRound(bktjBean.getHomePageBktjListVOList().get(1).getThumbUrl(),15, position,1,homeModelRightTwoLeftOneHolder.binding.ivPic2);
                loadImageWithRound(bktjBean.getHomePageBktjListVOList().get(2).getThumbUrl(),15, position,2,homeModelRightTwoLeftOneHolder.binding.ivPic3);
                break;
            case 12:
                HomeModelOnePicSmallViewHolder homeModelOnePicSmallViewHolder = (HomeModelOnePicSmallViewHolder) holder;
                if (TextUtils.isEmpty(bktjBean.getModelTitle())){
                    homeModelOnePicSmallViewHolder.binding.ivTitle.setVisibility(View.GONE);
                }else {
                    loadImage(bktjBean.getModelTitle(), position,-1,homeModelOnePicSmallViewHolder.binding.ivTitle);
                    homeModelOnePicSmallViewHolder.binding.ivTitle.setVisibility(View.VISIBLE);
                }
                loadImage(bktjBean.getHomePageBktjListVOList().get(0).getThumbUrl(), position,0,homeModelOnePicSmallViewHolder.binding.ivPic1);
                break;
            case 13:
                HomeModelThreePicViewHolder homeModelThreePicViewHolder = (HomeModelThreePicViewHolder) holder;
                if (TextUtils.isEmpty(bktjBean.getModelTitle())){
                    homeModelThreePicViewHolder.binding.ivTitle.setVisibility(View.GONE);
                }else {
                    loadImage(bktjBean.getModelTitle(), position,-1,homeModelThreePicViewHolder.binding.ivTitle);
                    homeModelThreePicViewHolder.binding.ivTitle.setVisibility(View.VISIBLE);
                }
                loadImage(bktjBean.getHomePageBktjListVOList().get(0).getThumbUrl(), position,0,homeModelThreePicViewHolder.binding.ivPic1);
                loadImage(bktjBean.getHomePageBktjListVOList().get(1).getThumbUrl(), position,1,homeModelThreePicViewHolder.binding.ivPic2);
                loadImage(bktjBean.getHomePageBktjListVOList().get(2).getThumbUrl(), position,2,homeModelThreePicViewHolder.binding.ivPic3);
                break;
            case 14:
                BannerViewTwoHolder bannerViewTwoHolder = (BannerViewTwoHolder) holder;
                if (TextUtils.isEmpty(bktjBean.getModelTitle())){
                    bannerViewTwoHolder.binding.ivTitle.setVisibility(View.GONE);
                }else {
                    loadImage(bktjBean.getModelTitle(), position,-1,bannerViewTwoHolder.binding.ivTitle);
                    bannerViewTwoHolder.binding.ivTitle.setVisibility(View.VISIBLE);
                }
                if (bktjBean.getHomePageBktjListVOList() == null) {
                    bktjBean.setHomePageBktjListVOList(new ArrayList<MainDataEntity.ResultBean.BktjBean.HomePageBktjListVOListBean>());
                }
                if (bannerViewTwoHolder.binding.banner.getTag() == null) {
                    bannerViewTwoHolder.binding.banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            int index = (int) bannerViewTwoHolder.binding.banner.getTag();
                            JumpHelper.jumpActivity(context, JumpHelper.JUMP_MODEL_CHILD, data.get(index).getHomePageBktjListVOList().get(position).getBtype(), data.get(index).getHomePageBktjListVOList().get(position).getParameterJump(), data.get(index).getHomePageBktjListVOList().get(position).getCategoryName());
                        }
                    });
                    bannerViewTwoHolder.binding.banner.setImageLoader(new HomeGlideImageLoader());
                    bannerViewTwoHolder.binding.banner.setImages(bktjBean.getHomePageBktjListVOList());
                    bannerViewTwoHolder.binding.banner.isAutoPlay(false);
                    bannerViewTwoHolder.binding.banner.setDelayTime(3600);
                    // Zero or one picture draws no indicator; more pictures show circles. The
                    // choice is repeated on rebind because a recycled holder may have shown a
                    // module with a different picture count.
                    if (data.get(position).getHomePageBktjListVOList().size() <= 1) {
                        bannerViewTwoHolder.binding.banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                    } else {
                        bannerViewTwoHolder.binding.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        bannerViewTwoHolder.binding.banner.setBannerAnimation(Transformer.Default);
                    }
                    bannerViewTwoHolder.binding.banner.setIndicatorGravity(BannerConfig.CENTER);
                    bannerViewTwoHolder.binding.banner.start();
                } else {
                    if (data.get(position).getHomePageBktjListVOList().size() <= 1) {
                        bannerViewTwoHolder.binding.banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                    } else {
                        bannerViewTwoHolder.binding.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        bannerViewTwoHolder.binding.banner.setBannerAnimation(Transformer.Default);
                    }
                    bannerViewTwoHolder.binding.banner.update(bktjBean.getHomePageBktjListVOList());
                }
                bannerViewTwoHolder.binding.banner.setTag(position);
                break;
        }
    }

    /**
     * Writes the click tag under the R.id.on_click key: just the row for a title (pPosition -1),
     * or row_child for a child, so row 4 child 2 gives "4_2". The URL is stored under its own key,
     * so neither overwrites the other or the view's plain tag. The listener is reset on every
     * bind, so recycled views always reach onClick with fresh tags.
     */
    public void loadImage(String url, int position, int pPosition, ImageView imageView) {
        if (pPosition == -1) {
            imageView.setTag(R.id.on_click, "" + position);
        } else {
            imageView.setTag(R.id.on_click, position + "_" + pPosition);
        }
        imageView.setTag(R.id.image_loader_uri, url);
        ImageHelper.loadImage(context,url,imageView);
        imageView.setOnClickListener(this::onClick);

    }

    /**
     * Uses the same tagging and click wiring as loadImage; the only difference is that the image
     * request goes to the rounded loader with the given radius.
     */
    public void loadImageWithRound(String url,int radius, int position,int pPosition,ImageView imageView) {
        if (pPosition == -1) {
            imageView.setTag(R.id.on_click, "" + position);
        } else {
            imageView.setTag(R.id.on_click, position + "_" + pPosition);
        }
        imageView.setTag(R.id.image_loader_uri, url);
        ImageHelper.loadImageWithRound(context,radius,url,imageView);
        imageView.setOnClickListener(this::onClick);
    }

    /**
     * The module's listType doubles as the view type, so RecyclerView only reuses a holder for
     * modules of the same type.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getListType();
    }

    @Override
    public int getItemCount() {
        // The row count equals the number of modules, and each module is one row.
        return data.size();
    }


    /**
     * For image taps, the keyed tag written by loadImage decides the jump. "4_2" opens child 2 of
     * module 4 through the child jump; "4" opens module 4 itself through the banner jump, using
     * the module's own type, parameter and name.
     */
    @Override
    public void onClick(View v) {
        //图片点击：带 "_" 的是模块内图片，否则是模块标题
        if (v instanceof ImageView){
            String tag = (String) v.getTag(R.id.on_click);
            if (tag.contains("_")) {
                // Both parts are parsed as integers, so the tag must be exactly two numbers joined
                // by one underscore.
                int index = Integer.parseInt(tag.split("_")[0]);
                int pIndex = Integer.parseInt(tag.split("_")[1]);
                JumpHelper.jumpActivity(context, JumpHelper.JUMP_MODEL_CHILD, data.get(index).getHomePageBktjListVOList().get(pIndex).getBtype(), data.get(index).getHomePageBktjListVOList().get(pIndex).getParameterJump(), data.get(index).getHomePageBktjListVOList().get(pIndex).getCategoryName());
            } else {
                int index = Integer.parseInt(tag);
                JumpHelper.jumpActivity(context, JumpHelper.JUMP_MODEL_BANNER, data.get(index).getBtype(), data.get(index).getParameterJump(), data.get(index).getCategoryName());
            }
        }else {
            //其他视图点击，跳转商品详情
            String tag = (String) v.getTag();
            // Any other view must carry a plain tag in the form row_child; it opens the commodity
            // detail page using that child's id.
            int index = Integer.parseInt(tag.split("_")[0]);
            int pIndex = Integer.parseInt(tag.split("_")[1]);
            JumpHelper.jumpCommodityDetailsActivity(context,data.get(index).getHomePageBktjListVOList().get(pIndex).getId());
        }
    }



    /**
     * Each holder builds its data-binding object from the item view once, when created, so binds
     * reach child views through the binding fields. onBindViewHolder casts to the holder that
     * matches the module's listType.
     */
    public class OneBigThreeSmallViewHolder extends RecyclerView.ViewHolder {
        ItemHomeModelOneBigTwoSmallBinding binding;
        public OneBigThreeSmallViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class ThreeNormalViewHolder extends RecyclerView.ViewHolder {
        ItemHomeModelThreeNormalBinding binding;
        public ThreeNormalViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class TwoNormalViewHolder extends RecyclerView.ViewHolder {
        ItemHomeModelTwoNormalBinding binding;
        public TwoNormalViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Its binding is used in onCreateViewHolder to size iv2 and attach the swipe listener before
     * any bind happens.
     */
    public class TwoScrollViewHolder extends RecyclerView.ViewHolder {
        ItemHomeModelTwoScrollBinding binding;
        public TwoScrollViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Once set up, the banner's plain tag holds the bound row. A null tag means setup has not yet
     * run for this holder.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        ItemHomeModelBannerBinding binding;
        public BannerViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Same tag rule as the other banner holder; in addition, its indicator style is chosen from
     * the picture count on every bind.
     */
    public class BannerViewTwoHolder extends RecyclerView.ViewHolder {
        ItemHomeModelBannerTwoBinding binding;
        public BannerViewTwoHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class OnePicViewHolder extends RecyclerView.ViewHolder {
        ItemHomeModelOnePicBinding binding;
        public OnePicViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Its inner RecyclerView holds the child adapter that onBindViewHolder creates on the first
     * bind and reuses afterwards.
     */
    public class HomeModelProductListViewHolder extends RecyclerView.ViewHolder {
        ItemHomeModelProductListBinding binding;
        public HomeModelProductListViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class HomeModelRightTwoLeftOneHolder extends RecyclerView.ViewHolder {
        ItemHomeModelOneBigTwoSmallRightBinding binding;
        public HomeModelRightTwoLeftOneHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class HomeModelOnePicSmallViewHolder extends RecyclerView.ViewHolder {
        ItemHomeModelOnePicSmallBinding binding;
        public HomeModelOnePicSmallViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class HomeModelThreePicViewHolder extends RecyclerView.ViewHolder {
        ItemHomeModelThreePicBinding binding;
        public HomeModelThreePicViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Holds the binding whose header background and four small tiles take children 0 to 4.
     */
    public class HomeModelFivePicViewHolder extends RecyclerView.ViewHolder {
        ItemHomeModelFivePicBinding binding;
        public HomeModelFivePicViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
