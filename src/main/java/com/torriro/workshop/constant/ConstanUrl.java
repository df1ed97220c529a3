/*
 * Builds every server endpoint as a full URL string once, when the class is first initialized. The
 * base address comes from a JVM system property, with a local default, and each field below joins
 * that base to its own path.
 */
package com.torriro.workshop.constant;

// The server address is one setting; each endpoint is BASE_URL + "api/" + its own name.
public class ConstanUrl {

    /**
     * Endpoint paths are appended with no separator, so the property value must end with "/". A
     * base ending in ":8089" would yield ":8089api/login".
     */
    public static final String BASE_URL = System.getProperty("workshop.server", "http://127.0.0.1:8089/");

    /**
     * BASE_URL comes from a method call, so none of these fields is a compile-time constant. Other
     * classes therefore read them from ConstanUrl at run time instead of inlining the text. All
     * values are fixed once the class initializes, and setting the property later changes nothing.
     * BASE_URL must be declared first, since the compiler rejects a forward reference in these
     * initializers.
     */
    public static final String DELETE_UPGRADE_RECORD = BASE_URL + "api/DELETE_UPGRADE_RECORD";
    public static final String GET_TJRUSER_INFO = BASE_URL + "api/GET_TJRUSER_INFO";
    public static final String QUERY_UPGRADE_LIST = BASE_URL + "api/QUERY_UPGRADE_LIST";
    public static final String SET_WECHAT_NUMBER = BASE_URL + "api/SET_WECHAT_NUMBER";
    public static final String SET_WECHAT_SHARE_EWM = BASE_URL + "api/SET_WECHAT_SHARE_EWM";
    /**
     * The text after "api/" repeats each field name exactly, case included. The two are written
     * separately, so renaming a field leaves its request path unchanged.
     */
    public static final String addCar = BASE_URL + "api/addCar";
    public static final String aliPay = BASE_URL + "api/aliPay";
    public static final String bindMobile = BASE_URL + "api/bindMobile";
    public static final String carList = BASE_URL + "api/carList";
    public static final String categoryList = BASE_URL + "api/categoryList";
    public static final String changeHeadImage = BASE_URL + "api/changeHeadImage";
    public static final String changeNickName = BASE_URL + "api/changeNickName";
    public static final String checkSMS = BASE_URL + "api/checkSMS";
    public static final String check_version = BASE_URL + "api/check_version";
    public static final String collectProduct = BASE_URL + "api/collectProduct";
    public static final String confirmOrder = BASE_URL + "api/confirmOrder";
    public static final String deleteCar = BASE_URL + "api/deleteCar";
    public static final String destroy = BASE_URL + "api/destroy";
    public static final String friendIndex = BASE_URL + "api/friendIndex";
    public static final String friendIndexDetail = BASE_URL + "api/friendIndexDetail";
    public static final String friendIndexDetailShare = BASE_URL + "api/friendIndexDetailShare";
    public static final String getAccountList = BASE_URL + "api/getAccountList";
    public static final String getDistance = BASE_URL + "api/getDistance";
    public static final String getWechatAppletPageShareUrl = BASE_URL + "api/getWechatAppletPageShareUrl";
    public static final String get_yzm_code = BASE_URL + "api/get_yzm_code";
    public static final String homePageData = BASE_URL + "api/homePageData";
    public static final String homePageWindow = BASE_URL + "api/homePageWindow";
    public static final String imgUpload = BASE_URL + "api/imgUpload";
    /**
     * With the default base, this is the default address followed by "api/login"; every other
     * entry differs only in that last segment.
     */
    public static final String login = BASE_URL + "api/login";
    public static final String logout = BASE_URL + "api/logout";
    public static final String otherProductList = BASE_URL + "api/otherProductList";
    public static final String productDetail = BASE_URL + "api/productDetail";
    public static final String register = BASE_URL + "api/register";
    public static final String setPassword = BASE_URL + "api/setPassword";
    public static final String setPayPassWord = BASE_URL + "api/setPayPassWord";
    public static final String setRefer = BASE_URL + "api/setRefer";
    public static final String setRegId = BASE_URL + "api/setRegId";
    public static final String setting_info = BASE_URL + "api/setting_info";
    public static final String updateCar = BASE_URL + "api/updateCar";
    public static final String updatePayPassWord = BASE_URL + "api/updatePayPassWord";
    public static final String user_info = BASE_URL + "api/user_info";
    public static final String wxPay = BASE_URL + "api/wxPay";
    /**
     * Entries from here down break the alphabetical run above. Declaration order has no effect on
     * any value except that BASE_URL comes first.
     */
    public static final String categoryProductList = BASE_URL + "api/categoryProductList";
    public static final String searchWords = BASE_URL + "api/searchWords";
    public static final String searchProduct = BASE_URL + "api/searchProduct";
    public static final String shopList = BASE_URL + "api/shopList";
    public static final String giveMoneyApply = BASE_URL + "api/giveMoneyApply";
    public static final String balancePay = BASE_URL + "api/balancePay";
}
