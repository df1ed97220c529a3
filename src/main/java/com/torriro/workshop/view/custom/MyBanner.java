/*
 * Shows a horizontally paging image banner with a row of indicator views, sized from XML
 * attributes and the screen width. The constructor reads the attributes, works out the pager width
 * and side padding, inflates the layout and places the indicator row by constraints. updateList
 * then rebuilds the indicator views and one ImageView per page, and attaches or refreshes the
 * PagerAdapter. In loop mode the pages are padded with a copy of the last item in front and a copy
 * of the first item at the end; finishUpdate jumps silently from those copies to the matching real
 * page, and getRealPosition maps pages back to data indexes. Auto-play posts LoopTask on the
 * pager, each page selection re-posts it, and touches, stop and updateList cancel it, with
 * canStartAutoLoopTask and isAutoLooping gating each step.
 */
package com.torriro.workshop.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torriro.workshop.R;
import com.torriro.workshop.databinding.ViewMyBannerBinding;
import com.torriro.workshop.helper.ImageHelper;
import com.torriro.workshop.tool.base.UntilScreen;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * T is the data type of each page; when no ImageLoadCallback is set, only String items are passed
 * to ImageHelper.loadImage.
 */
public class MyBanner<T> extends RelativeLayout {
    //指示器相对 viewpager 的四种垂直位置
    static final int INDICATOR_TOP_TO_TOP_OF_VIEWPAGER = 0;
    static final int INDICATOR_CENTER_OF_VIEWPAGER = 1;
    static final int INDICATOR_BOTTOM_TO_BOTTOM_OF_VIEWPAGER = 2;
    static final int INDICATOR_TOP_TO_BOTTOM_OF_VIEWPAGER = 3;
    //指示器水平gravity
    static final int INDICATOR_HORIZONTAL_LEFT = 0;
    static final int INDICATOR_HORIZONTAL_CENTER = 1;
    static final int INDICATOR_HORIZONTAL_RIGHT = 2;


    private Context context;
    /**
     * Runs parallel to datas, with one indicator view per data item; the view at index i counts as
     * selected while its tag is 1.
     */
    private ArrayList<ImageView> indicatorImageViews = new ArrayList<>();
    /**
     * Holds one view per pager page, so with looping it holds datas.size() + 2 views; getCount
     * reads its size.
     */
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    private ArrayList<T> datas = new ArrayList<>();
    /**
     * Created by the first updateList call; later calls only notify it.
     */
    private PagerAdapter adapter;
    private LoopTask loopTask;
    OnBannerClickListener onBannerClickListener;
    ImageLoadCallback imageLoadCallback;
    ViewMyBannerBinding binding;

    int bannerImageWidth;
    int bannerImageHeight;
    float bannerImagePercent = 0.9f;
    int bannerPaddingLeftAndRight;
    int bannerPaddingTopAndBottom;
    /**
     * Holds one of the four INDICATOR_*_VIEWPAGER values; any other value leaves the indicator row
     * with no vertical constraint.
     */
    int indicatorVerticalConstraintLayout = 0;
    /**
     * Holds one of the INDICATOR_HORIZONTAL_* values; any other value leaves the row's gravity as
     * the layout file set it.
     */
    int indicatorHorizontalGravity = 0;
    int indicatorMargin;
    int indicatorSelectWidth;
    int indicatorSelectHeight;
    int indicatorUnselectWidth;
    int indicatorUnselectHeight;
    int indicatorRadius;
    /**
     * Resource ids, or -1 when unset; the drawables are used only when both are set, and otherwise
     * the two colors apply.
     */
    int indicatorSelectDrawable;
    int indicatorUnselectDrawable;
    int indicatorSelectColor;
    int indicatorUnselectColor;
    int indicatorLayoutHeight;
    int indicatorVerticalTopMargin = 0;
    int indicatorVerticalBottomMargin = 0;
    int indicatorHorizontalLeftMargin = 0;
    int indicatorHorizontalRightMargin = 0;
    private boolean bannerIsLoop = false;//是否无限滑动
    private boolean bannerIsAutoPlay = false;//是否自动滑动
    private long bannerAutoLoopTime = 3000;//每几秒切换图片

