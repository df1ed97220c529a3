/*
 * Hosts the app's four main tabs in a ViewPager with a bottom bar of icon-and-label buttons, and
 * chains the startup network calls. onCreate asks for location permission, checks the app version,
 * builds the pager (after fetching user info when logged in), sends the push registration id and
 * loads the cart count. The version check leads into the home popup: the popup request runs after
 * the update dialog closes, or at once when there is no newer version or the check fails. The
 * position field and the tab arrays are shared by setMainPage, onBackPressed and the event
 * handler, and location updates run between onStart and onStop.
 */
package com.torriro.workshop.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.torriro.workshop.MyApplication;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.viewpager.MainViewPageAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityHomeMainBinding;
import com.torriro.workshop.entity.EditionEntity;
import com.torriro.workshop.entity.HomeActivityEntity;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.helper.JumpHelper;
import com.torriro.workshop.tool.DateUtil;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilPackage;
import com.torriro.workshop.tool.base.UntilSP;
import com.torriro.workshop.tool.base.UntilStatusBar;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.base.BaseActivity;
import com.torriro.workshop.view.custom.baidu.LocationService;
import com.torriro.workshop.view.dialog.DialogNewVersion;
import com.torriro.workshop.view.dialog.DialogWidget;
import com.torriro.workshop.view.fragment.home.CategoryFragment;
import com.torriro.workshop.view.fragment.home.MainFragment;
import com.torriro.workshop.view.fragment.home.MyFragment;
import com.torriro.workshop.view.fragment.home.ShopFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMainActivity extends BaseActivity {

    private ActivityHomeMainBinding binding;
    /**
     * Four pages in tab order; index i here matches index i in tabImages, tabContents, imageRes
     * and imageResChecked, which setMainPage relies on.
     */
    private Fragment[] tabFragments;
    /**
     * Normal and selected icon resources, filled in initPager in the same tab order.
     */
    private int[] imageRes, imageResChecked;
    /**
     * Index of the selected tab; it starts at 0, so setMainPage(0) does nothing until another tab
     * has been chosen.
     */
    private int position = 0;

    /**
     * Sized for four tabs and filled in initPager; setMainPage reads these by index, so it needs
     * initPager to have run first.
     */
    ImageView[] tabImages = new ImageView[4];
    TextView[] tabContents = new TextView[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_home_main);
        initSet();
        setBarColor(Color.TRANSPARENT);
        // getVersion starts the chain that ends in the home popup; the calls after it are separate
        // requests.
        getVersion();
        getData();
        setRegId();
        getCarNum();
    }

    @Override
    public void setTag() {
        tag = "main";
    }

    private void initSet() {
        // Request code 5 ties this request to the PermissionFail and PermissionSuccess handlers at
        // the end of the class.
        PermissionGen.with(this).addRequestCode(5).permissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .request();
    }

    private void getData() {
        // The retry button inside linNet re-runs this whole method, so a failed user-info fetch
        // can be tried again.
        binding.againGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

        // Logged-in users need user info loaded before the tabs are built; on failure the pager is
        // not created and the network panel shows instead.
        if (UntilUser.isLogin(HomeMainActivity.this, false)) {
            HttpPost(ConstanUrl.user_info, new HashMap<>(), new UntilHttp.CallBack() {
                @Override
                public void onResponse(String result, String wholeJson) {
                    initPager();
                    binding.linNet.setVisibility(View.GONE);
                }

                @Override
                public void onError(String message, String code) {
                    binding.linNet.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Guests get the tabs straight away with no request.
            initPager();
        }
    }

    /**
     * Kept so onBackPressed can tell whether the update dialog is on screen; it stays null when no
     * newer version was found.
     */
    DialogNewVersion.Builder dialogNewVersionBuilder;

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the push registration id on every resume without a login check; both callbacks are
        // empty and any exception while building the request is swallowed.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("regId", JPushInterface.getRegistrationID(context));
            HttpPost(ConstanUrl.setRegId, params, new UntilHttp.CallBack() {
                @Override
                public void onResponse(String result, String wholeJson) {

                }

                @Override
                public void onError(String message, String code) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Sends the push registration id only for a logged-in user; called at startup and again when a
     * LOGIN event arrives.
     */
    public void setRegId() {
        if (UntilUser.isLogin(HomeMainActivity.this, false)) {
            Map<String, String> params = new HashMap<>();
            params.put("regId", JPushInterface.getRegistrationID(context));
            HttpPost(ConstanUrl.setRegId, params, new UntilHttp.CallBack() {
                @Override
                public void onResponse(String result, String wholeJson) {
                }

                @Override
                public void onError(String message, String code) {
                }
            });
        }
    }

    private void getVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        HttpPost(ConstanUrl.check_version, params, new UntilHttp.CallBack() {

            @Override
            public void onResponse(String result, String wholeJson) {
                // Parsed from wholeJson because EditionEntity carries the result field itself.
                EditionEntity editionEntity = new Gson().fromJson(wholeJson, EditionEntity.class);

                // Compared part by part as numbers (UntilPackage.compareVersion).
                if (UntilPackage.compareVersion(editionEntity.getResult().getNewEdition(), UntilPackage.getVersionName(context)) > 0) {
                    // Only when the server's version is newer; the home popup is then requested
                    // from the close listener, so it appears after this dialog is dismissed.
                    dialogNewVersionBuilder = new DialogNewVersion.Builder(context);
                    dialogNewVersionBuilder.setOnCloseListener(new DialogNewVersion.OnCloseListener() {
                        @Override
                        public void onClose() {
                            getShowActivity();
                        }
                    });
                    dialogNewVersionBuilder.create(editionEntity).show();
                } else {
                    getShowActivity();
                }
            }

            @Override
            public void onError(String message, String code) {
                // A failed version check still leads to the home popup request.
                getShowActivity();
            }
        });
    }


    public void getShowActivity() {
        HashMap<String, String> params = new HashMap<>();
        HttpPost(ConstanUrl.homePageWindow, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                HomeActivityEntity entity = new Gson().fromJson(wholeJson, HomeActivityEntity.class);
                // No result means no popup.
                if (entity.getResult() != null) {
                    String homeActivityDate =
                            UntilSP.getInstance().getString("sp_home_activity_date", "");
                    // The stored key joins today's date and the activity id, e.g. date D and id 12
                    // give "D_12"; a new day or a different activity gives a new key and shows the
                    // popup, while the same pair is shown once.
                    String todayActivityDate = DateUtil.getDate() + "_" + entity.getResult().getId();
                    // First run: store the key, then fall through to show the popup.
                    if (TextUtils.isEmpty(homeActivityDate)) {
                        UntilSP.getInstance().setString("sp_home_activity_date", todayActivityDate);
                    } else {
                        if (todayActivityDate.equals(homeActivityDate)) {
                            // 当天已展示过该活动
                            return;
                        } else {
                            UntilSP.getInstance().setString("sp_home_activity_date", todayActivityDate);
                        }
                    }
                    showHomeActivity(entity.getResult());
                }
            }

            @Override
            public void onError(String message, String code) {
            }
        });
    }

    //首页活动
    public void showHomeActivity(final HomeActivityEntity.ResultBean homeActivityEntity) {
        View v = LayoutInflater.from(context).inflate(R.layout.dailog_home_activity, null);
        ImageView iv_image = v.findViewById(R.id.iv_image);
        ImageView btn_clear = v.findViewById(R.id.btn_clear);
        LoadImage(iv_image, FormatUtils.getObject(homeActivityEntity.getImgUrl()));
        DialogWidget dialogWidget = new DialogWidget(context, v);
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogWidget != null) {
                    dialogWidget.dismiss();
                }
            }
        });
        // Tapping the image closes the dialog, then navigates using the activity's jump type,
        // parameter and category name.
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogWidget.dismiss();
                JumpHelper.jumpActivity(context, JumpHelper.JUMP_ACTIVITY, homeActivityEntity.getBtype(), homeActivityEntity.getParameterJump(), homeActivityEntity.getCategoryName());
            }
        });
        dialogWidget.show();
    }

    public void initPager() {
        // Creates new fragments on each call; the order here fixes the tab index used by every
        // other member.
        tabFragments = new Fragment[4];
        tabFragments[0] = new MainFragment();
        tabFragments[1] = new CategoryFragment();
        tabFragments[2] = new ShopFragment();
        tabFragments[3] = new MyFragment();

        tabImages[0] = binding.ivTabHome;
        tabImages[1] = binding.ivTabCategory;
        tabImages[2] = binding.ivTabShop;
        tabImages[3] = binding.ivTabMine;

        tabContents[0] = binding.tvTabHome;
        tabContents[1] = binding.tvTabCategory;
        tabContents[2] = binding.tvTabShop;
        tabContents[3] = binding.tvTabMine;

        // 初始化按钮效果
        imageRes = new int[]{R.mipmap.tab_a, R.mipmap.tab_b, R.mipmap.tab_c, R.mipmap.tab_d};
        imageResChecked = new int[]{R.mipmap.tab_aa, R.mipmap.tab_bb, R.mipmap.tab_cc, R.mipmap.tab_dd};

        binding.viewpager.setNoScroll(true);
        binding.viewpager.setAdapter(new MainViewPageAdapter(getSupportFragmentManager(), tabFragments));
        // With four pages a limit of 4 keeps every tab's fragment created and retained, so
        // switching tabs does not rebuild them.
        binding.viewpager.setOffscreenPageLimit(4);
        // Deferred until the pager has been laid out. Goes through setMainPage, so the position
        // field and tab icons follow the page shown.
        binding.viewpager.post(new Runnable() {
            @Override
            public void run() {
                // 按传入的 page 设置当前显示标签页，默认第一页
                setMainPage(getIntent().getIntExtra("page", 0));
            }
        });

        // Home uses a transparent status bar; each other tab sets it white.
        binding.viewHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMainPage(0);
                setBarColor(Color.TRANSPARENT);
            }
        });
        binding.viewCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMainPage(1);
                setBarColor(Color.WHITE);
            }
        });
        binding.viewShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shop and Mine need a login; without one the click returns and the current tab
                // stays.
                if (!UntilUser.isLogin(context, true)) {
                    return;
                }
                setMainPage(2);
                setBarColor(Color.WHITE);
            }
        });
        binding.viewMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UntilUser.isLogin(context, true)) {
                    return;
                }
                setMainPage(3);
                setBarColor(Color.WHITE);
            }
        });
    }

    /**
     * Does nothing when the tab is already selected; otherwise switches page without animation and
     * repaints every tab, selected icon and main colour for the chosen index, normal icon and dark
     * text for the rest. Callers must pass 0 to 3.
     */
    public void setMainPage(int position) {
        if (this.position != position) {
            this.position = position;
            binding.viewpager.setCurrentItem(position, false);
            for (int i = 0; i < tabFragments.length; i++) {
                if (i == position) {
                    tabImages[i].setImageResource(imageResChecked[i]);
                    tabContents[i].setTextColor(getResources().getColor(R.color.app_main_color));
                } else {
                    tabImages[i].setImageResource(imageRes[i]);
                    tabContents[i].setTextColor(getResources().getColor(R.color.app_color_text_dark));
                }
            }
        }
    }

    /**
     * On KitKat the translucent flag is added; on Lollipop and later it is cleared again and
     * replaced by full-screen layout flags plus an explicit status bar colour, so content draws
     * under the bar. Light status bar mode is applied on every version.
     */
    private void setBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 透明状态栏
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
        UntilStatusBar.StatusBarLightMode(context);
    }

    @Override
    public void onBackPressed() {
        // While the update dialog is showing, back is consumed and does nothing.
        if (dialogNewVersionBuilder != null && dialogNewVersionBuilder.isShowing()) {
        } else {
            // From any other tab back returns to home; from home the task goes to the background
            // instead of finishing the activity.
            if (binding.viewpager.getCurrentItem() != 0) {
                setBarColor(Color.TRANSPARENT);
                setMainPage(0);
            } else {
                moveTaskToBack(true);
            }
        }
    }

    /**
     * Events are plain strings: "LOGIN" refreshes cart count and push id; "HOME_POSITION_n" clicks
     * tab n, e.g. "HOME_POSITION_2" parses to 2 and clicks Shop, which still applies the login
     * check and bar colour; "CAR_NUM_REFRESH" reloads the cart count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String name) {
        if (name.equals("LOGIN")) {
            getCarNum();
            setRegId();
        } else if (name.contains("HOME_POSITION")) {
            // A suffix that is not a number makes parseInt throw NumberFormatException; values
            // outside 0 to 3 match no case and do nothing.
            int position = Integer.parseInt(name.replace("HOME_POSITION_", ""));
            switch (position) {
                case 0:
                    binding.viewHome.performClick();
                    break;
                case 1:
                    binding.viewCategory.performClick();
                    break;
                case 2:
                    binding.viewShop.performClick();
                    break;
                case 3:
                    binding.viewMine.performClick();
                    break;
            }
        } else if (name.equals("CAR_NUM_REFRESH")) {
            getCarNum();
        }
    }

    /**
     * Zero or less hides the badge; otherwise the text comes from the user info stored in
     * UntilUser, not from number, so that info must be set before this call, as getCarNum does.
     */
    public void setCarNum(int number) {
        if (number <= 0) {
            binding.tvCarNum.setVisibility(View.GONE);
        } else {
            binding.tvCarNum.setVisibility(View.VISIBLE);
            binding.tvCarNum.setText(UntilUser.getInfo().getUserShopingCarNum() + "");
        }
    }

    /**
     * Guests get a hidden badge without a request.
     */
    public void getCarNum() {
        if (!UntilUser.isLogin(this, false)) {
            setCarNum(0);
            return;
        }
        HttpPost(ConstanUrl.user_info, new HashMap<>(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // Skips the update once the activity is finishing, so views of a closing screen
                // are not touched.
                if (isFinishing()) {
                    return;
                }
                UserEntity userInfoBean = new Gson().fromJson(wholeJson, UserEntity.class);
                // Stored before setCarNum because setCarNum reads the stored info.
                UntilUser.setInfo(userInfoBean);
                setCarNum(userInfoBean.getResult().getUserShopingCarNum());
                // Broadcasts e.g. "CAR_NUM_REFRESH_3"; onGetEventStatus matches "CAR_NUM_REFRESH"
                // only exactly, so this post does not start another fetch here.
                EventBus.getDefault().post("CAR_NUM_REFRESH_" + userInfoBean.getResult().getUserShopingCarNum());
            }

            @Override
            public void onError(String message, String code) {
                // A failed fetch hides the badge.
                setCarNum(0);
            }
        });
    }

    /**
     * Both outcomes of the location request are ignored; onStart starts location either way.
     */
    @PermissionFail(requestCode = 5)
    private void PermissionFail_LOCATION() {
    }

    @PermissionSuccess(requestCode = 5)
    private void PermissionSuccess_LOCATION() {
    }

    //在onStop中停止定位
    @Override
    protected void onStop() {
        // Unregisters the listener before stopping, mirroring onStart, so location updates run
        // only while the activity is started.
        LocationService locationService = MyApplication.getInstance().locationService;
        locationService.unregisterListener(locationService.getmListener());
        locationService.stop();
        super.onStop();
    }

    //在onstart中启动定位
    @Override
    protected void onStart() {
        super.onStart();
        LocationService locationService = MyApplication.getInstance().locationService;
        locationService.registerListener(locationService.getmListener());
        // Options are reset to the defaults on each start.
        LocationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }
}
