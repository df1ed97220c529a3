/*
 * Shows one product's detail screen and runs its spec selection, cart, purchase, favourite and
 * share actions. initData posts the product id, stores the parsed result in entity, and then fills
 * the banner, price, services, video, story, image list and buttons before building the spec
 * dialog. The dialog turns the spec header row into a list of column keys and the spec rows into a
 * JSONArray. guigeChcek holds one chosen value per column, and onClickTag, onClickFilter and
 * isExistSku use it to mark each tag as selected, filtered out or out of stock. When every column
 * has a value, getSkuInfo returns the matching row, onSure copies its cols1 value into skuId, and
 * operate decides whether addCar or buyNow then sends skuId and count.
 */
package com.torriro.workshop.view.activity.category;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.GuigeListAdapter;
import com.torriro.workshop.adapter.recycleview.ProductImageAdapter;
import com.torriro.workshop.adapter.recycleview.ProductTagAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.constant.ConstantBase;
import com.torriro.workshop.databinding.ActivityCommodityDetailsBinding;
import com.torriro.workshop.databinding.DialogGuigeBinding;
import com.torriro.workshop.databinding.DialogShareImgBinding;
import com.torriro.workshop.entity.BuyNowResultEntity;
import com.torriro.workshop.entity.CommodityDetailsEntity;
import com.torriro.workshop.entity.ConfirmEntity;
import com.torriro.workshop.entity.GuigeDataEntity;
import com.torriro.workshop.entity.GuigeTopEntity;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.helper.ImageHelper;
import com.torriro.workshop.helper.JumpHelper;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.GlideImageLoader;
import com.torriro.workshop.tool.base.UntilBitmap;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.ImageDetailsActivity;
import com.torriro.workshop.view.base.BaseActivity;
import com.torriro.workshop.view.dialog.DialogProductServe;
import com.torriro.workshop.view.dialog.DialogWidget;
import com.torriro.workshop.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single onClick switch handles every header and bottom-bar view that initView registers with
 * this listener.
 */
