/*
 * Wraps the HxKfHelper customer-service chat library in static calls that first check the app's
 * own login through UntilUser and use the logged-in user's mobile number as the chat account. init
 * is the entry point to the library; register runs only for a logged-in app user and hands login
 * to the library as its completion callback. Every start method follows one pattern: it returns if
 * the app user is not logged in, opens the chat if the chat account is logged in, and otherwise
 * starts a chat login and shows a toast asking the user to try again, so that attempt opens
 * nothing.
 */
package com.torriro.workshop.helper;

import android.content.Context;

import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.base.UntilToast;
import com.torriro.workshop.tool.base.UntilUser;
import com.kf.huanxin.helper.HxKfHelper;

public class HxKefuHelper {

    public static void init(Context context) {
        HxKfHelper.init(context);
    }

    /**
     * Returns 0 both when no app user is logged in and when the library throws, so a 0 does not
     * prove there are no unread messages.
     */
    public static int getUnReadCount(Context context) {
        if(!UntilUser.isLogin(context, false))
            return  0;

        try {
            return HxKfHelper.getUnReadCount(context);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isLogin() {
        return HxKfHelper.isLogin();
    }

    public static void register(Context context) {
        if(!UntilUser.isLogin(context, false))
            return;

        // login is passed to the library as the callback, so this method does not log in by
        // itself; the chat login happens when the library invokes that callback.
        HxKfHelper.register(context, UntilUser.getInfo().getUserInfo().getMobile(), () -> login());
    }

    public static void login() {
        // Logs in when the chat account is not logged in, or is logged in under a name that
        // differs from the app user's mobile; a session already matching the mobile is left alone.
        // The completion callback is empty, so nothing is retried afterwards.
        if (!isLogin() || (isLogin() && !FormatUtils.getObject(HxKfHelper.getCurrentUserName()).equals(UntilUser.getInfo().getUserInfo().getMobile())))
            HxKfHelper.login(UntilUser.getInfo().getUserInfo().getMobile(), () -> {
            });
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // Guarded so the library's logout is only called while a chat session exists.
        if (isLogin())
            HxKfHelper.logout();
    }

    /**
     * 发起访客会话
     *
     * @param context     上下文
     * @param skillGroup  技能组
     * @param commodityId 商品ID
     */
    public static void startVisitorConversation(Context context, String skillGroup, String commodityId, String sellerId) {

        if(!UntilUser.isLogin(context, true))
            return;

        // Unlike the other start methods, this one also hands the mobile number to the library,
        // along with the skill group, product and seller ids that the short overload leaves null.
        if (isLogin())
            HxKfHelper.startVisitorConversation(UntilUser.getInfo().getUserInfo().getMobile(), context, skillGroup, commodityId, sellerId);
        else {
            // The conversation is not opened in this call; the user has to tap again once the chat
            // login has gone through.
            login();
            UntilToast.ShowToast("正在登录客服系统，请重新尝试");
        }
    }

    public static void startVisitorConversation(Context context) {
        startVisitorConversation(context, null, null, null);
    }

    /**
     * 指定客服聊天
     *
     * @param context            上下文
     * @param agentUserId        客服id
     * @param commodityId        商品id
     * @param commodityShowTitle 商品标题
     * @param commodityShowImg   商品图片
     */
    public static void startAppointConversation(Context context, String agentUserId, String commodityId, String commodityShowTitle, String commodityShowImg) {

        if(!UntilUser.isLogin(context, true))
            return;

        if (isLogin())
            HxKfHelper.startAppointConversation(context, agentUserId, commodityId, commodityShowTitle, commodityShowImg);
        else {
            login();
            UntilToast.ShowToast("正在登录客服系统，请重新尝试");
        }
    }

    public static void startAppointConversation(Context context, String agentUserId) {
        startAppointConversation(context, agentUserId, null, null, null);
    }

    /**
     * 普通客服
     *
     * @param context            上下文
     * @param commodityId        商品id
     * @param commodityShowTitle 商品标题
     * @param commodityShowImg   商品图片
     */
    public static void startNormalConversation(Context context, String commodityId, String commodityShowTitle, String commodityShowImg) {

        if(!UntilUser.isLogin(context, true))
            return;

        if (isLogin())
            HxKfHelper.startNormalConversation(context, commodityId, commodityShowTitle, commodityShowImg);
        else {
            login();
            UntilToast.ShowToast("正在登录客服系统，请重新尝试");
        }
    }

    public static void startNormalConversation(Context context) {
        startNormalConversation(context, null, null, null);
    }

    /**
     * 技能组客服
     *
     * @param context            上下文
     * @param agentUserId        技能组ID
     * @param commodityId        商品id
     * @param commodityShowTitle 商品标题
     * @param commodityShowImg   商品图片
     */
    public static void startSkilConversation(Context context, String agentUserId, String commodityId, String commodityShowTitle, String commodityShowImg) {

        if(!UntilUser.isLogin(context, true))
            return;

        if (isLogin())
            HxKfHelper.startSkilConversation(context, agentUserId, commodityId, commodityShowTitle, commodityShowImg);
        else {
            login();
            UntilToast.ShowToast("正在登录客服系统，请重新尝试");
        }
    }

    public static void startSkilConversation(Context context, String groupId) {
        startSkilConversation(context, groupId, null, null, null);
    }

    /**
     * Fixed id passed as the agentUserId argument of startSkilConversation; both gift overloads
     * route through that method and so share its login checks.
     */
    private static final String GIFT_SKIL = "177487";

    public static void startGiftSkilConversation(Context context) {
        startSkilConversation(context, GIFT_SKIL);
    }

    public static void startGiftSkilConversation(Context context, String commodityId, String commodityShowTitle, String commodityShowImg) {
        startSkilConversation(context, GIFT_SKIL, commodityId, commodityShowTitle, commodityShowImg);
    }

}