    /**
     * Permits LoopTask to advance; it is cleared by stop, by a touch down and by an empty list.
     */
    private boolean canStartAutoLoopTask = false;
    /**
     * Set by a running loop step or by updateList when it starts auto-play; onPageSelected
     * re-posts LoopTask only while it is true, and start returns early when both flags are true.
     */
    private boolean isAutoLooping = false;//标记是否在自动循环

    public MyBanner(Context context) {
        this(context, null);
    }

    public MyBanner(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBanner(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyBanner, defStyleAttr, 0);
        // A percent of 0 means no percent was given.
        bannerImagePercent = typedArray.getFloat(R.styleable.MyBanner_bannerImagePercent, 0.0f);
        bannerImageWidth = (int) typedArray.getDimension(R.styleable.MyBanner_bannerImageWidth, 0);
        // The height defaults to the dp_220 dimension, while width and paddings default to 0,
        // which initViewPagerWidthAndHeight then resolves.
        bannerImageHeight = (int) typedArray.getDimension(R.styleable.MyBanner_bannerImageHeight, context.getResources().getDimension(R.dimen.dp_220));
        bannerPaddingLeftAndRight = (int) typedArray.getDimension(R.styleable.MyBanner_bannerPaddingLeftAndRight, 0);
        bannerPaddingTopAndBottom = (int) typedArray.getDimension(R.styleable.MyBanner_bannerPaddingTopAndBottom, 0);
        indicatorMargin = (int) typedArray.getDimension(R.styleable.MyBanner_indicatorMargin, context.getResources().getDimension(R.dimen.dp_3));
        indicatorSelectWidth = (int) typedArray.getDimension(R.styleable.MyBanner_indicatorSelectWidth, context.getResources().getDimension(R.dimen.dp_10));
        indicatorSelectHeight = (int) typedArray.getDimension(R.styleable.MyBanner_indicatorSelectHeight, context.getResources().getDimension(R.dimen.dp_3));
        indicatorUnselectWidth = (int) typedArray.getDimension(R.styleable.MyBanner_indicatorUnselectWidth, context.getResources().getDimension(R.dimen.dp_6));
        indicatorUnselectHeight = (int) typedArray.getDimension(R.styleable.MyBanner_indicatorUnselectHeight, context.getResources().getDimension(R.dimen.dp_3));
        indicatorRadius = (int) typedArray.getDimension(R.styleable.MyBanner_indicatorRadius, context.getResources().getDimension(R.dimen.dp_3));
        indicatorSelectDrawable = typedArray.getResourceId(R.styleable.MyBanner_indicatorSelectDrawable, -1);
        indicatorUnselectDrawable = typedArray.getResourceId(R.styleable.MyBanner_indicatorUnselectDrawable, -1);
        indicatorSelectColor = typedArray.getColor(R.styleable.MyBanner_indicatorSelectColor, 0xFF000000);
        indicatorUnselectColor = typedArray.getColor(R.styleable.MyBanner_indicatorUnselectColor, 0xFF999999);
        indicatorLayoutHeight = (int) typedArray.getDimension(R.styleable.MyBanner_indicatorLayoutHeight, context.getResources().getDimension(R.dimen.dp_50));
        indicatorVerticalConstraintLayout = typedArray.getInt(R.styleable.MyBanner_indicatorConstraint, INDICATOR_TOP_TO_BOTTOM_OF_VIEWPAGER);
        indicatorHorizontalGravity = typedArray.getInt(R.styleable.MyBanner_indicatorGravity, INDICATOR_HORIZONTAL_CENTER);
        indicatorVerticalTopMargin = (int) typedArray.getDimension(R.styleable.MyBanner_indicatorVerticalTopMargin, 0);
        indicatorVerticalBottomMargin = (int) typedArray.getDimension(R.styleable.MyBanner_indicatorVerticalBottomMargin, 0);
        indicatorHorizontalLeftMargin = (int) typedArray.getDimension(R.styleable.MyBanner_indicatorHorizontalLeftMargin, 0);
        indicatorHorizontalRightMargin = (int) typedArray.getDimension(R.styleable.MyBanner_indicatorHorizontalRightMargin, 0);
        bannerIsLoop = typedArray.getBoolean(R.styleable.MyBanner_bannerIsLoop, false);
        bannerIsAutoPlay = typedArray.getBoolean(R.styleable.MyBanner_bannerIsAutoPlay, false);
        // Read in milliseconds and used as the delay for every postDelayed call.
        bannerAutoLoopTime = typedArray.getInteger(R.styleable.MyBanner_bannerLoopTime, 3000);
        // LoopTask never moves off page 0 or the last page, so auto-play forces the padded loop
        // pages in order to keep advancing.
        if (bannerIsAutoPlay) {
            bannerIsLoop = true;
        }
        // initView reads only the fields copied above, not the TypedArray, so recycling it
        // afterwards is fine.
        initView();
        typedArray.recycle();
    }