public class CommodityDetailsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * This stays null when onCreate restarts the activity from saved state, because it returns
     * before the layout is inflated.
     */
    public ActivityCommodityDetailsBinding binding;

    /**
     * Starts empty and is replaced only by a non-empty "id" extra. It is sent as "id" to the
     * detail request, as "productId" to the favourite request, and inside the share scene and
     * mini-program path strings.
     */
    public String produst_Id = "";

    /**
     * This is null until the detail response arrives. The click handlers, share permission
     * callback and initGuige all read entity.getResult(), so most of them return early while
     * entity is null.
     */
    public CommodityDetailsEntity entity;

    /**
     * Both adapters start with null data and are filled with setNewData once the detail response
     * has been parsed.
     */
    private ProductTagAdapter tagAdapter;
    private ProductImageAdapter imageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the activity does not rebuild its views from the bundle. It copies the
        // saved id into its own intent, finishes, and starts a fresh instance with that intent.
        // The return skips all view setup for the instance that is closing.
        if (savedInstanceState != null) {
            produst_Id = savedInstanceState.getString("id");
            Intent in = getIntent();
            in.putExtra("id", produst_Id);
            finish();
            startActivity(in);
            return;
        }
        // The extra replaces the empty default only when it is non-empty, so a blank extra leaves
        // produst_Id as "".
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("id")))
            produst_Id = getIntent().getStringExtra("id");
        // Pan mode moves the window up for the keyboard instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // binding must be set here because initPlayer, initView and the request callbacks all read
        // it.
        binding = DataBindingUtil.setContentView(context, R.layout.activity_commodity_details);
        // The player is configured before initData, whose response may call video.start. The cart
        // badge request runs separately from the detail request.
        initPlayer();
        initView();
        initData();
        getCarNum();
    }

    @Override
    public void setTag() {
        tag = "productDetail";
    }

    /**
     * The player starts muted, does not loop and waits for an explicit start call. Tapping the
     * video only pauses it.
     */
    public void initPlayer() {
        binding.video.setMute(true);
        binding.video.setLoop(false);
        binding.video.setAutoPlay(false);
        binding.video.setOnScreenClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.video.pause();
            }
        });
    }

    private void initView() {
        // The back arrow closes the screen directly instead of going through onClick.
        binding.titleLeft.setOnClickListener((v) -> finish());
        binding.btnAdd.setOnClickListener(this);
        binding.btnBuy.setOnClickListener(this);
        binding.ivCar.setOnClickListener(this);
        binding.ivKefu.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.ivLike.setOnClickListener(this);
        binding.viewServe.setOnClickListener(this);
        binding.viewSelectSize.setOnClickListener(this);

        // The tag list scrolls horizontally and the detail image list vertically.
        tagAdapter = new ProductTagAdapter(null);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTag.setLayoutManager(manager1);
        binding.rvTag.setAdapter(tagAdapter);


        imageAdapter = new ProductImageAdapter(null);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvImage.setLayoutManager(manager2);
        binding.rvImage.setAdapter(imageAdapter);
        // The image list does not run its own nested scrolling, and fixed size tells the
        // RecyclerView that adapter changes won't resize it.
        binding.rvImage.setHasFixedSize(true);
        binding.rvImage.setNestedScrollingEnabled(false);

    }

    /**
     * A logged-out user stops here. Request code 8 ties the storage request to
     * PermissionSuccess_STORAGE and PermissionFail_STORAGE, which PermissionGen calls through
     * onRequestPermissionsResult.
     */
    private void doShare() {
        if (!UntilUser.isLogin(context, true)) return;
        PermissionGen.with(this)
                .addRequestCode(8)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "id" matches what onCreate reads back from savedInstanceState.
        outState.putString("id", produst_Id);
    }

    /**
     * Zero or a negative count hides the badge. A count of 3 shows the text "3".
     */
    public void setCarNum(int num) {
        if (num <= 0) {
            binding.tvCarNum.setVisibility(View.GONE);
        } else {
            binding.tvCarNum.setVisibility(View.VISIBLE);
            binding.tvCarNum.setText(num + "");
        }
    }


    public void getCarNum() {

        // Logged-out users get an empty badge and no request is sent.
        if (!UntilUser.isLogin(this, false)) {
            setCarNum(0);
            return;
        }

        Map<String, String> map = new HashMap<>();

        // The user info request carries an empty parameter map, and its cart count feeds the
        // badge.
        HttpPost(ConstanUrl.user_info, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String return_value) {
                // Returns without touching views if the screen is already closing.
                if (isFinishing()) return;

                UserEntity entity = new Gson().fromJson(return_value, UserEntity.class);
                // Storing the fresh user info means initPrice and the share code read the updated
                // VIP type, id and name through UntilUser.getInfo.
                UntilUser.setInfo(entity);

                setCarNum(entity.getResult().getUserShopingCarNum());
            }

            @Override
            public void onError(String msg, String code) {
                // A failed request clears the badge instead of leaving an older count.
                setCarNum(0);
            }
        });

    }

    public void initData() {
        // The matching dismissLoading runs at the end of onResponse and at the start of onError.
        showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("id", produst_Id);

        HttpPost(ConstanUrl.productDetail, map, new UntilHttp.CallBack() {
                    @Override
                    public void onResponse(String result, String return_value) {

                        if (isFinishing()) return;

                        // The init methods below read this field instead of taking a parameter, so
                        // the assignment must come first.
                        entity = new Gson().fromJson(return_value, CommodityDetailsEntity.class);
                        initBanner();
                        initPrice();
                        initServe();
                        initVideo();
                        initStory();
                        // Replaces the product image list with the images from this response.
                        imageAdapter.setNewData(entity.getResult().getProductImgsList());
                        // The favourite icon follows the server flag, and collecet later flips
                        // both together.
                        if (entity.getResult().isCollectMark()) {
                            binding.ivLike.setImageResource(R.mipmap.lw_like);
                        } else {
                            binding.ivLike.setImageResource(R.mipmap.lw_unlike);
                        }

                        // Only status 1 enables buying. Any other status shows the status text and
                        // icon and disables both buttons.
                        if (entity.getResult().getStatus() == 1) {
                            binding.tvStatus.setVisibility(View.GONE);
                            binding.ivStatus.setVisibility(View.GONE);
                            binding.btnBuy.setEnabled(true);
                            // When the cart is allowed, the buy button keeps its layout text.
                            // Otherwise the cart button is disabled and the buy label depends on
                            // customType: 0 gives the plain buy text, and any other value gives
                            // the custom text.
                            if (entity.getResult().isUseCar()) {
                                binding.btnAdd.setEnabled(true);
                            } else {
                                binding.btnAdd.setEnabled(false);
                                if (entity.getResult().getCustomType() == 0) {
                                    binding.btnBuy.setText("立即购买");
                                } else {
                                    binding.btnBuy.setText("立即定制");
                                }
                            }
                        } else {
                            binding.tvStatus.setVisibility(View.VISIBLE);
                            binding.ivStatus.setVisibility(View.VISIBLE);
                            binding.btnAdd.setEnabled(false);
                            binding.btnBuy.setEnabled(false);
                        }
                        // Builds the spec dialog and the "select spec" summary up front without
                        // showing it. The buttons show the dialog later.
                        initGuige();
                        dismissLoading();
                    }

                    @Override
                    public void onError(String msg, String code) {
                        dismissLoading();
                        // The loader is dismissed even when the screen is closing, but the message
                        // is shown only while the screen and its view tree still exist.
                        if (isFinishing()) return;
                        if (binding == null || binding.getRoot() == null) return;
                        Toast(msg);
                    }
                }
        );
    }

    /**
     * The section is hidden when the story object is missing or its content is empty.
     */
    private void initStory() {
        if (entity.getResult().getStory() == null || TextUtils.isEmpty(entity.getResult().getStory().getStoryContent())) {
            binding.viewStory.setVisibility(View.GONE);
        } else {
            binding.tvStory.setText(FormatUtils.getObject(entity.getResult().getStory().getStoryContent()));
            binding.viewStory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without a video URL the section is hidden and the player paused. Otherwise playback starts
     * with the URL, the cover image URL and the fixed argument "0".
     */
    private void initVideo() {
        if (TextUtils.isEmpty(entity.getResult().getVideoUrl())) {
            binding.viewVideo.setVisibility(View.GONE);
            binding.video.pause();
        } else {
            binding.viewVideo.setVisibility(View.VISIBLE);
            binding.video.start(entity.getResult().getVideoUrl(), entity.getResult().getVideoPicUrl(), "0");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both onPause and onStop release the player with onDestroy, so playback has to be started
        // again in onResume.
        if (binding.video != null) binding.video.onDestroy();
    }

    @Override
    protected void onStop() {
        if (binding != null) {
            if (binding.video != null) binding.video.onDestroy();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            // onDestroyView is called only here, after the earlier onDestroy calls in onPause and
            // onStop.
            if (binding.video != null) binding.video.onDestroyView();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback on every resume once a product with a video URL has loaded, because
        // pausing released the player.
        binding.video.onResume();
        if (binding == null) return;
        if (entity == null || entity.getResult() == null || TextUtils.isEmpty(entity.getResult().getVideoUrl())) return;
        binding.video.start(entity.getResult().getVideoUrl(), entity.getResult().getVideoPicUrl(), "0");
    }

    /**
     * Serve titles are joined with "." and the trailing dot is removed, so ["A","B"] becomes
     * "A.B." and then "A.B". An empty or null list hides the row, so the delete never runs on an
     * empty buffer.
     */
    private void initServe() {
        StringBuffer sb = new StringBuffer();
        if (entity.getResult().getServeList() == null || entity.getResult().getServeList().size() == 0) {
            binding.viewServe.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < entity.getResult().getServeList().size(); i++) {
                sb.append(entity.getResult().getServeList().get(i).getTitle() + ".");
            }
            sb.delete(sb.length() - 1, sb.length());
            binding.tvServe.setText(sb.toString());
            binding.viewServe.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The price is formatted and split at its dot into whole and decimal parts, and prices[1]
     * requires the formatted text to contain that dot. For example, "128.00" shows "128" with
     * empty decimals, while "128.50" shows "128." and "50".
     */
    private void initPrice() {

        binding.tvProductId.setText("ID："+FormatUtils.getObject(entity.getResult().getId()));

        String[] prices = FormatUtils.getMoney(entity.getResult().getPrice()).split("\\.");

        if (prices[1].equals("00")) {
            binding.tvPriceFront.setText(prices[0]);
            binding.tvPriceBehind.setText("");
        } else {
            binding.tvPriceFront.setText(prices[0] + ".");
            binding.tvPriceBehind.setText(prices[1]);
        }

        // The savings line is shown only to logged-in users. VIP type 0, or any value outside 1 to
        // 6, hides it. Type 1 may append a suffix chosen by dwjVipType 1, 2 or 4.
        if (UntilUser.isLogin(context, false)) {
            String title = "";
            if (UntilUser.getInfo().getUserInfo().getVipType() == 0) {
                binding.tvPriceProfit.setVisibility(View.GONE);
            } else if (UntilUser.getInfo().getUserInfo().getVipType() == 1) {
                binding.tvPriceProfit.setVisibility(View.VISIBLE);
                title = "VIP";
                if (UntilUser.getInfo().getUserInfo().getDwjVipType() == 1) {
                    title = "VIP(帝王酒联合创始人)";
                } else if (UntilUser.getInfo().getUserInfo().getDwjVipType() == 2) {
                    title = "VIP(帝王酒创始人)";
                } else if (UntilUser.getInfo().getUserInfo().getDwjVipType() == 4) {
                    title = "VIP(帝王酒市代)";
                }
            } else if (UntilUser.getInfo().getUserInfo().getVipType() == 2) {
                binding.tvPriceProfit.setVisibility(View.VISIBLE);
                title = "创业合伙人";
            } else if (UntilUser.getInfo().getUserInfo().getVipType() == 3) {
                binding.tvPriceProfit.setVisibility(View.VISIBLE);
                title = "区级代理";
            } else if (UntilUser.getInfo().getUserInfo().getVipType() == 4) {
                binding.tvPriceProfit.setVisibility(View.VISIBLE);
                title = "市级代理";
            } else if (UntilUser.getInfo().getUserInfo().getVipType() == 5) {
                binding.tvPriceProfit.setVisibility(View.VISIBLE);
                title = "省级代理";
            } else if (UntilUser.getInfo().getUserInfo().getVipType() == 6) {
                binding.tvPriceProfit.setVisibility(View.VISIBLE);
                title = "异业联盟";
            } else {
                binding.tvPriceProfit.setVisibility(View.GONE);
            }
            // The text is set even when the line is hidden. Savings are price minus yhPrice, so a
            // price of 100 and a yhPrice of 80 format the value 20.
            binding.tvPriceProfit.setText(title + "立省￥" + FormatUtils.getMoney(entity.getResult().getPrice() - entity.getResult().getYhPrice()));
        } else {
            binding.tvPriceProfit.setVisibility(View.GONE);
        }

        binding.tvLinePrice.setText("￥" + FormatUtils.getMoney(entity.getResult().getUnderlinedPrice()));
        // The strikethrough flag is OR-ed onto the existing paint flags so the other flags stay in
        // place.
        binding.tvLinePrice.getPaint().setFlags(binding.tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tagAdapter.setNewData(entity.getResult().getTags());
        binding.tvIntro.setText(FormatUtils.getObject(entity.getResult().getTitle()));
    }

    private void initBanner() {

        // A null banner list is replaced with an empty list, so later size() calls here, in
        // setGuideContent and in share work on a list.
        if (entity.getResult().getProductBannerList() == null) entity.getResult().setProductBannerList(new ArrayList<>());

        List<CharSequence> imgs = new ArrayList<>();

        for (int i = 0; i < entity.getResult().getProductBannerList().size(); i++) {
            imgs.add(entity.getResult().getProductBannerList().get(i).getImgUrl());
        }

        // The banner's view tag marks whether it has been set up. The first load configures and
        // starts it, and later loads only swap in the new images.
        if (binding.viewBanner.getTag() == null) {
            binding.viewBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                    // The URL list is rebuilt from entity at click time, so it reflects the latest
                    // product rather than the list captured at setup.
                    ArrayList<CharSequence> imgs = new ArrayList<>();

                    for (int i = 0; i < entity.getResult().getProductBannerList().size(); i++) {
                        imgs.add(entity.getResult().getProductBannerList().get(i).getImgUrl());
                    }

                    Intent in = new Intent(CommodityDetailsActivity.this, ImageDetailsActivity.class);
                    in.putCharSequenceArrayListExtra("info", imgs);
                    // The full list and the tapped position are passed so the viewer opens at the
                    // tapped image.
                    in.putExtra("index", position);
                    startActivity(in);
                }
            });
            binding.viewBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            binding.viewBanner.setImageLoader(new GlideImageLoader());
            binding.viewBanner.setImages(imgs);
            binding.viewBanner.setBannerAnimation(Transformer.Default);
            binding.viewBanner.isAutoPlay(true);
            // The banner advances every 3600 ms.
            binding.viewBanner.setDelayTime(3600);
            binding.viewBanner.setIndicatorGravity(BannerConfig.CENTER);
            binding.viewBanner.start();
        } else {
            binding.viewBanner.update(imgs);
        }

        // Any non-null tag sends later calls to the update branch.
        binding.viewBanner.setTag(0);
    }


    // 规格选择弹框
    private DialogGuigeBinding guigeBinding;
    /**
     * Non-null once a dialog has been built, after which the purchase buttons show this instance
     * instead of calling initGuige again.
     */
    private Dialog guigeDialog;
    //规格类型数据
    private List<GuigeTopEntity> guigeTopList = new ArrayList<>();
    //规格数据
    private GuigeDataEntity guigeEntity;
    /**
     * Holds one entry per spec column in guigeTopList order. An empty string means that column has
     * no choice, and getSkuInfo needs every entry non-empty.
     */
    private List<String> guigeChcek = new ArrayList<>();
    /**
     * The rows read here use cols1 as the SKU id, cols2 as the image, cols3 and above as spec
     * values, and "price", "xyPrice" and "kc" as prices and stock.
     */
    private JSONArray jsonArray;// 规格数据
    private GuigeListAdapter guigeListAdapter;//规格列表适配器

    /**
     * Stops with a message when the header list is null or empty or the data list is empty, so no
     * dialog is built.
     */
    private void initGuige() {


        if (entity.getResult().getMallSpecTopList() == null || entity.getResult().getMallSpecTopList().size() == 0 || entity.getResult().getMallSpecDataList().size() == 0) {
            Toast("商品规格参数有误");
            return;
        }

        Gson gson = new Gson();
        // The first header row is serialized and reparsed so its columns can be read by computed
        // key names.
        String json = gson.toJson(entity.getResult().getMallSpecTopList().get(0));
        try {
            JSONObject jsonObject = new JSONObject(json);
            guigeTopList.clear();
            // Checks keys cols3 through cols19 and keeps those with a non-empty title. For
            // example, {cols3:"Color", cols4:"Size", cols5:""} gives two columns keyed cols3 and
            // cols4. The keys cols1 and cols2 are read elsewhere as the SKU id and image.
            for (int i = 3; i < 20; i++) {

                if (jsonObject.has("cols" + i)) {
                    if (!TextUtils.isEmpty(jsonObject.getString("cols" + i))) {
                        String key = "cols" + i;
                        GuigeTopEntity topEntity = new GuigeTopEntity();
                        topEntity.setKey(key);
                        topEntity.setTitle(jsonObject.getString(key));
                        guigeTopList.add(topEntity);
                    }
                }
            }

            binding.tvSelectSize.setText("请选择规格数量");

            // With no spec columns, the method returns before building a dialog, so guigeDialog
            // stays null.
            if (guigeTopList.size() == 0) {
                Toast("无可选规格");
                return;
            }
        } catch (Exception e) {
            Toast(e.getMessage());
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_guige, null);
        guigeBinding = DataBindingUtil.bind(view);
        guigeDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        // The dialog's content height comes from the dp_500 dimension resource.
        guigeDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) this.getResources().getDimension(R.dimen.dp_500)));
        guigeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        guigeBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guigeDialog.dismiss();
            }
        });

        initDialog(guigeDialog);


        // Confirming goes through onSure, which checks for a complete selection before acting on
        // operate.
        guigeBinding.tvSure.setOnClickListener((v) -> onSure());

        // Selection state is reset on each build. Each selectIndexs entry holds -1 while its
        // column has no in-stock value, the index of its only in-stock value, or -2 once a second
        // in-stock value appears.
        guigeEntity = new GuigeDataEntity();
        guigeChcek = new ArrayList<>();
        int[] selectIndexs = new int[guigeTopList.size()];
        List<GuigeDataEntity.Entity> datas = new ArrayList<>();
        //解析规格数据
        Gson gson2 = new Gson();
        String json2 = gson2.toJson(entity.getResult().getMallSpecDataList());

        try {

            jsonArray = new JSONArray(json2);

            // Builds one tag group per spec column from the values found in every data row.
            for (int i = 0; i < guigeTopList.size(); i++) {
                selectIndexs[i] = -1;
                GuigeDataEntity.Entity entity = new GuigeDataEntity.Entity();

                List<String> ts = new ArrayList<>();
                List<GuigeDataEntity.Entity.TagEntity> s = new ArrayList<>();
                LinkedHashSet<String> hs = new LinkedHashSet<>();

                // Maps each value's text to the total stock of the rows that carry it.
                HashMap<String, Integer> map = new HashMap<>();

                // 从列数据中取出所有字段
                for (int j = 0; j < jsonArray.length(); j++) {
                    //判断库存，再放入hs中去去重
                    int kucun = checkKuchu(jsonArray.getJSONObject(j));
                    // Rows that share a value add up their stock. Two "Red" rows with kc 3 and kc
                    // 0 give Red a total of 3.
                    if (map.containsKey(jsonArray.getJSONObject(j).get(guigeTopList.get(i).getKey()))) {
                        kucun += map.get(jsonArray.getJSONObject(j).get(guigeTopList.get(i).getKey()));
                    }
                    map.put(jsonArray.getJSONObject(j).get(guigeTopList.get(i).getKey()) + "", kucun);
                    // LinkedHashSet drops repeated values and keeps the order in which they first
                    // appear in the rows.
                    hs.add(jsonArray.getJSONObject(j).get(guigeTopList.get(i).getKey()) + "");
                }
                ts.addAll(hs);

                for (int j = 0; j < ts.size(); j++) {

                    GuigeDataEntity.Entity.TagEntity e = new GuigeDataEntity.Entity.TagEntity();
                    // A value with zero total stock gets status 3. The code uses 0 for selectable,
                    // 1 for selected, 2 for not combinable with other choices, and 3 for no stock.
                    if (map.get(ts.get(j)) == 0) {
                        e.setStatus(3);
                    } else {
                        e.setStatus(0);
                        if (selectIndexs[i] == -1) {
                            selectIndexs[i] = j;
                        } else {
                            selectIndexs[i] = -2;
                        }
                    }

                    e.setTitle(ts.get(j));
                    s.add(e);
                }
                entity.setList(s);
                entity.setTop(guigeTopList.get(i).getTitle());
                datas.add(entity);
                // Each column starts with an empty choice.
                guigeChcek.add("");
                guigeEntity.setEntityList(datas);


            }

            //判断是否是单一商品
            int num = 0;
            // num counts the leading columns that have exactly one in-stock value and stops at the
            // first column with none or several. It equals the column count only when every column
            // has a single option. For example, [0, -2] gives num 1.
            for (int i = 0; i < selectIndexs.length; i++) {
                if (selectIndexs[i] == -1 || selectIndexs[i] == -2) {
                    break;
                } else {
                    num++;
                }
            }

            // When every column has a single option, those options are marked selected and
            // recorded in guigeChcek, and the summary is filled from the matching row. Otherwise
            // the partial summary is shown.
            if (num == selectIndexs.length) {
                for (int i = 0; i < selectIndexs.length; i++) {
                    guigeEntity.getEntityList().get(i).getList().get(selectIndexs[i]).setStatus(1);
                    guigeChcek.set(i, guigeEntity.getEntityList().get(i).getList().get(selectIndexs[i]).getTitle() + "");
                }
                setGuideContent(getSkuInfo());
            } else {
                setGuideContent(null);
            }

            // The adapter and its tag listener are created only on the first build.
            if (guigeListAdapter == null) {

                guigeListAdapter = new GuigeListAdapter(guigeEntity.getEntityList());
                LinearLayoutManager manager1 = new LinearLayoutManager(this);
                manager1.setOrientation(LinearLayoutManager.VERTICAL);
                guigeBinding.listview.setLayoutManager(manager1);
                guigeBinding.listview.setAdapter(guigeListAdapter);
                guigeBinding.listview.setHasFixedSize(true);
                guigeBinding.listview.setNestedScrollingEnabled(false);

                guigeListAdapter.setOnTagCheckedListener((p, title) -> {
                    onClickTag(p, title);
                });
            }

            //只有一个尺寸
            if (num == selectIndexs.length) {

                String temp = guigeChcek.get(guigeChcek.size() - 1);
                guigeChcek.set(guigeChcek.size() - 1, "");

                onClickTag(guigeChcek.size() - 1, temp);

            }

            // The minus button stops at 1 and the plus button stops at 999. count is the field
            // that addCar and buyNow send as "num".
            guigeBinding.ivReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (count > 1) {
                        count -= 1;
                        guigeBinding.edtNum.setText(count + "");
                    }
                }
            });

            guigeBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (count < 999) {
                        count += 1;
                        guigeBinding.edtNum.setText(count + "");
                    }
                }
            });

            guigeBinding.edtNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // An empty field is reset to "1". Values above 999 or below 1 are clamped. Each
                // setText inside this listener runs afterTextChanged again with an in-range value,
                // which then stores count.
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 0) {
                        guigeBinding.edtNum.setText("1");
                    } else {
                        if (Integer.parseInt(s.toString()) > 999) {
                            count = 999;
                            guigeBinding.edtNum.setText(count + "");
                        } else if (Integer.parseInt(s.toString()) < 1) {
                            count = 1;
                            guigeBinding.edtNum.setText(count + "");
                        } else {
                            count = Integer.parseInt(s.toString());
                        }
                    }
                }
            });
            guigeListAdapter.notifyDataSetChanged();
            // The field shows the current count, so a rebuilt dialog keeps the quantity chosen
            // earlier.
            guigeBinding.edtNum.setText(count + "");
        } catch (Exception e) {
            Toast(e.getMessage());
        }
    }


    /**
     * view_select_size sets -1, so confirming then only closes the dialog after recording skuId.
     */
    int operate = -1;//0添加购物车  1立即购买

    /**
     * A null row means some column is unchosen or no row matches every choice.
     */
    private void onSure() {
        JSONObject jsonObject = getSkuInfo();
        if (jsonObject == null) {
            Toast("请选择规格");
            return;
        }
        try {
            if (jsonObject == null) {
                Toast("请选择规格");
                return;
            }

            // The matched row's cols1 value is the SKU id sent by addCar and buyNow.
            skuId = jsonObject.getString("cols1");
        } catch (Exception e) {
            Toast(e.getMessage());
            if (guigeDialog != null) {
                guigeDialog.dismiss();
            }
        }

        // Sends the cart or purchase request chosen by the button that opened the dialog, then
        // closes the dialog.
        if (operate == 0) {
            addCar();
        } else if (operate == 1) {
            buyNow();
        }

        guigeDialog.dismiss();
    }

    /**
     * A null row shows the partial choices and copies prices from the main screen. A row shows
     * that SKU's own prices, image and full choice list.
     */
    public void setGuideContent(JSONObject jsonObject) {
        if (jsonObject == null) {
            binding.tvSelectSize.setText("请选择规格数量");
            String s = "";
            // Partial choices are joined with spaces and the last character is dropped, so
            // ["Red",""] becomes "Red " and then "Red".
            for (int i = 0; i < guigeChcek.size(); i++) {
                if (!TextUtils.isEmpty(guigeChcek.get(i))) s = s + guigeChcek.get(i) + " ";
            }
            if (TextUtils.isEmpty(s)) {
                guigeBinding.tvHasSelectSize.setText("请选择规格数量");
            } else {
                guigeBinding.tvHasSelectSize.setText(s.substring(0, s.length() - 1));
            }
            // The first banner image stands in until a full SKU with its own cols2 image is
            // chosen.
            if (entity.getResult().getProductBannerList().size() > 0) {
                LoadImage(guigeBinding.iv, entity.getResult().getProductBannerList().get(0).getImgUrl());
            }
            guigeBinding.tvPriceFront.setText("￥" + binding.tvPriceFront.getText().toString());
            guigeBinding.tvPriceBehind.setText(binding.tvPriceBehind.getText().toString());
            guigeBinding.tvOriginalPrice.setText("原价￥" + FormatUtils.getMoney(entity.getResult().getPrice()));
            guigeBinding.tvLinePrice.setText(binding.tvLinePrice.getText().toString());
            guigeBinding.tvLinePrice.getPaint().setFlags(guigeBinding.tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvSelectSize.setText("请选择规格数量");
        } else {

            try {

                // An empty xyPrice, or price below, is treated as "0.00". xyPrice is the large
                // displayed price, and "price" fills the original-price line.
                String price = jsonObject.getString("xyPrice");

                if (TextUtils.isEmpty(price)) {
                    price = "0.00";
                }

                String[] prices = FormatUtils.getMoney(Double.parseDouble(price.trim())).split("\\.");

                // Splits the same way as initPrice, so a formatted "59.00" shows "￥59" with empty
                // decimals.
                if (prices[1].equals("00")) {
                    guigeBinding.tvPriceBehind.setText("");
                    guigeBinding.tvPriceFront.setText("￥" + prices[0]);
                } else {
                    guigeBinding.tvPriceBehind.setText(prices[1]);
                    guigeBinding.tvPriceFront.setText("￥" + prices[0] + ".");
                }

                String price2 = jsonObject.getString("price");

                if (TextUtils.isEmpty(price2)) {
                    price2 = "0.00";
                }

                guigeBinding.tvOriginalPrice.setText("原价￥" + FormatUtils.getMoney(Double.parseDouble(price2)));
                guigeBinding.tvLinePrice.setText(binding.tvLinePrice.getText().toString());
                guigeBinding.tvLinePrice.getPaint().setFlags(guigeBinding.tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ImageHelper.loadImage(this, jsonObject.getString("cols2"), guigeBinding.iv);
                String s = "";

                // Lists the row's value for every column, for example "Red M" after the trailing
                // space is removed.
                for (int i = 0; i < guigeTopList.size(); i++) {
                    s = s + jsonObject.getString(guigeTopList.get(i).getKey()) + " ";
                }

                guigeBinding.tvHasSelectSize.setText("已选择 " + s.substring(0, s.length() - 1));
                binding.tvSelectSize.setText("已选择 " + s.substring(0, s.length() - 1));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    //手动过滤
    public void onClickFilter(int index, String check) {
        // Builds vs with one slot per column. For each in-stock row whose value in column index
        // equals check, each other column appends that row's value, comma-separated, when
        // isExistSku accepts it. The clicked column's own slot stays "".
        try {
            List<String> vs = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getJSONObject(i).getString(guigeTopList.get(index).getKey()).equals(check)) {

                    if (checkKuchu(jsonArray.getJSONObject(i)) <= 0) {
                        continue;
                    }

                    for (int j = 0; j < guigeTopList.size(); j++) {
                        if (j != index) {
                            if (isExistSku(j, jsonArray.getJSONObject(i).getString(guigeTopList.get(j).getKey()))) {//判断规格可用
                                // Slots are added in column order only while j equals vs.size(),
                                // so the first matching row creates every slot and later rows
                                // append to them.
                                if (j == vs.size()) {
                                    vs.add(jsonArray.getJSONObject(i).getString(guigeTopList.get(j).getKey()));
                                } else {
                                    String s = vs.get(j);
                                    s = s + "," + jsonArray.getJSONObject(i).getString(guigeTopList.get(j).getKey());
                                    vs.set(j, s);
                                }
                            } else {
                                if (j == vs.size()) {
                                    vs.add("");
                                }
                            }
                        } else {
                            if (j == vs.size()) {
                                vs.add("");
                            } else {
                                vs.set(j, "");
                            }
                        }
                    }

                }
            }


            // Every other column's tags missing from its comma list become status 2, but status 3
            // stays. If no in-stock row matched, vs is empty and every non-out-of-stock tag in the
            // other columns becomes 2.
            for (int i = 0; i < guigeEntity.getEntityList().size(); i++) {

                if (i != index) {
                    for (int j = 0; j < guigeEntity.getEntityList().get(i).getList().size(); j++) {
                        GuigeDataEntity.Entity.TagEntity e = guigeEntity.getEntityList().get(i).getList().get(j);
                        if (vs.size() == 0) {
                            if (e.getStatus() != 3) {
                                e.setStatus(2);
                            }
                        } else {

                            // Titles are compared exactly against the comma-split entries, and k
                            // ends at ts.length only when no entry matched.
                            String[] ts = vs.get(i).split(",");
                            int k = 0;
                            for (k = 0; k < ts.length; k++) {
                                if (e.getTitle().equals(ts[k])) {
                                    break;
                                }
                            }

                            if (k == ts.length) {
                                if (e.getStatus() != 3) {
                                    e.setStatus(2);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping the chosen value of a column clears it, and tapping any other value replaces it.
     */
    public void onClickTag(int index, String check) {

        if (guigeChcek.get(index).equals(check)) {
            guigeChcek.set(index, "");
        } else {
            guigeChcek.set(index, check);
        }

        String s = "";

        for (int i = 0; i < guigeEntity.getEntityList().size(); i++) {
            for (int j = 0; j < guigeEntity.getEntityList().get(i).getList().size(); j++) {
                //判断不是库存不足
                if (guigeEntity.getEntityList().get(i).getList().get(j).getStatus() != 3) {
                    guigeEntity.getEntityList().get(i).getList().get(j).setStatus(0);
                }

                if (guigeEntity.getEntityList().get(i).getList().get(j).getTitle().equals(guigeChcek.get(i))) {
                    s = s + guigeChcek.get(i) + " ";
                    guigeEntity.getEntityList().get(i).getList().get(j).setStatus(1);
                }
            }
        }

        // The filter runs from the clicked column if it is still chosen, then from each other
        // chosen column, and the status-2 marks from all of them add up.
        if (!TextUtils.isEmpty(guigeChcek.get(index))) {
            onClickFilter(index, check);
        }

        for (int i = 0; i < guigeTopList.size(); i++) {
            if (i != index) {
                if (!TextUtils.isEmpty(guigeChcek.get(i))) {
                    onClickFilter(i, guigeChcek.get(i));
                }
            }
        }

        guigeListAdapter.notifyDataSetChanged();

        // Refreshes the summary from the full SKU row, or from null while any column is still
        // unchosen.
        setGuideContent(getSkuInfo());

    }

    /**
     * 当前选中规格的对象
     */
    private JSONObject getSkuInfo() {
        // Returns null if any column is unchosen.
        for (int i = 0; i < guigeChcek.size(); i++) {
            if (TextUtils.isEmpty(guigeChcek.get(i))) {
                return null;
            }
        }

        try {
            // Each row gets a counter "nnn" of columns whose value equals the current choice. The
            // first row whose counter equals the column count is returned. With the choices [Red,
            // M], a row {cols3:Red, cols4:M} reaches "2" and is returned.
            List<Map> list = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                Map<String, String> map_index = new HashMap<>();
                map_index.put("index", "" + i);
                map_index.put("nnn", "0");
                list.add(map_index);
            }

            //底层匹配，与查
            for (int i = 0; i < jsonArray.length(); i++) {
                for (int j = 0; j < guigeTopList.size(); j++) {
                    if (jsonArray.getJSONObject(i).getString(guigeTopList.get(j).getKey()).
                            equals(guigeChcek.get(j))) {
                        int nnn = Integer.parseInt(list.get(i).get("nnn").toString()) + 1;
                        list.get(i).put("nnn", nnn + "");
                    }
                }
            }

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("nnn").equals(guigeTopList.size() + "")) {
                    return jsonArray.getJSONObject(Integer.parseInt(list.get(i).get("index") + ""));
                }
            }

        } catch (Exception e) {
            // On a JSON error the message is logged and the method falls through to null.
            Log(e.getMessage());
        }

        return null;
    }

    //判断sku是否存在,同时有库存
    private boolean isExistSku(int canshu, String value) {

        // Copies the current choices and replaces column canshu with the candidate value. The
        // check then looks for any row that matches every non-empty entry and has stock above 0.
        // For example, the choices ["", "M"] with column 0 set to "Red" need a stocked row with
        // Red and M.
        List<String> mChagqu = new ArrayList<>();

        for (int i = 0; i < guigeChcek.size(); i++) {
            mChagqu.add(guigeChcek.get(i) + "");
        }

        //组合选择
        mChagqu.set(canshu, value);
        try {

            for (int i = 0; i < jsonArray.length(); i++) {
                int j;
                for (j = 0; j < guigeTopList.size(); j++) {
                    // Unchosen columns match any value.
                    if (TextUtils.isEmpty(mChagqu.get(j))) {
                        continue;
                    }

                    if (!jsonArray.getJSONObject(i).getString(guigeTopList.get(j).getKey()).
                            equals(mChagqu.get(j))) {
                        break;
                    }
                }

                // The loop reached the end only if no non-empty entry mismatched, and such a row
                // counts only when it has stock.
                if (j == guigeTopList.size()) {
                    //有库存没
                    if (checkKuchu(jsonArray.getJSONObject(i)) <= 0) {
                        continue;
                    } else {
                        return true;
                    }

                }
            }

        } catch (Exception e) {

        }

        return false;

    }

    /**
     * Set by onSure from the matched row's cols1 value.
     */
    public String skuId = "";//选中的skuID
    /**
     * Kept between 1 and 999 by the dialog's buttons and text listener.
     */
    public int count = 1;//购买数量

    /**
     * 当前规格的库存值 kc，没有 kc 时按 99 计
     */
    public int checkKuchu(JSONObject object) {

        // Returns kc as an int when the key exists and passes FormatUtils.isNull, returns 99 when
        // it is absent or fails that check, and returns 0 only when reading the key throws
        // JSONException.
        try {
            if (object.has("kc")) {
                if (!FormatUtils.isNull(object.getString("kc"))) {
                    return Integer.parseInt(object.getString("kc"));
                }
            }
            return 99;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return 0;
    }


    /**
     * Puts the dialog at full width with the slide animation style, hides the keyboard at first,
     * and resizes the window when the keyboard opens.
     */
    private void initDialog(Dialog dialog) {
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setWindowAnimations(R.style.Dialog_animstyle);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0;//设置x坐标
        // y is the display height minus 300 pixels.
        lp.y = context.getWindowManager().getDefaultDisplay().getHeight() - 300;//设置y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * On success the local favourite flag and icon are flipped without reading the response, so
     * they rely on the server toggling in step.
     */
    private void collecet() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("productId", produst_Id);
        HttpPost(ConstanUrl.collectProduct, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String return_value) {
                if (entity.getResult().isCollectMark()) {
                    entity.getResult().setCollectMark(false);
                    binding.ivLike.setImageResource(R.mipmap.lw_unlike);
                } else {
                    entity.getResult().setCollectMark(true);
                    binding.ivLike.setImageResource(R.mipmap.lw_like);
                }

                dismissLoading();
            }

            @Override
            public void onError(String msg, String code) {
                dismissLoading();
                Toast(msg);
            }
        });
    }

    /**
     * addCar and buyNow share the addCar endpoint, and type "1" selects adding to the cart.
     */
    public void addCar() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("num", count + "");
        map.put("type", "1");
        HttpPost(ConstanUrl.addCar, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String return_value) {
                // Broadcasts refresh strings on EventBus. This class's own subscriber reacts only
                // to strings containing "CAR_NUM_REFRESH_", so the plain "CAR_NUM_REFRESH" is left
                // to other subscribers.
                EventBus.getDefault().post("UPDATE_CAR");
                Toast("购物车加入成功");
                EventBus.getDefault().post("CAR_NUM_REFRESH");
                dismissLoading();
            }

            @Override
            public void onError(String msg, String code) {
                dismissLoading();
                Toast(msg);
            }
        });
    }

    /**
     * Type "2" selects an immediate purchase. The response supplies the business ids and the
     * created cart line used to build the confirmation payload.
     */
    public void buyNow() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("num", "" + count);
        map.put("type", "2");

        HttpPost(ConstanUrl.addCar, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String return_value) {
                BuyNowResultEntity buyNowResult = new Gson().fromJson(return_value, BuyNowResultEntity.class);
                // The payload has the user id, one list entry with the business ids, and one cart
                // item with the first returned line's formatted price and id.
                ConfirmEntity confirmEntity = new ConfirmEntity();
                confirmEntity.setUserId(UntilUser.getInfo().getUserInfo().getId());
                confirmEntity.setListData(new ArrayList<>());
                ConfirmEntity.ListDataBean listData = new ConfirmEntity.ListDataBean();
                listData.setBusinessDetailId(buyNowResult.getResult().getBusinessDetailId());
                listData.setBusinessId(buyNowResult.getResult().getBusinessId());
                confirmEntity.getListData().add(listData);

                confirmEntity.getListData().get(0).setCarDataReqs(new ArrayList<>());

                ConfirmEntity.ListDataBean.CarDataReqsBean carData = new ConfirmEntity.ListDataBean.CarDataReqsBean();
                // Reads only index 0 of getOrderCarVOS.
                carData.setCarMoney(FormatUtils.getMoney(buyNowResult.getResult().getOrderCarVOS().get(0).getPrice()));
                carData.setId(buyNowResult.getResult().getOrderCarVOS().get(0).getId());

                confirmEntity.getListData().get(0).getCarDataReqs().add(carData);


                dismissLoading();


                // customType 0 opens the order-confirm web page. Other values open the
                // custom-package page with the product id also appended. Both pass the payload as
                // JSON in the "parm" query value.
                if (entity.getResult().getCustomType() == 0) {
                    JumpHelper.startWebViewActivity(context, "http://h5.shop.example/index.html#/orders/confirmOrder?parm=" + new Gson().toJson(confirmEntity));
                } else {
                    JumpHelper.startWebViewActivity(context, "http://h5.shop.example/index.html#/customPackage/index?parm=" + new Gson().toJson(confirmEntity)+"&productId="+produst_Id);
                }
            }

            @Override
            public void onError(String msg, String code) {
                dismissLoading();
                Toast(msg);
            }
        });
    }


    /**
     * Posts a prepared JSON string to the confirm-order endpoint and opens the order-confirm web
     * page with the returned value.
     */
    private void submit(String paramJsonStr) {

        Map<String, String> map = new HashMap<>();
        map.put("paramJsonStr", paramJsonStr);

        HttpPost(ConstanUrl.confirmOrder, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String return_value) {
                JumpHelper.startWebViewActivity(context, "http://h5.shop.example/index.html#/orders/confirmOrder?parm=" + return_value);
                dismissLoading();

            }

            @Override
            public void onError(String msg, String code) {
                dismissLoading();

            }
        });
    }


    DialogShareImgBinding dialogShareImgBinding;

    /**
     * Built once by share, after which PermissionSuccess_STORAGE shows the same dialog instead of
     * requesting a new code.
     */
    DialogWidget shareDialog;

    /**
     * Requests a share code for the fixed mini-program page with the scene "1_" + user id + "_" +
     * product id. This is the same scene that shareWXMini puts in the page path.
     */
    private void getMiniBitmap() {

        Map<String, String> map = new HashMap<>();
        map.put("page", "pages/tabbar/index/index");
        map.put("scene", "1_" + UntilUser.getInfo().getUserInfo().getId() + "_" + produst_Id);

        HttpPost(ConstanUrl.getWechatAppletPageShareUrl, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String return_value) {
                // The first callback argument, result, goes to share as a base64 image string, and
                // an empty value hides the code image.
                share(result);
            }

            @Override
            public void onError(String msg, String code) {
                dismissLoading();
            }
        });

    }

    private void closeKeyboard() {
        // When the window has no decor view yet, there is nothing to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * EventBus subscriber on the main thread. "share" has no action, and a string such as
     * "CAR_NUM_REFRESH_5" sets the badge to 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String status) {
        if (TextUtils.equals(status, "share")) {

        } else if (status.contains("CAR_NUM_REFRESH_")) {
            setCarNum(Integer.parseInt(status.replace("CAR_NUM_REFRESH_", "")));
        }
    }


    private void share(String bitmap) {

        // Builds the share card from the user's name and avatar, the first banner image, the
        // title, the struck-through underlined price and the current price.
        View view = View.inflate(context, R.layout.dialog_share_img, null);
        dialogShareImgBinding = DataBindingUtil.bind(view);


        shareDialog = new DialogWidget(context, view);

        dialogShareImgBinding.tvUserName.setText("我是" + UntilUser.getInfo().getUserInfo().getRealname());
        LoadImage(dialogShareImgBinding.ivUser, UntilUser.getInfo().getUserInfo().getAvatarImg());
        if (entity.getResult().getProductBannerList() != null && entity.getResult().getProductBannerList().size() > 0) {
            LoadImage(dialogShareImgBinding.ivImage, entity.getResult().getProductBannerList().get(0).getImgUrl());
        }


        if (TextUtils.isEmpty(bitmap)) {
            dialogShareImgBinding.ivCode.setVisibility(View.GONE);
        } else {
            dialogShareImgBinding.ivCode.setVisibility(View.VISIBLE);
            // The code string is decoded from base64 into the bitmap shown on the card.
            dialogShareImgBinding.ivCode.setImageBitmap(UntilBitmap.strByBase642BitmapTwo(bitmap));
        }

        dialogShareImgBinding.tvIntro.setText(entity.getResult().getTitle());
        dialogShareImgBinding.tvOriginalPrice.setText("原价 ￥" + FormatUtils.getMoney(entity.getResult().getUnderlinedPrice()));
        dialogShareImgBinding.tvOriginalPrice.getPaint().setFlags(dialogShareImgBinding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        dialogShareImgBinding.tvPrice.setText("￥ " + FormatUtils.getMoney(entity.getResult().getPrice()));

        dialogShareImgBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        // The card's own views get empty click handlers so that taps on them are consumed and do
        // not reach the root, whose handler closes the dialog.
        dialogShareImgBinding.viewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        dialogShareImgBinding.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        dialogShareImgBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        // Draws the card view at its current size into an ARGB_8888 bitmap and saves it under the
        // current time in milliseconds as a name. The bitmap is recycled after either result, and
        // the finally block closes the dialog even when drawing throws.
        dialogShareImgBinding.linPhone.setOnClickListener((v) -> {
            try {

                Bitmap b = Bitmap.createBitmap(dialogShareImgBinding.view.getWidth(), dialogShareImgBinding.view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                dialogShareImgBinding.view.draw(c);

                String path = "" + Calendar.getInstance().getTimeInMillis();
                if (UntilBitmap.saveBitmap(context, b, path)) {
                    b.recycle();
                    Toast("保存至相册成功");
                } else {
                    b.recycle();
                    Toast("保存失败");
                }

            } catch (Exception e) {

            } finally {
                shareDialog.dismiss();
            }
        });

        // Does nothing without a share URL. Otherwise the card is rendered and sent as a
        // mini-program message to a chat.
        dialogShareImgBinding.linWx.setOnClickListener(v -> {

            if (TextUtils.isEmpty(entity.getResult().getShareUrl())) return;

            Bitmap b = Bitmap.createBitmap(dialogShareImgBinding.view.getWidth(), dialogShareImgBinding.view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            dialogShareImgBinding.view.draw(c);

            shareWXMini(SHARE_MEDIA.WEIXIN, b);
        });

        // Also requires a share URL, but sends the rendered card as a plain image to the
        // WEIXIN_CIRCLE platform through the Umeng share API.
        dialogShareImgBinding.linPyq.setOnClickListener(v -> {

            if (TextUtils.isEmpty(entity.getResult().getShareUrl())) return;

            Bitmap b = Bitmap.createBitmap(dialogShareImgBinding.view.getWidth(), dialogShareImgBinding.view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            dialogShareImgBinding.view.draw(c);

            shareWX(SHARE_MEDIA.WEIXIN_CIRCLE, b);
        });

        shareDialog.show();

    }


    private void shareWXMini(SHARE_MEDIA platform, Bitmap bitmap) {

        // Records type 2 on WXEntryActivity before sending, while shareWX records type 1.
        WXEntryActivity.setType(2);

        WXMiniProgramObject object = new WXMiniProgramObject();
        // An empty share URL falls back to a fixed page link, and the mini-program path carries
        // the same scene as the code request.
        object.webpageUrl = TextUtils.isEmpty(this.entity.getResult().getShareUrl()) ? "http://www.qq.com" : this.entity.getResult().getShareUrl(); // 兼容低版本的网页链接
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        object.userName = ConstantBase.WX_MINI_ID;     // 小程序原始id
        object.path = "/pages/tabbar/index/index?scene=1_" + UntilUser.getInfo().getUserInfo().getId() + "_" + produst_Id;            //小程序页面路径


        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = this.entity.getResult().getShareTitle();              // 小程序消息title
        msg.description = this.entity.getResult().getShareContent();               // 小程序消息desc
        // The card bitmap is compressed with the argument 100 and used as the message thumbnail.
        msg.thumbData = UntilBitmap.compressScaleToData(bitmap, 100);                      // 小程序消息thumbData


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // 分享到会话

        // The API object is created without an app id and then registered with ConstantBase.WX_KEY
        // before sending.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        api.registerApp(ConstantBase.WX_KEY);
        api.sendReq(req);
        shareDialog.dismiss();
    }


    private void shareWX(SHARE_MEDIA platform, Bitmap bitmap) {

        WXEntryActivity.setType(1);

        // Wraps the rendered bitmap as the only media for the chosen platform. Callbacks other
        // than onError do nothing.
        UMImage image = new UMImage(context, bitmap);
        ShareAction shareAction = new ShareAction(context).setPlatform(platform).withMedia(image);

        UMShareAPI.get(context).doShare(context, shareAction, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // Failures are only logged under the "share_erroe" tag.
                Log.e("share_erroe", share_media.toString() + "---" + throwable.getMessage().toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        });

        shareDialog.dismiss();
    }


    /**
     * Appends the current time in milliseconds to the type, so "miniProgram" becomes "miniProgram"
     * followed by those digits. A null type gives the bare digits.
     */
    public String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen routes the result to the method annotated with the matching request code,
        // here 8.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @PermissionSuccess(requestCode = 8)
    private void PermissionSuccess_STORAGE() {
        if (entity == null) return;
        if (shareDialog == null) {
            getMiniBitmap();
        } else {
            shareDialog.show();
        }
    }

    @PermissionFail(requestCode = 8)
    private void PermissionFail_STORAGE() {

    }

    @Override
    public void onClick(View v) {
        // true is passed to each login check that guards a purchase, cart, service or favourite
        // action.
        Boolean b = true;
        switch (v.getId()) {
            case R.id.iv_share:
                if (entity == null) return;
                doShare();
                break;
            case R.id.iv_kefu:
                if (!UntilUser.isLogin(context, b)) return;
                HxKefuHelper.startNormalConversation(context);
                break;
            case R.id.iv_car:
                if (!UntilUser.isLogin(context, b)) return;
                // Opens the home screen and posts "HOME_POSITION_2" on EventBus.
                StartActivity(HomeMainActivity.class);
                EventBus.getDefault().post("HOME_POSITION_2");
                break;
            case R.id.iv_like:
                if (!UntilUser.isLogin(context, b)) return;
                if (entity == null) return;
                collecet();
                break;
            case R.id.btn_add:
                if (!UntilUser.isLogin(context, b)) return;
                if (entity == null) return;
                // Each purchase path sets operate before showing or building the dialog, so onSure
                // knows which request to send.
                operate = 0;
                if (guigeDialog != null) {
                    guigeDialog.show();
                } else {
                    initGuige();
                }
                break;
            case R.id.view_select_size:
                if (!UntilUser.isLogin(context, b)) return;
                if (entity == null) return;
                operate = -1;
                if (guigeDialog != null) {
                    guigeDialog.show();
                } else {
                    initGuige();
                }
                break;
            case R.id.btn_buy:
                if (!UntilUser.isLogin(context, b)) return;
                if (entity == null) return;

                operate = 1;
                if (guigeDialog != null) {
                    guigeDialog.show();
                } else {
                    initGuige();
                }

                break;
            case R.id.view_serve:
                if (entity == null) return;
                // Opens the services dialog with the product's full serve list.
                new DialogProductServe(this, entity.getResult().getServeList()).show();
                break;
        }
    }
}
