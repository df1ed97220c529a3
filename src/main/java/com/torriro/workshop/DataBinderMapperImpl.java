/*
 * Maps the app's layout resource ids to data-binding classes. A static SparseIntArray turns each
 * R.layout id into a local number from 1 to 77. getDataBinder switches on that number, requires
 * the root view's tag to equal the layout's exact "layout/<name>_0" string, and constructs the
 * matching binding from the given component and view. getLayoutId goes the other way, from such a
 * tag back to the R.layout id, through a map in a nested holder class, and convertBrIdToString
 * reads a second holder with one entry. All tables are filled in static initializers and only read
 * afterwards.
 */
package com.torriro.workshop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.databinding.AcitvityGiveMoneyApplyPictureBindingImpl;
import com.torriro.workshop.databinding.ActivityAlterLoginPasswordBindingImpl;
import com.torriro.workshop.databinding.ActivityAlterMobileOneBindingImpl;
import com.torriro.workshop.databinding.ActivityAlterMobileThreeBindingImpl;
import com.torriro.workshop.databinding.ActivityAlterMobileTwoBindingImpl;
import com.torriro.workshop.databinding.ActivityAlterNameBindingImpl;
import com.torriro.workshop.databinding.ActivityAlterPayPasswordBindingImpl;
import com.torriro.workshop.databinding.ActivityBaiduMapBindingImpl;
import com.torriro.workshop.databinding.ActivityBindInviteCodeBindingImpl;
import com.torriro.workshop.databinding.ActivityCategoryBindingImpl;
import com.torriro.workshop.databinding.ActivityCommodityDetailsBindingImpl;
import com.torriro.workshop.databinding.ActivityDestroyInfoBindingImpl;
import com.torriro.workshop.databinding.ActivityFirstBindingImpl;
import com.torriro.workshop.databinding.ActivityHomeMainBindingImpl;
import com.torriro.workshop.databinding.ActivityImageDetailsBindingImpl;
import com.torriro.workshop.databinding.ActivityLoginMainBindingImpl;
import com.torriro.workshop.databinding.ActivityLoginPasswordCheckCodeBindingImpl;
import com.torriro.workshop.databinding.ActivityLoginPasswordOperateBindingImpl;
import com.torriro.workshop.databinding.ActivityMyReferBindingImpl;
import com.torriro.workshop.databinding.ActivityMyinfoBindingImpl;
import com.torriro.workshop.databinding.ActivityPasswordLoginBindingImpl;
import com.torriro.workshop.databinding.ActivityPayPasswordCheckCodeBindingImpl;
import com.torriro.workshop.databinding.ActivityPayPasswordOperateBindingImpl;
import com.torriro.workshop.databinding.ActivityPhoneLoginBindingImpl;
import com.torriro.workshop.databinding.ActivitySearchProductBindingImpl;
import com.torriro.workshop.databinding.ActivitySelectAccountBindingImpl;
import com.torriro.workshop.databinding.ActivitySetReferBindingImpl;
import com.torriro.workshop.databinding.ActivitySettingBindingImpl;
import com.torriro.workshop.databinding.ActivityUpdataAppBindingImpl;
import com.torriro.workshop.databinding.ActivityUpgradeBindingImpl;
import com.torriro.workshop.databinding.ActivityWebviewBindingImpl;
import com.torriro.workshop.databinding.ActivityWelcomeBindingImpl;
import com.torriro.workshop.databinding.ActivityWxCodeBindingImpl;
import com.torriro.workshop.databinding.ActivityWxNumberBindingImpl;
import com.torriro.workshop.databinding.DialogAgreementBindingImpl;
import com.torriro.workshop.databinding.DialogGuigeBindingImpl;
import com.torriro.workshop.databinding.DialogProductServeBindingImpl;
import com.torriro.workshop.databinding.DialogShareBindingImpl;
import com.torriro.workshop.databinding.DialogShareImgBindingImpl;
import com.torriro.workshop.databinding.DialogShareSquareBindingImpl;
import com.torriro.workshop.databinding.FragmentCategoryBindingImpl;
import com.torriro.workshop.databinding.FragmentImageDetailsBindingImpl;
import com.torriro.workshop.databinding.FragmentMainBindingImpl;
import com.torriro.workshop.databinding.FragmentMyBindingImpl;
import com.torriro.workshop.databinding.FragmentShopBindingImpl;
import com.torriro.workshop.databinding.FragmentSquareBindingImpl;
import com.torriro.workshop.databinding.FragmentSquareDetailBindingImpl;
import com.torriro.workshop.databinding.ItemAccountBindingImpl;
import com.torriro.workshop.databinding.ItemCategoryBannerBindingImpl;
import com.torriro.workshop.databinding.ItemCategoryThreeBindingImpl;
import com.torriro.workshop.databinding.ItemCategoryTwoBindingImpl;
import com.torriro.workshop.databinding.ItemDateBindingImpl;
import com.torriro.workshop.databinding.ItemGiveMoneyApplyPictureBindingImpl;
import com.torriro.workshop.databinding.ItemHomeModelBannerBindingImpl;
import com.torriro.workshop.databinding.ItemHomeModelBannerTwoBindingImpl;
import com.torriro.workshop.databinding.ItemHomeModelFivePicBindingImpl;
import com.torriro.workshop.databinding.ItemHomeModelOneBigTwoSmallBindingImpl;
import com.torriro.workshop.databinding.ItemHomeModelOneBigTwoSmallRightBindingImpl;
import com.torriro.workshop.databinding.ItemHomeModelOnePicBindingImpl;
import com.torriro.workshop.databinding.ItemHomeModelOnePicSmallBindingImpl;
import com.torriro.workshop.databinding.ItemHomeModelProductChildBindingImpl;
import com.torriro.workshop.databinding.ItemHomeModelProductListBindingImpl;
import com.torriro.workshop.databinding.ItemHomeModelThreeNormalBindingImpl;
import com.torriro.workshop.databinding.ItemHomeModelThreePicBindingImpl;
import com.torriro.workshop.databinding.ItemHomeModelTwoNormalBindingImpl;
import com.torriro.workshop.databinding.ItemHomeModelTwoScrollBindingImpl;
import com.torriro.workshop.databinding.ItemProductBindingImpl;
import com.torriro.workshop.databinding.ItemProductImageBindingImpl;
import com.torriro.workshop.databinding.ItemProductStoryBindingImpl;
import com.torriro.workshop.databinding.ItemProductTwoBindingImpl;
import com.torriro.workshop.databinding.ItemSquareBindingImpl;
import com.torriro.workshop.databinding.ItemSquareTabBindingImpl;
import com.torriro.workshop.databinding.ItemUpgradeUserIdentifyBindingImpl;
import com.torriro.workshop.databinding.ViewImageDetailBindingImpl;
import com.torriro.workshop.databinding.ViewMyBannerBindingImpl;
import com.torriro.workshop.databinding.ViewMyTitleViewBindingImpl;
import com.torriro.workshop.databinding.ViewPayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every table is static, so any number of instances answer alike.
 * The lookup methods return 0 or null for an unknown key instead of throwing. The exceptions come
 * from the getDataBinder overloads: both throw when a mapped layout's first or only view has no
 * tag, and the single-view one also throws on a wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as "layout not handled here". A layout given the value 0 could never
   * reach its switch case.
   */
  private static final int LAYOUT_ACITVITYGIVEMONEYAPPLYPICTURE = 1;

  /**
   * Each constant must differ from every other one, because they are the case labels of the switch
   * in getDataBinder and Java rejects two case labels with the same value.
   */
  private static final int LAYOUT_ACTIVITYALTERLOGINPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYALTERMOBILEONE = 3;

  private static final int LAYOUT_ACTIVITYALTERMOBILETHREE = 4;

  private static final int LAYOUT_ACTIVITYALTERMOBILETWO = 5;

  private static final int LAYOUT_ACTIVITYALTERNAME = 6;

  private static final int LAYOUT_ACTIVITYALTERPAYPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYBAIDUMAP = 8;

  private static final int LAYOUT_ACTIVITYBINDINVITECODE = 9;

  private static final int LAYOUT_ACTIVITYCATEGORY = 10;

  private static final int LAYOUT_ACTIVITYCOMMODITYDETAILS = 11;

  private static final int LAYOUT_ACTIVITYDESTROYINFO = 12;

  private static final int LAYOUT_ACTIVITYFIRST = 13;

  private static final int LAYOUT_ACTIVITYHOMEMAIN = 14;

  private static final int LAYOUT_ACTIVITYIMAGEDETAILS = 15;

  private static final int LAYOUT_ACTIVITYLOGINMAIN = 16;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORDCHECKCODE = 17;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORDOPERATE = 18;

  /**
   * LAYOUT_ACTIVITYMYINFO is 20 and is declared before LAYOUT_ACTIVITYMYREFER, which is 19. Only
   * the values matter, not the order of declaration. The static block and the switch both list the
   * refer layout first, matching the numeric order.
   */
  private static final int LAYOUT_ACTIVITYMYINFO = 20;

  private static final int LAYOUT_ACTIVITYMYREFER = 19;

  private static final int LAYOUT_ACTIVITYPASSWORDLOGIN = 21;

  private static final int LAYOUT_ACTIVITYPAYPASSWORDCHECKCODE = 22;

  private static final int LAYOUT_ACTIVITYPAYPASSWORDOPERATE = 23;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 24;

  private static final int LAYOUT_ACTIVITYSEARCHPRODUCT = 25;

  private static final int LAYOUT_ACTIVITYSELECTACCOUNT = 26;

  private static final int LAYOUT_ACTIVITYSETREFER = 27;

  private static final int LAYOUT_ACTIVITYSETTING = 28;

  private static final int LAYOUT_ACTIVITYUPDATAAPP = 29;

  private static final int LAYOUT_ACTIVITYUPGRADE = 30;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 31;

  private static final int LAYOUT_ACTIVITYWELCOME = 32;

  private static final int LAYOUT_ACTIVITYWXCODE = 33;

  private static final int LAYOUT_ACTIVITYWXNUMBER = 34;

  /**
   * The numbering follows the alphabetical order of the layout names: 1 to 34 for the
   * activity-style layouts, dialogs 35 to 40, fragments 41 to 47, items 48 to 73 and views 74 to
   * 77.
   */
  private static final int LAYOUT_DIALOGAGREEMENT = 35;

  private static final int LAYOUT_DIALOGGUIGE = 36;

  private static final int LAYOUT_DIALOGPRODUCTSERVE = 37;

  private static final int LAYOUT_DIALOGSHARE = 38;

  private static final int LAYOUT_DIALOGSHAREIMG = 39;

  private static final int LAYOUT_DIALOGSHARESQUARE = 40;

  /**
   * These constants are private, so only this class deals in local numbers and callers pass
   * R.layout ids. A caller that passed a local number such as 41 as layoutId would have it looked
   * up as a resource id, not used as a case label.
   */
  private static final int LAYOUT_FRAGMENTCATEGORY = 41;

  private static final int LAYOUT_FRAGMENTIMAGEDETAILS = 42;

  private static final int LAYOUT_FRAGMENTMAIN = 43;

  private static final int LAYOUT_FRAGMENTMY = 44;

  private static final int LAYOUT_FRAGMENTSHOP = 45;

  private static final int LAYOUT_FRAGMENTSQUARE = 46;

  private static final int LAYOUT_FRAGMENTSQUAREDETAIL = 47;

  private static final int LAYOUT_ITEMACCOUNT = 48;

  private static final int LAYOUT_ITEMCATEGORYBANNER = 49;

  private static final int LAYOUT_ITEMCATEGORYTHREE = 50;

  private static final int LAYOUT_ITEMCATEGORYTWO = 51;

  private static final int LAYOUT_ITEMDATE = 52;

  /**
   * This item layout at 53 and the acitvity-prefixed layout at 1 share the
   * give-money-apply-picture words but have separate tags, separate table entries and separate
   * binding classes.
   */
  private static final int LAYOUT_ITEMGIVEMONEYAPPLYPICTURE = 53;

  private static final int LAYOUT_ITEMHOMEMODELBANNER = 54;

  private static final int LAYOUT_ITEMHOMEMODELBANNERTWO = 55;

  private static final int LAYOUT_ITEMHOMEMODELFIVEPIC = 56;

  private static final int LAYOUT_ITEMHOMEMODELONEBIGTWOSMALL = 57;

  private static final int LAYOUT_ITEMHOMEMODELONEBIGTWOSMALLRIGHT = 58;

  private static final int LAYOUT_ITEMHOMEMODELONEPIC = 59;

  private static final int LAYOUT_ITEMHOMEMODELONEPICSMALL = 60;

  private static final int LAYOUT_ITEMHOMEMODELPRODUCTCHILD = 61;

  private static final int LAYOUT_ITEMHOMEMODELPRODUCTLIST = 62;

  private static final int LAYOUT_ITEMHOMEMODELTHREENORMAL = 63;

  private static final int LAYOUT_ITEMHOMEMODELTHREEPIC = 64;

  private static final int LAYOUT_ITEMHOMEMODELTWONORMAL = 65;

  private static final int LAYOUT_ITEMHOMEMODELTWOSCROLL = 66;

  private static final int LAYOUT_ITEMPRODUCT = 67;

  private static final int LAYOUT_ITEMPRODUCTIMAGE = 68;

  private static final int LAYOUT_ITEMPRODUCTSTORY = 69;

  private static final int LAYOUT_ITEMPRODUCTTWO = 70;

  private static final int LAYOUT_ITEMSQUARE = 71;

  private static final int LAYOUT_ITEMSQUARETAB = 72;

  private static final int LAYOUT_ITEMUPGRADEUSERIDENTIFY = 73;

  private static final int LAYOUT_VIEWIMAGEDETAIL = 74;

  private static final int LAYOUT_VIEWMYBANNER = 75;

  private static final int LAYOUT_VIEWMYTITLEVIEW = 76;

  /**
   * LAYOUT_VIEWPAY is the highest local id, 77, which equals the number of layouts and the initial
   * capacity given to both lookup tables. A new layout needs a new id, a put in each table and a
   * new switch case.
   */
  private static final int LAYOUT_VIEWPAY = 77;

  /**
   * Keyed by R.layout resource id and valued by the local ids above. It is built once when the
   * outer class is initialized and is then only read by the getDataBinder overloads. The 77 is a
   * starting capacity, and put would grow the array if more entries were added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // Each put ties one R.layout id to its local id. A layout left out here makes getDataBinder
    // return null for it even if a switch case exists, because the lookup yields 0. A repeated key
    // would make the later put replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitvity_give_money_apply_picture, LAYOUT_ACITVITYGIVEMONEYAPPLYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_login_password, LAYOUT_ACTIVITYALTERLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_mobile_one, LAYOUT_ACTIVITYALTERMOBILEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_mobile_three, LAYOUT_ACTIVITYALTERMOBILETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_mobile_two, LAYOUT_ACTIVITYALTERMOBILETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_name, LAYOUT_ACTIVITYALTERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_pay_password, LAYOUT_ACTIVITYALTERPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baidu_map, LAYOUT_ACTIVITYBAIDUMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_invite_code, LAYOUT_ACTIVITYBINDINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity_details, LAYOUT_ACTIVITYCOMMODITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_destroy_info, LAYOUT_ACTIVITYDESTROYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first, LAYOUT_ACTIVITYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_main, LAYOUT_ACTIVITYHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_details, LAYOUT_ACTIVITYIMAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_password_check_code, LAYOUT_ACTIVITYLOGINPASSWORDCHECKCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_password_operate, LAYOUT_ACTIVITYLOGINPASSWORDOPERATE);
    // R.layout.activity_my_refer maps to 19 and the next line maps R.layout.activity_myinfo to 20,
    // so each reaches its own case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_refer, LAYOUT_ACTIVITYMYREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myinfo, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_login, LAYOUT_ACTIVITYPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_password_check_code, LAYOUT_ACTIVITYPAYPASSWORDCHECKCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_password_operate, LAYOUT_ACTIVITYPAYPASSWORDOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_product, LAYOUT_ACTIVITYSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_account, LAYOUT_ACTIVITYSELECTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_refer, LAYOUT_ACTIVITYSETREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_updata_app, LAYOUT_ACTIVITYUPDATAAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_code, LAYOUT_ACTIVITYWXCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_number, LAYOUT_ACTIVITYWXNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guige, LAYOUT_DIALOGGUIGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_serve, LAYOUT_DIALOGPRODUCTSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_img, LAYOUT_DIALOGSHAREIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_square, LAYOUT_DIALOGSHARESQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_details, LAYOUT_FRAGMENTIMAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square_detail, LAYOUT_FRAGMENTSQUAREDETAIL);
    // The item layouts take 48 to 73 in constant order. For example, a lookup of
    // R.layout.item_date yields 52 and R.layout.item_square_tab yields 72.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_banner, LAYOUT_ITEMCATEGORYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_three, LAYOUT_ITEMCATEGORYTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_two, LAYOUT_ITEMCATEGORYTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date, LAYOUT_ITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_give_money_apply_picture, LAYOUT_ITEMGIVEMONEYAPPLYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_model_banner, LAYOUT_ITEMHOMEMODELBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_model_banner_two, LAYOUT_ITEMHOMEMODELBANNERTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_model_five_pic, LAYOUT_ITEMHOMEMODELFIVEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_model_one_big_two_small, LAYOUT_ITEMHOMEMODELONEBIGTWOSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_model_one_big_two_small_right, LAYOUT_ITEMHOMEMODELONEBIGTWOSMALLRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_model_one_pic, LAYOUT_ITEMHOMEMODELONEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_model_one_pic_small, LAYOUT_ITEMHOMEMODELONEPICSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_model_product_child, LAYOUT_ITEMHOMEMODELPRODUCTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_model_product_list, LAYOUT_ITEMHOMEMODELPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_model_three_normal, LAYOUT_ITEMHOMEMODELTHREENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_model_three_pic, LAYOUT_ITEMHOMEMODELTHREEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_model_two_normal, LAYOUT_ITEMHOMEMODELTWONORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_model_two_scroll, LAYOUT_ITEMHOMEMODELTWOSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_image, LAYOUT_ITEMPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_story, LAYOUT_ITEMPRODUCTSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_two, LAYOUT_ITEMPRODUCTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_square, LAYOUT_ITEMSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_square_tab, LAYOUT_ITEMSQUARETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upgrade_user_identify, LAYOUT_ITEMUPGRADEUSERIDENTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_detail, LAYOUT_VIEWIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_banner, LAYOUT_VIEWMYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_title_view, LAYOUT_VIEWMYTITLEVIEW);
    // Last entry. Distinct layout resources have distinct R.layout ids, so the table ends with 77
    // pairs, one for each constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay, LAYOUT_VIEWPAY);
  }

  /**
   * Builds the binding for a layout whose inflated root is view. layoutId is first turned into a
   * local id. For an id not in the table the lookup gives 0 and the method returns null without
   * touching view, so null, not an exception, signals a layout this class does not cover. For a
   * mapped layout the tag must be present and exactly right, or an exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With layoutId equal to R.layout.item_date this gives 52. For an id that was never put,
    // SparseIntArray.get returns its default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All local ids are positive, so this test accepts exactly the mapped layouts and rejects the
    // 0 returned for unknown ids.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped, so view must be non-null at
      // this point or getTag throws NullPointerException.
      final Object tag = view.getTag();
      // With no tag on a mapped layout's root, no case could match. The method stops here with a
      // RuntimeException whose fixed message does not name the layout, so the caller's layoutId is
      // what identifies the failing one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 77 has a case below, and each case ends in either return or
      // throw. No case falls through into the next, and no mapped id leaves the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACITVITYGIVEMONEYAPPLYPICTURE: {
          // The constant string is the receiver of equals, so a tag that is not a String, or a
          // String with another suffix such as "_1", fails the match and leads to the throw below.
          // A root tagged "layout/acitvity_give_money_apply_picture_0" gets the binding on the
          // next line.
          if ("layout/acitvity_give_money_apply_picture_0".equals(tag)) {
            // component is not checked by this method. It is passed on unchanged together with
            // view, so a null component reaches the binding constructor as null.
            return new AcitvityGiveMoneyApplyPictureBindingImpl(component, view);
          }
          // Reached when the layout is mapped but the tag text differs. The message names the
          // expected layout and appends the received tag by string concatenation, which uses that
          // object's toString.
          throw new IllegalArgumentException("The tag for acitvity_give_money_apply_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERLOGINPASSWORD: {
          if ("layout/activity_alter_login_password_0".equals(tag)) {
            return new ActivityAlterLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERMOBILEONE: {
          if ("layout/activity_alter_mobile_one_0".equals(tag)) {
            return new ActivityAlterMobileOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_mobile_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERMOBILETHREE: {
          if ("layout/activity_alter_mobile_three_0".equals(tag)) {
            return new ActivityAlterMobileThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_mobile_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERMOBILETWO: {
          if ("layout/activity_alter_mobile_two_0".equals(tag)) {
            return new ActivityAlterMobileTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_mobile_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERNAME: {
          if ("layout/activity_alter_name_0".equals(tag)) {
            return new ActivityAlterNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERPAYPASSWORD: {
          if ("layout/activity_alter_pay_password_0".equals(tag)) {
            return new ActivityAlterPayPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBAIDUMAP: {
          if ("layout/activity_baidu_map_0".equals(tag)) {
            return new ActivityBaiduMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baidu_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINVITECODE: {
          if ("layout/activity_bind_invite_code_0".equals(tag)) {
            return new ActivityBindInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORY: {
          if ("layout/activity_category_0".equals(tag)) {
            return new ActivityCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
        }
        // Every case builds a new binding object on each call, and nothing is cached. Calling
        // getDataBinder twice for the same view and id yields two distinct bindings.
        case  LAYOUT_ACTIVITYCOMMODITYDETAILS: {
          if ("layout/activity_commodity_details_0".equals(tag)) {
            return new ActivityCommodityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commodity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDESTROYINFO: {
          if ("layout/activity_destroy_info_0".equals(tag)) {
            return new ActivityDestroyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_destroy_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRST: {
          if ("layout/activity_first_0".equals(tag)) {
            return new ActivityFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEMAIN: {
          if ("layout/activity_home_main_0".equals(tag)) {
            return new ActivityHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAILS: {
          if ("layout/activity_image_details_0".equals(tag)) {
            return new ActivityImageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMAIN: {
          if ("layout/activity_login_main_0".equals(tag)) {
            return new ActivityLoginMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPASSWORDCHECKCODE: {
          if ("layout/activity_login_password_check_code_0".equals(tag)) {
            return new ActivityLoginPasswordCheckCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_password_check_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPASSWORDOPERATE: {
          if ("layout/activity_login_password_operate_0".equals(tag)) {
            return new ActivityLoginPasswordOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_password_operate is invalid. Received: " + tag);
        }
        // Local id 19. The case for 20 follows, so the cases run in numeric order even though the
        // constants were declared with 20 before 19.
        case  LAYOUT_ACTIVITYMYREFER: {
          if ("layout/activity_my_refer_0".equals(tag)) {
            return new ActivityMyReferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_refer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINFO: {
          if ("layout/activity_myinfo_0".equals(tag)) {
            return new ActivityMyinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDLOGIN: {
          if ("layout/activity_password_login_0".equals(tag)) {
            return new ActivityPasswordLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPASSWORDCHECKCODE: {
          if ("layout/activity_pay_password_check_code_0".equals(tag)) {
            return new ActivityPayPasswordCheckCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_password_check_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPASSWORDOPERATE: {
          if ("layout/activity_pay_password_operate_0".equals(tag)) {
            return new ActivityPayPasswordOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_password_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPRODUCT: {
          if ("layout/activity_search_product_0".equals(tag)) {
            return new ActivitySearchProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTACCOUNT: {
          if ("layout/activity_select_account_0".equals(tag)) {
            return new ActivitySelectAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETREFER: {
          if ("layout/activity_set_refer_0".equals(tag)) {
            return new ActivitySetReferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_refer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATAAPP: {
          if ("layout/activity_updata_app_0".equals(tag)) {
            return new ActivityUpdataAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_updata_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXCODE: {
          if ("layout/activity_wx_code_0".equals(tag)) {
            return new ActivityWxCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXNUMBER: {
          if ("layout/activity_wx_number_0".equals(tag)) {
            return new ActivityWxNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_number is invalid. Received: " + tag);
        }
        // Dialog, fragment, item and view layouts go through the same check-then-construct pattern
        // as the activity ones above. Only the layout name in the tag decides which binding class
        // is built.
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIGE: {
          if ("layout/dialog_guige_0".equals(tag)) {
            return new DialogGuigeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guige is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTSERVE: {
          if ("layout/dialog_product_serve_0".equals(tag)) {
            return new DialogProductServeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_serve is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREIMG: {
          if ("layout/dialog_share_img_0".equals(tag)) {
            return new DialogShareImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_img is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARESQUARE: {
          if ("layout/dialog_share_square_0".equals(tag)) {
            return new DialogShareSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEDETAILS: {
          if ("layout/fragment_image_details_0".equals(tag)) {
            return new FragmentImageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUARE: {
          if ("layout/fragment_square_0".equals(tag)) {
            return new FragmentSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUAREDETAIL: {
          if ("layout/fragment_square_detail_0".equals(tag)) {
            return new FragmentSquareDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNT: {
          // If other code has replaced this row root's tag with its own object before this call,
          // the equals check fails and the case throws instead of building a binding.
          if ("layout/item_account_0".equals(tag)) {
            return new ItemAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYBANNER: {
          if ("layout/item_category_banner_0".equals(tag)) {
            return new ItemCategoryBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTHREE: {
          if ("layout/item_category_three_0".equals(tag)) {
            return new ItemCategoryThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTWO: {
          if ("layout/item_category_two_0".equals(tag)) {
            return new ItemCategoryTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATE: {
          if ("layout/item_date_0".equals(tag)) {
            return new ItemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIVEMONEYAPPLYPICTURE: {
          if ("layout/item_give_money_apply_picture_0".equals(tag)) {
            return new ItemGiveMoneyApplyPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_give_money_apply_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMODELBANNER: {
          if ("layout/item_home_model_banner_0".equals(tag)) {
            return new ItemHomeModelBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_model_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMODELBANNERTWO: {
          if ("layout/item_home_model_banner_two_0".equals(tag)) {
            return new ItemHomeModelBannerTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_model_banner_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMODELFIVEPIC: {
          if ("layout/item_home_model_five_pic_0".equals(tag)) {
            return new ItemHomeModelFivePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_model_five_pic is invalid. Received: " + tag);
        }
        // This tag differs from the next case's only by the "_right" suffix. Full-string equality
        // keeps them apart: a root tagged "layout/item_home_model_one_big_two_small_right_0" but
        // passed with this layout's id throws here rather than building the wrong binding.
        case  LAYOUT_ITEMHOMEMODELONEBIGTWOSMALL: {
          if ("layout/item_home_model_one_big_two_small_0".equals(tag)) {
            return new ItemHomeModelOneBigTwoSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_model_one_big_two_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMODELONEBIGTWOSMALLRIGHT: {
          if ("layout/item_home_model_one_big_two_small_right_0".equals(tag)) {
            return new ItemHomeModelOneBigTwoSmallRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_model_one_big_two_small_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMODELONEPIC: {
          if ("layout/item_home_model_one_pic_0".equals(tag)) {
            return new ItemHomeModelOnePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_model_one_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMODELONEPICSMALL: {
          if ("layout/item_home_model_one_pic_small_0".equals(tag)) {
            return new ItemHomeModelOnePicSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_model_one_pic_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMODELPRODUCTCHILD: {
          if ("layout/item_home_model_product_child_0".equals(tag)) {
            return new ItemHomeModelProductChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_model_product_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMODELPRODUCTLIST: {
          if ("layout/item_home_model_product_list_0".equals(tag)) {
            return new ItemHomeModelProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_model_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMODELTHREENORMAL: {
          if ("layout/item_home_model_three_normal_0".equals(tag)) {
            return new ItemHomeModelThreeNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_model_three_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMODELTHREEPIC: {
          if ("layout/item_home_model_three_pic_0".equals(tag)) {
            return new ItemHomeModelThreePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_model_three_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMODELTWONORMAL: {
          if ("layout/item_home_model_two_normal_0".equals(tag)) {
            return new ItemHomeModelTwoNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_model_two_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMODELTWOSCROLL: {
          if ("layout/item_home_model_two_scroll_0".equals(tag)) {
            return new ItemHomeModelTwoScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_model_two_scroll is invalid. Received: " + tag);
        }
        // item_product, item_product_image, item_product_story and item_product_two share a tag
        // prefix, but matching is by full equality. Only "layout/item_product_0" matches this
        // case.
        case  LAYOUT_ITEMPRODUCT: {
          if ("layout/item_product_0".equals(tag)) {
            return new ItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTIMAGE: {
          if ("layout/item_product_image_0".equals(tag)) {
            return new ItemProductImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTSTORY: {
          if ("layout/item_product_story_0".equals(tag)) {
            return new ItemProductStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTTWO: {
          if ("layout/item_product_two_0".equals(tag)) {
            return new ItemProductTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSQUARE: {
          if ("layout/item_square_0".equals(tag)) {
            return new ItemSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSQUARETAB: {
          if ("layout/item_square_tab_0".equals(tag)) {
            return new ItemSquareTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_square_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPGRADEUSERIDENTIFY: {
          if ("layout/item_upgrade_user_identify_0".equals(tag)) {
            return new ItemUpgradeUserIdentifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upgrade_user_identify is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMAGEDETAIL: {
          if ("layout/view_image_detail_0".equals(tag)) {
            return new ViewImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYBANNER: {
          if ("layout/view_my_banner_0".equals(tag)) {
            return new ViewMyBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYTITLEVIEW: {
          if ("layout/view_my_title_view_0".equals(tag)) {
            return new ViewMyTitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_title_view is invalid. Received: " + tag);
        }
        // Local id 77, the last case. Since every case returns or throws, control reaches the
        // final return only when the lookup gave 0.
        case  LAYOUT_VIEWPAY: {
          if ("layout/view_pay_0".equals(tag)) {
            return new ViewPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pay is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table, and in that case the view and its tag
    // were never read.
    return null;
  }

  /**
   * Variant for a layout given as several root views. A null or empty array gives null before any
   * lookup; otherwise only the tag of views[0] is used. The switch below has no cases, so an
   * unmapped layout, or a mapped one with a tagged first view, also gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check guards the views[0] read below. Without it an empty array would throw
    // ArrayIndexOutOfBoundsException instead of returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. An unmapped id gives 0 and skips the tag read
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the array itself was checked, so a null element at index 0 throws
      // NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The only exception this overload throws itself. Apart from a NullPointerException for a
        // null first element, every other input leads to null.
        throw new RuntimeException("view must have a tag");
      }
      // No layout is listed here, so every mapped layout leaves the switch and falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: takes a tag string and gives the R.layout id of its
   * layout, or 0 for a null or unknown tag. For example, "layout/view_pay_0" yields
   * R.layout.view_pay. INTERNAL_LAYOUT_ID_LOOKUP turns that into 77, whose case expects the same
   * string.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept null and find nothing, so the result would still be 0. Returning
    // first also avoids loading InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static block, so the 77-entry map is built
    // only when a tag is first looked up. The JVM runs that block once even if several threads
    // arrive together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly through the int return type
    // would throw NullPointerException for an unknown tag such as "layout/view_pay_1".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Only id 0 is stored, under the
   * name "_all", so any other id, such as 1 or -1, returns null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Referencing InnerBrLookup here is what first builds its one-entry table. A missing key comes
    // back from SparseArray.get as null and is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call holding one mapper, the base-adapter mapper from the
   * data-binding library, which the caller can consult for ids this class does not know. The
   * capacity of 1 matches that single entry, and changing the returned list touches no state of
   * this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance each call. This class keeps no reference to it, so two calls return lists
    // with different mapper objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so its table is built on the first access to sKeys rather than when
   * DataBinderMapperImpl loads. It maps binding-variable ids to names and holds a single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 with the name "_all" is the single entry, and the SparseArray capacity of 1 is sized
      // for exactly this one put.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout-id table for getLayoutId, built on first use like InnerBrLookup. Its keys are
   * the same strings the switch in getDataBinder compares against, one per layout. A tag changed
   * in one place must be changed in the other, or getLayoutId and getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 77 up to a table of 128 buckets, whose resize threshold at the default load
     * factor of 0.75 is 96. The 77 puts below therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is that name's
      // R.layout id. This first key maps back to R.layout.acitvity_give_money_apply_picture, which
      // the outer table turns into 1.
      sKeys.put("layout/acitvity_give_money_apply_picture_0", R.layout.acitvity_give_money_apply_picture);
      sKeys.put("layout/activity_alter_login_password_0", R.layout.activity_alter_login_password);
      sKeys.put("layout/activity_alter_mobile_one_0", R.layout.activity_alter_mobile_one);
      sKeys.put("layout/activity_alter_mobile_three_0", R.layout.activity_alter_mobile_three);
      sKeys.put("layout/activity_alter_mobile_two_0", R.layout.activity_alter_mobile_two);
      sKeys.put("layout/activity_alter_name_0", R.layout.activity_alter_name);
      sKeys.put("layout/activity_alter_pay_password_0", R.layout.activity_alter_pay_password);
      sKeys.put("layout/activity_baidu_map_0", R.layout.activity_baidu_map);
      sKeys.put("layout/activity_bind_invite_code_0", R.layout.activity_bind_invite_code);
      sKeys.put("layout/activity_category_0", R.layout.activity_category);
      sKeys.put("layout/activity_commodity_details_0", R.layout.activity_commodity_details);
      sKeys.put("layout/activity_destroy_info_0", R.layout.activity_destroy_info);
      sKeys.put("layout/activity_first_0", R.layout.activity_first);
      sKeys.put("layout/activity_home_main_0", R.layout.activity_home_main);
      sKeys.put("layout/activity_image_details_0", R.layout.activity_image_details);
      sKeys.put("layout/activity_login_main_0", R.layout.activity_login_main);
      sKeys.put("layout/activity_login_password_check_code_0", R.layout.activity_login_password_check_code);
      sKeys.put("layout/activity_login_password_operate_0", R.layout.activity_login_password_operate);
      // The order of puts does not matter in a HashMap. What matters is that each key is unique,
      // since a repeated key would silently overwrite the earlier value.
      sKeys.put("layout/activity_my_refer_0", R.layout.activity_my_refer);
      sKeys.put("layout/activity_myinfo_0", R.layout.activity_myinfo);
      sKeys.put("layout/activity_password_login_0", R.layout.activity_password_login);
      sKeys.put("layout/activity_pay_password_check_code_0", R.layout.activity_pay_password_check_code);
      sKeys.put("layout/activity_pay_password_operate_0", R.layout.activity_pay_password_operate);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_search_product_0", R.layout.activity_search_product);
      sKeys.put("layout/activity_select_account_0", R.layout.activity_select_account);
      sKeys.put("layout/activity_set_refer_0", R.layout.activity_set_refer);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_updata_app_0", R.layout.activity_updata_app);
      sKeys.put("layout/activity_upgrade_0", R.layout.activity_upgrade);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_wx_code_0", R.layout.activity_wx_code);
      sKeys.put("layout/activity_wx_number_0", R.layout.activity_wx_number);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_guige_0", R.layout.dialog_guige);
      sKeys.put("layout/dialog_product_serve_0", R.layout.dialog_product_serve);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_share_img_0", R.layout.dialog_share_img);
      sKeys.put("layout/dialog_share_square_0", R.layout.dialog_share_square);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_image_details_0", R.layout.fragment_image_details);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_square_0", R.layout.fragment_square);
      sKeys.put("layout/fragment_square_detail_0", R.layout.fragment_square_detail);
      sKeys.put("layout/item_account_0", R.layout.item_account);
      sKeys.put("layout/item_category_banner_0", R.layout.item_category_banner);
      sKeys.put("layout/item_category_three_0", R.layout.item_category_three);
      sKeys.put("layout/item_category_two_0", R.layout.item_category_two);
      sKeys.put("layout/item_date_0", R.layout.item_date);
      sKeys.put("layout/item_give_money_apply_picture_0", R.layout.item_give_money_apply_picture);
      sKeys.put("layout/item_home_model_banner_0", R.layout.item_home_model_banner);
      sKeys.put("layout/item_home_model_banner_two_0", R.layout.item_home_model_banner_two);
      sKeys.put("layout/item_home_model_five_pic_0", R.layout.item_home_model_five_pic);
      sKeys.put("layout/item_home_model_one_big_two_small_0", R.layout.item_home_model_one_big_two_small);
      sKeys.put("layout/item_home_model_one_big_two_small_right_0", R.layout.item_home_model_one_big_two_small_right);
      sKeys.put("layout/item_home_model_one_pic_0", R.layout.item_home_model_one_pic);
      sKeys.put("layout/item_home_model_one_pic_small_0", R.layout.item_home_model_one_pic_small);
      sKeys.put("layout/item_home_model_product_child_0", R.layout.item_home_model_product_child);
      sKeys.put("layout/item_home_model_product_list_0", R.layout.item_home_model_product_list);
      sKeys.put("layout/item_home_model_three_normal_0", R.layout.item_home_model_three_normal);
      sKeys.put("layout/item_home_model_three_pic_0", R.layout.item_home_model_three_pic);
      sKeys.put("layout/item_home_model_two_normal_0", R.layout.item_home_model_two_normal);
      sKeys.put("layout/item_home_model_two_scroll_0", R.layout.item_home_model_two_scroll);
      sKeys.put("layout/item_product_0", R.layout.item_product);
      sKeys.put("layout/item_product_image_0", R.layout.item_product_image);
      sKeys.put("layout/item_product_story_0", R.layout.item_product_story);
      sKeys.put("layout/item_product_two_0", R.layout.item_product_two);
      sKeys.put("layout/item_square_0", R.layout.item_square);
      sKeys.put("layout/item_square_tab_0", R.layout.item_square_tab);
      sKeys.put("layout/item_upgrade_user_identify_0", R.layout.item_upgrade_user_identify);
      sKeys.put("layout/view_image_detail_0", R.layout.view_image_detail);
      sKeys.put("layout/view_my_banner_0", R.layout.view_my_banner);
      sKeys.put("layout/view_my_title_view_0", R.layout.view_my_title_view);
      // Last of 77 entries. This map and INTERNAL_LAYOUT_ID_LOOKUP cover the same layouts, so
      // every tag found here leads to a layout that getDataBinder can build.
      sKeys.put("layout/view_pay_0", R.layout.view_pay);
    }
  }
}
