/*
 * Holds typed references to the views of the commodity details layout and offers static ways to
 * get an instance, either by inflating R.layout.activity_commodity_details or by wrapping a view
 * already inflated from it. Every inflate and bind overload ends in an inherited ViewDataBinding
 * helper called with that same layout id, and the shorter overloads first fill in
 * DataBindingUtil's default component. The protected constructor sets the final fields once, from
 * views that a concrete subclass has already found in the tree. That subclass also supplies the
 * binding-state methods that ViewDataBinding leaves abstract.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.aliyun.AliyunVodPlayerView;
import com.youth.banner.Banner;

public abstract class ActivityCommodityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLinePrice;

  @NonNull
  public final TextView tvPriceBehind;

  @NonNull
  public final TextView tvPriceFront;

  @NonNull
  public final TextView tvPriceProfit;

  @NonNull
  public final TextView tvProductId;

  @NonNull
  public final TextView tvSelectSize;

  @NonNull
  public final TextView tvServe;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStory;

  @NonNull
  public final AliyunVodPlayerView video;

  /**
   * Carousel view from the com.youth.banner library.
   */
  @NonNull
  public final Banner viewBanner;

  @NonNull
  public final LinearLayout viewSelectSize;

  @NonNull
  public final LinearLayout viewServe;

  @NonNull
  public final LinearLayout viewStory;

  /**
   * The only ConstraintLayout field; the other containers are LinearLayouts, plus the
   * RelativeLayout bar.
   */
  @NonNull
  public final ConstraintLayout viewVideo;

  /**
   * Looks nothing up itself and only stores what it is given, so callers must pass each view in
   * this parameter order, which runs alphabetically by field name rather than by position in the
   * layout.
   */
  protected ActivityCommodityDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bar, TextView btnAdd, TextView btnBuy, ImageView ivCar,
      ImageView ivKefu, ImageView ivLike, ImageView ivShare, ImageView ivStatus,
      RecyclerView rvImage, RecyclerView rvTag, ImageView titleLeft, TextView tvCarNum,
      TextView tvIntro, TextView tvLinePrice, TextView tvPriceBehind, TextView tvPriceFront,
      TextView tvPriceProfit, TextView tvProductId, TextView tvSelectSize, TextView tvServe,
      TextView tvStatus, TextView tvStory, AliyunVodPlayerView video, Banner viewBanner,
      LinearLayout viewSelectSize, LinearLayout viewServe, LinearLayout viewStory,
      ConstraintLayout viewVideo) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass shown passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btnAdd = btnAdd;
    this.btnBuy = btnBuy;
    this.ivCar = ivCar;
    this.ivKefu = ivKefu;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivStatus = ivStatus;
    this.rvImage = rvImage;
    this.rvTag = rvTag;
    this.titleLeft = titleLeft;
    this.tvCarNum = tvCarNum;
    this.tvIntro = tvIntro;
    this.tvLinePrice = tvLinePrice;
    this.tvPriceBehind = tvPriceBehind;
    this.tvPriceFront = tvPriceFront;
    this.tvPriceProfit = tvPriceProfit;
    this.tvProductId = tvProductId;
    this.tvSelectSize = tvSelectSize;
    this.tvServe = tvServe;
    this.tvStatus = tvStatus;
    this.tvStory = tvStory;
    this.video = video;
    this.viewBanner = viewBanner;
    this.viewSelectSize = viewSelectSize;
    this.viewServe = viewServe;
    this.viewStory = viewStory;
    this.viewVideo = viewVideo;
  }

  /**
   * Uses the app-wide default component; with attachToRoot false, root only supplies layout params
   * and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_commodity_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates with this class's layout id and casts the result; a non-null root
    // together with attachToRoot true adds the new tree to root.
    return ViewDataBinding.<ActivityCommodityDetailsBinding>inflateInternal(inflater, R.layout.activity_commodity_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view receives no layout params from
   * a container.
   */
  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_commodity_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommodityDetailsBinding>inflateInternal(inflater, R.layout.activity_commodity_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_commodity_details, using the default component.
   */
  public static ActivityCommodityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCommodityDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited three-argument bind resolves the binding for this view by layout id; the cast
    // narrows its ViewDataBinding result to this type.
    return (ActivityCommodityDetailsBinding)bind(component, view, R.layout.activity_commodity_details);
  }
}