    /**
     * Resolves the image width and the matching side padding from the screen width. With a screen
     * width of 1080, a percent of 0.9 gives width 972 and padding (1080 - 972) / 2 = 54. No
     * percent with a width of 900 gives padding 90. Neither value gives width 1080 - 2 * padding.
     */
    private void initViewPagerWidthAndHeight() {
        if (bannerImagePercent == 0 && bannerImageWidth == 0) {
            bannerImageWidth = UntilScreen.getScreenWidth() - 2 * bannerPaddingLeftAndRight;
        } else if (bannerImagePercent == 0) {
            bannerImageWidth = bannerImageWidth;
            bannerPaddingLeftAndRight = (UntilScreen.getScreenWidth() - bannerImageWidth) / 2;
        } else {
            bannerImageWidth = (int) (UntilScreen.getScreenWidth() * bannerImagePercent);
            bannerPaddingLeftAndRight = (UntilScreen.getScreenWidth() - bannerImageWidth) / 2;
        }
    }

    private void initView() {
        initViewPagerWidthAndHeight();
        // Inflated without attaching, bound for data binding, and added to this layout only after
        // its layout params are set.
        View view = LayoutInflater.from(context).inflate(R.layout.view_my_banner, this, false);
        binding = DataBindingUtil.bind(view);
        //初始化 viewpager
        ConstraintLayout.LayoutParams viewPagerLayoutParams = (ConstraintLayout.LayoutParams) binding.viewPager.getLayoutParams();
        if (viewPagerLayoutParams == null) {
            // The height covers the image plus top and bottom padding, so an image of 220 px with
            // padding 10 gives 240 px.
            viewPagerLayoutParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, bannerPaddingTopAndBottom + bannerPaddingTopAndBottom + bannerImageHeight);
            viewPagerLayoutParams.topToTop = view.getId();
            viewPagerLayoutParams.leftToLeft = view.getId();
            viewPagerLayoutParams.rightToRight = view.getId();
        } else {
            viewPagerLayoutParams.width = LayoutParams.MATCH_PARENT;
            viewPagerLayoutParams.height = bannerPaddingTopAndBottom + bannerPaddingTopAndBottom + bannerImageHeight;
        }
        binding.viewPager.setLayoutParams(viewPagerLayoutParams);
        // Side padding with clipToPadding turned off lets the neighbouring pages show inside the
        // padding on both sides of the current page.
        binding.viewPager.setPadding(bannerPaddingLeftAndRight, bannerPaddingTopAndBottom, bannerPaddingLeftAndRight, bannerPaddingTopAndBottom);
        binding.viewPager.setClipToPadding(false);
        //初始化 指示器
        ConstraintLayout.LayoutParams indicatorLayoutParams = (ConstraintLayout.LayoutParams) binding.viewIndicator.getLayoutParams();
        if (indicatorLayoutParams == null) {
            indicatorLayoutParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, indicatorLayoutHeight);
            indicatorLayoutParams.leftToLeft = view.getId();
            indicatorLayoutParams.rightToRight = view.getId();
        } else {
            indicatorLayoutParams.width = LayoutParams.MATCH_PARENT;
            indicatorLayoutParams.height = indicatorLayoutHeight;
        }
        // Clears all four vertical constraints, so only the one chosen below applies even if the
        // layout file set others.
        indicatorLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        indicatorLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        indicatorLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        indicatorLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        switch (indicatorVerticalConstraintLayout) {
            case INDICATOR_TOP_TO_TOP_OF_VIEWPAGER:
                indicatorLayoutParams.topToTop = binding.viewPager.getId();
                break;
            // Constraining both top and bottom to the pager centres the row vertically over it.
            case INDICATOR_CENTER_OF_VIEWPAGER:
                indicatorLayoutParams.topToTop = binding.viewPager.getId();
                indicatorLayoutParams.bottomToBottom = binding.viewPager.getId();
                break;
            case INDICATOR_BOTTOM_TO_BOTTOM_OF_VIEWPAGER:
                indicatorLayoutParams.bottomToBottom = binding.viewPager.getId();
                break;
            case INDICATOR_TOP_TO_BOTTOM_OF_VIEWPAGER:
                // This is the default: the row sits directly under the pager.
                indicatorLayoutParams.topToBottom = binding.viewPager.getId();
                break;
        }
        indicatorLayoutParams.topMargin = indicatorVerticalTopMargin;
        indicatorLayoutParams.bottomMargin = indicatorVerticalBottomMargin;
        indicatorLayoutParams.leftMargin = indicatorHorizontalLeftMargin;
        indicatorLayoutParams.rightMargin = indicatorHorizontalRightMargin;
        binding.viewIndicator.setLayoutParams(indicatorLayoutParams);
        switch (indicatorHorizontalGravity) {
            case INDICATOR_HORIZONTAL_LEFT:
                binding.viewIndicator.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case INDICATOR_HORIZONTAL_CENTER:
                binding.viewIndicator.setGravity(Gravity.CENTER);
                break;
            case INDICATOR_HORIZONTAL_RIGHT:
                binding.viewIndicator.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
        }
        this.addView(view);
        // The task keeps this pager, so it is created once here and reused by every post and
        // removeCallbacks.
        loopTask = new LoopTask(binding.viewPager);
    }

    //开始循环
    public void start() {
        // Does nothing unless auto-play is on; otherwise it cancels any pending step and posts one
        // after bannerAutoLoopTime.
        if (bannerIsAutoPlay) {
            if (canStartAutoLoopTask && isAutoLooping) {
                return;//如果已经在启动了就不再启动
            }
            binding.viewPager.removeCallbacks(loopTask);
            canStartAutoLoopTask = true;
            // isAutoLooping stays false until LoopTask runs, so onPageSelected posts no extra step
            // before then.
            isAutoLooping = false;
            binding.viewPager.postDelayed(loopTask, bannerAutoLoopTime);
        }
    }

    //停止循环
    public void stop() {
        // Clearing canStartAutoLoopTask also makes a step that still runs return at once.
        canStartAutoLoopTask = false;
        isAutoLooping = false;
        binding.viewPager.removeCallbacks(loopTask);
    }

    //设置图片宽高比
    public void setImageHeight(String heightPercent) {
        //如果为空或者为0，表示不进行任何操作
        if (TextUtils.isEmpty(heightPercent) || Double.parseDouble(heightPercent) == 0) {
            return;
        }
        // Sets the pager height to the width times the given ratio, so a width of 972 and "0.5"
        // give 486. A non-numeric string makes Double.parseDouble throw NumberFormatException.
        int imageHeight = (int) (bannerImageWidth * Double.parseDouble(heightPercent));
        // An unchanged height returns before the layout params are touched, so repeating the same
        // ratio causes no relayout.
        if (bannerImageHeight == imageHeight) {//没改变的话不再重复加载
            return;
        }
        this.bannerImageHeight = imageHeight;
        // The root's id becomes the constraint target when the params have to be created.
        int id = binding.getRoot().getId();
        ConstraintLayout.LayoutParams viewPagerLayoutParams = (ConstraintLayout.LayoutParams) binding.viewPager.getLayoutParams();
        if (viewPagerLayoutParams == null) {
            viewPagerLayoutParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, bannerPaddingTopAndBottom + bannerPaddingTopAndBottom + bannerImageHeight);
            viewPagerLayoutParams.topToTop = id;
            viewPagerLayoutParams.leftToLeft = id;
            viewPagerLayoutParams.rightToRight = id;
        } else {
            viewPagerLayoutParams.width = LayoutParams.MATCH_PARENT;
            viewPagerLayoutParams.height = bannerPaddingTopAndBottom + bannerPaddingTopAndBottom + bannerImageHeight;
        }
        binding.viewPager.setLayoutParams(viewPagerLayoutParams);
    }

    /**
     * Replaces the data and rebuilds in a fixed order: cancel pending steps, copy the list,
     * rebuild the indicator row and page views, attach or refresh the adapter, then select the
     * first real page. A null or empty list leaves zero pages and no indicators, and auto-play
     * stays off.
     */
    public void updateList(ArrayList<T> datas) {
        binding.viewPager.removeCallbacks(loopTask);
        // The caller's list is copied, so later changes to it do not reach the banner.
        this.datas.clear();
        isAutoLooping = false;
        if (datas == null || datas.size() <= 0) {
            canStartAutoLoopTask = false;
        } else {
            this.datas.addAll(datas);
            if (bannerIsAutoPlay) {
                canStartAutoLoopTask = true;
            } else {
                canStartAutoLoopTask = false;
            }
        }
        // Both rebuilds run before the adapter is set or notified, since getCount and
        // instantiateItem read imageViews and datas.
        updateIndicator();
        updateBanner();
        if (binding.viewPager.getAdapter() == null) {
            adapter = new MyBannerPageAdapter();
            // Keeps up to three pages alive on each side and separates pages by a 10 dp margin.
            binding.viewPager.setOffscreenPageLimit(3);
            binding.viewPager.setPageMargin(UntilScreen.dip2px(10));
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Maps the page to its data index, so an edge copy lights the matching
                    // indicator.
                    onIndicatorSelect(getRealPosition(position));
                    // Re-posts the next step only on real pages. Landing on an edge copy posts
                    // nothing; the silent jump from finishUpdate then selects the real page, which
                    // posts it. This chain, not LoopTask itself, keeps auto-play going.
                    if (bannerIsAutoPlay && canStartAutoLoopTask && isAutoLooping && position != imageViews.size() - 1 && position != 0) {
                        binding.viewPager.postDelayed(loopTask, bannerAutoLoopTime);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            // getItemPosition returns POSITION_NONE, so this drops every page and instantiates it
            // again from the new imageViews.
            adapter.notifyDataSetChanged();
        }
        if (datas != null && datas.size() > 0) {
            if (bannerIsAutoPlay) {
                // Set before page 1 is selected, so when the selection changes the page,
                // onPageSelected passes its check and posts the first step; auto-play forces
                // looping, so page 1 is the first real item.
                isAutoLooping = true;
                binding.viewPager.setCurrentItem(1);
            } else {
                // In loop mode page 1 holds the first item; page 0 is the copy of the last.
                binding.viewPager.setCurrentItem(bannerIsLoop ? 1 : 0);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down pauses auto-play, and up, cancel or outside resumes it after a full delay;
        // the event always goes on to the base class.
        if (bannerIsAutoPlay) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                canStartAutoLoopTask = false;
                isAutoLooping = false;
                binding.viewPager.removeCallbacks(loopTask);
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
                canStartAutoLoopTask = true;
                // isAutoLooping stays false until this step runs, and after that page changes
                // resume re-posting.
                binding.viewPager.postDelayed(loopTask, bannerAutoLoopTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 加载指示器
     */
    private void updateIndicator() {
        // Builds one rounded view per data item, with the first styled as selected and tagged 1
        // and the rest styled as unselected and tagged 0; onIndicatorSelect depends on these tags.
        binding.viewIndicator.removeAllViews();
        indicatorImageViews.clear();
        for (int i = 0; i < datas.size(); i++) {
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setCornerRadius(indicatorRadius);
            imageView.setBorderWidth(0f);
            imageView.setBorderColor(Color.TRANSPARENT);
            imageView.mutateBackground(true);
            imageView.setTileModeX(Shader.TileMode.CLAMP);
            imageView.setTileModeY(Shader.TileMode.REPEAT);
            LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(indicatorUnselectWidth, indicatorUnselectHeight);
            imageViewLayoutParams.leftMargin = indicatorMargin;
            imageViewLayoutParams.rightMargin = indicatorMargin;
            if (i == 0) {
                imageViewLayoutParams.width = indicatorSelectWidth;
                imageViewLayoutParams.height = indicatorSelectHeight;
                // The drawables are used only when both ids are set, so a single drawable falls
                // back to the colors.
                if (indicatorSelectDrawable != -1 && indicatorUnselectDrawable != -1) {
                    imageView.setBackgroundResource(indicatorSelectDrawable);
                } else {
                    imageView.setBackgroundColor(indicatorSelectColor);
                }
                imageView.setTag(1);
            } else {
                imageView.setTag(0);
                if (indicatorSelectDrawable != -1 && indicatorUnselectDrawable != -1) {
                    imageView.setBackgroundResource(indicatorUnselectDrawable);
                } else {
                    imageView.setBackgroundColor(indicatorUnselectColor);
                }
            }
            binding.viewIndicator.addView(imageView, imageViewLayoutParams);
            indicatorImageViews.add(imageView);
        }
    }

    /**
     * 指示器变化
     */
    private void onIndicatorSelect(int index) {
        // Restyles the view at index as selected, and restyles only those other views still tagged
        // 1, so normally just the old and the new selection change. An index outside the list
        // leaves every view unselected.
        for (int i = 0; i < indicatorImageViews.size(); i++) {
            ImageView imageView = indicatorImageViews.get(i);
            LinearLayout.LayoutParams imageViewLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            if (index == i) {
                indicatorImageViews.get(i).setTag(1);
                if (indicatorSelectDrawable != -1 && indicatorUnselectDrawable != -1) {
                    imageView.setBackgroundResource(indicatorSelectDrawable);
                } else {
                    imageView.setBackgroundColor(indicatorSelectColor);
                }
                imageViewLayoutParams.width = indicatorSelectWidth;
                imageViewLayoutParams.height = indicatorSelectHeight;
                imageView.setLayoutParams(imageViewLayoutParams);
            } else {
                // Views already tagged 0 are skipped, which avoids needless layout changes.
                int tag = (int) indicatorImageViews.get(i).getTag();
                if (1 != tag) {
                    continue;
                }
                if (indicatorSelectDrawable != -1 && indicatorUnselectDrawable != -1) {
                    imageView.setBackgroundResource(indicatorUnselectDrawable);
                } else {
                    imageView.setBackgroundColor(indicatorUnselectColor);
                }
                imageViewLayoutParams.width = indicatorUnselectWidth;
                imageViewLayoutParams.height = indicatorUnselectHeight;
                indicatorImageViews.get(i).setTag(0);
                imageView.setLayoutParams(imageViewLayoutParams);
            }
        }
    }


    /**
     * 加载图片
     */
    private void updateBanner() {
        // Creates getImageSize() page views, for example 5 views for 3 items with looping, and
        // each view gets the shared click listener.
        imageViews.clear();
        for (int i = 0; i < getImageSize(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setBackgroundColor(Color.BLUE);//只给背景颜色 图片加载之前
            imageViews.add(imageView);
            imageView.setOnClickListener(onClickListener);
        }
    }

    public void setImageLoadCallback(ImageLoadCallback imageLoadCallback) {
        this.imageLoadCallback = imageLoadCallback;
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    /**
     * Looping adds two pages, a copy of the last item before the first and a copy of the first
     * after the last, so 3 items give 5 pages. Empty data gives no pages, even in loop mode.
     */
    private int getImageSize() {
        if (datas.size() == 0) {
            return 0;
        }
        return bannerIsLoop ? (datas.size() + 2) : datas.size();
    }

    public interface ImageLoadCallback<T> {
        void loadViewWithData(View targetView, T t);
    }

    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the data index stored by instantiateItem, so a click on an edge copy reports
            // the real item.
            int position = (int) v.getTag(R.id.on_click);
            if (onBannerClickListener != null) {
                onBannerClickListener.onClick(v, datas.get(position), position);
            }
        }
    };

    public interface OnBannerClickListener<T> {
        void onClick(View view, T data, int position);
    }

    public T getItem(int position) {
        // Returns null for any index past the end.
        if (position > datas.size() - 1) {
            return null;
        }
        return datas.get(position);
    }

    public ArrayList<T> getDatas() {
        // Returns the internal list itself, not a copy.
        return datas;
    }

    class MyBannerPageAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view for this page, and data is loaded each time the page is
            // instantiated. The callback, if set, handles any type; otherwise only String items
            // are loaded, and other types keep the blue background set in updateBanner.
            container.addView(imageViews.get(position));
            int realPosition = getRealPosition(position);
            if (imageLoadCallback != null) {
                imageLoadCallback.loadViewWithData(imageViews.get(position), datas.get(realPosition));
            } else if (datas.get(realPosition) instanceof String) {
                ImageHelper.loadImage(context, (String) datas.get(realPosition), imageViews.get(position));
            }
            // Stores the real index under R.id.on_click for the click listener.
            imageViews.get(position).setTag(R.id.on_click, realPosition);
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // imageViews may already hold a new list's pages, so the page's own view is removed.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // In loop mode, after each update a current page that is an edge copy is swapped
            // without animation for its real twin. With 5 pages, page 0 goes to 3 and page 4 goes
            // to 1.
            if (bannerIsLoop) {
                int position = binding.viewPager.getCurrentItem();
                if (position == 0) {
                    binding.viewPager.setCurrentItem(imageViews.size() - 2, false);
                } else if (position == imageViews.size() - 1) {
                    binding.viewPager.setCurrentItem(1, false);
                }
            } else {
                super.finishUpdate(container);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces every page to be recreated on notifyDataSetChanged.
            return POSITION_NONE;
        }
    }

    /**
     * @param position 是index
     */
    private int getRealPosition(int position) {
        // Maps a page to its data index, and without looping it returns the page unchanged. With 3
        // items and 5 pages: page 0 gives 3 minus 1, so 2; page 4 returns 0 directly; page 2 gives
        // 1.
        int realPosition = position;
        if (bannerIsLoop) {
            if (position == 0) {
                realPosition = datas.size();
            } else if (position == imageViews.size() - 1) {
                realPosition = 0;
                return realPosition;
            }
            realPosition--;
        }
        return realPosition;
    }

    private class LoopTask implements Runnable {
        /**
         * A weak reference, so a pending post does not by itself keep the pager reachable.
         */
        WeakReference<ViewPager> viewPagerWeakReference;

        public LoopTask(ViewPager viewPager) {
            viewPagerWeakReference = new WeakReference<ViewPager>(viewPager);
        }

        @Override
        public void run() {
            // Advances one page with animation unless it is on page 0 or the last page; it never
            // re-posts itself and leaves that to onPageSelected.
            if (viewPagerWeakReference != null && viewPagerWeakReference.get() != null) {
                //是否能启动循环 自动是在触摸坚挺那加的
                if (!canStartAutoLoopTask) {
                    return;
                }
                if (imageViews.size() == 0) {
                    return;
                }
                if (!isAutoLooping) {
                    // Marks looping as active so that the page change below lets onPageSelected
                    // post the next step.
                    isAutoLooping = true;
                }
                //如果是无限循环 则不会是最后一个滑入屏幕的
                if (viewPagerWeakReference.get().getCurrentItem() != imageViews.size() - 1 && viewPagerWeakReference.get().getCurrentItem() != 0) {
                    viewPagerWeakReference.get().setCurrentItem(viewPagerWeakReference.get().getCurrentItem() + 1, true);
                }
            }
        }
    }
}
