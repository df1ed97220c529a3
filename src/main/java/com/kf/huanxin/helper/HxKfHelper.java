/*
 * Wraps the ChatClient singleton for a customer-service chat: SDK setup, account registration and
 * login with one fixed password, unread counts, and opening ChatActivity. init sets up the SDK
 * with the default app key and tenant id, and the other methods then call the same singleton. Each
 * start*Conversation method goes through changeTenantId, which chains asynchronous callbacks:
 * logout, switch tenant id and app key, register, then login. The chat intent is built and started
 * only inside the final login-success callback, so nothing opens if any step before it fails.
 */
package com.kf.huanxin.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.kf.huanxin.activity.ChatActivity;
import com.kf.huanxin.callback.LoginCallBack;
import com.kf.huanxin.callback.RegisterCallBack;

import java.util.List;

public class HxKfHelper {

    /**
     * Defaults used by init, and by changeTenantId and getServiceIMNumber when the caller passes a
     * null or empty value.
     */
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String TENANT_ID = "YOUR_TENANT_ID";
    public static final String SERVICE_IM_NUMBER = "YOUR_SERVICE_IM_NUMBER";
    // 所有账号共用同一个密码
    public static final String PASSWORD = "YOUR_PASSWORD";

    /**
     * Turns off SDK console logging. UIProvider is initialized only when ChatClient.init returns
     * true; on failure the method returns before any listener is registered.
     */
    public static void init(Context context) {
        //环信:初始化IM SDK参数Option对象
        ChatClient.Options options = new ChatClient.Options().setAppkey(APP_KEY).setTenantId(TENANT_ID).setConsoleLog(false);

        //环信:调用环信IM SDK初始化方法
        boolean success = ChatClient.getInstance().init(context, options);
        // 若SDK初始化成功，初始化UI
        if (success) {
            //环信：初始化IM SDK的UI部分
            UIProvider.getInstance().init(context);
        } else {
            return;
        }

        //环信:设置环信IM SDK连接监听
        ChatClient.getInstance().addConnectionListener(new ChatClient.ConnectionListener() {
            // Both connection callbacks are empty, so connection changes are received but have no
            // effect.
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int errorCode) {
            }
        });

        //环信:设置IM SDK消息监听
        ChatClient.getInstance().chatManager().addMessageListener(new ChatManager.MessageListener() {
            // All four message callbacks are empty; unread messages are not tallied here, since
            // getUnReadCount asks the chat manager each time it is called.
            @Override
            public void onMessage(List<com.hyphenate.chat.Message> list) {
            }

            @Override
            public void onCmdMessage(List<com.hyphenate.chat.Message> list) {
            }

            @Override
            public void onMessageStatusUpdate() {
            }

            @Override
            public void onMessageSent() {
            }
        });
    }
    /**
     * 获取未读消息数
     */
    public static int getUnReadCount(Context context) {
        // Stays 0 when isLogin is false, so the chat manager is queried only for a logged-in
        // session.
        int unReadCount = 0;
        if (HxKfHelper.isLogin()) {
            ChatManager manager = ChatClient.getInstance().chatManager();
            unReadCount = manager.getUnreadMsgsCount();
        }
        return unReadCount;
    }

    /**
     * Delegates to the SDK's isLoggedInBefore check; getUnReadCount uses it as its guard.
     */
    public static boolean isLogin(){
        return ChatClient.getInstance().isLoggedInBefore();
    }

    /**
     * 注册
     * 如果账号已经注册过了也视为成功
     */
    public static void register(Context context, String userCode, RegisterCallBack callBack) {
        // Registers userCode with the shared PASSWORD. Error code 203 (account exists) is treated
        // like success, so callers can chain a login either way; any other error leaves callBack
        // uncalled.
        ChatClient.getInstance().register(userCode, PASSWORD, new Callback() {
            @Override
            public void onSuccess() {
                // callBack may be null, in which case the result is simply dropped.
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                /**
                 * 账号已存在(203)的例外处理
                 */
                if (code == 203) {
                    if (callBack != null) {
                        callBack.onSuccess();
                    }
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * 获取当前登录的用户名
     */
    public static String getCurrentUserName() {
        // The start*Conversation methods read this value and hand it to changeTenantId as the
        // account to register and log in again.
        return ChatClient.getInstance().currentUserName();
    }

    /**
     * 登录
     */
    public static void login(String userCode, LoginCallBack callBack) {
        // callBack runs only on success; error and progress are ignored, so a failed login calls
        // nothing.
        ChatClient.getInstance().login(userCode, PASSWORD, new Callback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // 异步方法
        ChatClient.getInstance().logout(true, new Callback() {
            // All three logout callbacks are empty, so the caller is not told when or whether
            // logout finished.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }



    /**
     * 以游客身份开启一个会话
     */
    public static void startVisitorConversation(String name, Context context, String currentTenantId, String imAppKey, String imServiceNumber) {
        // The username is read now, before changeTenantId logs out. After login the visitor info
        // gets prefixed names: name "Li" gives name "visitor_Li" and nickname "nick_Li".
        changeTenantId(context,currentTenantId, imAppKey, ChatClient.getInstance().currentUserName(), new OnLoginSuccess() {
            @Override
            public void onLoginSuccess() {
                // Runs later, at the end of the callback chain; an empty imServiceNumber falls
                // back to SERVICE_IM_NUMBER.
                Intent intent = new IntentBuilder(context)
                        .setTargetClass(ChatActivity.class)
                        .setServiceIMNumber(getServiceIMNumber(imServiceNumber))
                        .setVisitorInfo(ContentFactory.createVisitorInfo(null).name("visitor_"+name).nickName("nick_"+name))
                        .build();
                context.startActivity(intent);
            }
        });
    }


    /**
     * 指定坐席开启会话
     * @param anthorName 坐席的邮箱地址
     */
    public static void startAppointConversation(Context context, String anthorName, String currentTenantId, String imAppKey, String imServiceNumber) {
        // Same logout/register/login chain as the visitor case; anthorName goes to
        // createAgentIdentityInfo so the session is scheduled to that agent.
        changeTenantId(context,currentTenantId, imAppKey, ChatClient.getInstance().currentUserName(), new OnLoginSuccess() {
            @Override
            public void onLoginSuccess() {
                Intent intent = new IntentBuilder(context)
                        .setTargetClass(ChatActivity.class)
                        .setServiceIMNumber(getServiceIMNumber(imServiceNumber))
                        .setScheduleAgent(ContentFactory.createAgentIdentityInfo(anthorName))
                        .build();
                context.startActivity(intent);
            }
        });
    }

    /**
     * 简单方式打开客服页面
     */
    public static void startNormalConversation(Context context, String currentTenantId, String imAppKey, String imServiceNumber) {
        // Opens the chat with a fixed title and user nicknames shown, without a visitor, agent or
        // queue hint.
        changeTenantId(context,currentTenantId, imAppKey, ChatClient.getInstance().currentUserName(), new OnLoginSuccess() {
            @Override
            public void onLoginSuccess() {
                Intent intent = new IntentBuilder(context)
                        .setTitleName("客服")
                        .setTargetClass(ChatActivity.class)
                        .setServiceIMNumber(getServiceIMNumber(imServiceNumber))
                        .setShowUserNick(true)
                        .build();
                context.startActivity(intent);
            }
        });
    }



    /**
     * 通过技能组开启会话
     */
    public static void startSkilConversation(Context context, String queueName, String currentTenantId, String imAppKey, String imServiceNumber) {
        // queueName goes to createQueueIdentityInfo so the session is scheduled to that queue.
        changeTenantId(context,currentTenantId, imAppKey, ChatClient.getInstance().currentUserName(), new OnLoginSuccess() {
            @Override
            public void onLoginSuccess() {
                Intent intent = new IntentBuilder(context)
                        .setTargetClass(ChatActivity.class)
                        .setServiceIMNumber(getServiceIMNumber(imServiceNumber))
                        .setScheduleQueue(ContentFactory.createQueueIdentityInfo(queueName))
                        .setTitleName("客服")
                        .build();
                context.startActivity(intent);

            }
        });

    }

    /**
     * 获取当前的服务号，为空时使用默认服务号
     */
    public static String getServiceIMNumber(String imServiceNumber) {
        // TextUtils.isEmpty treats null and "" alike: null or "" returns SERVICE_IM_NUMBER, while
        // "abc" returns "abc".
        return  TextUtils.isEmpty(imServiceNumber) ? SERVICE_IM_NUMBER : imServiceNumber;
    }

    /**
     * 转换租户
     * 先退出登录，再切换租户和appKey后重新注册并登录
     *
     * @param tenantId  租户id，为空时使用默认值
     * @param appKey    appKey，为空时使用默认值
     * @param username
     */
    public static void changeTenantId(Context context,
                                      String tenantId,
                                      String appKey,
                                      final String username,
                                      final OnLoginSuccess onLoginSuccess) {
        // 先退出，如果退出成功，则在回调里重新注册登陆
        ChatClient.getInstance().logout(true, new Callback() {
            // Everything below runs only after logout succeeds; if logout fails, onError is empty
            // and onLoginSuccess never fires.
            @Override
            public void onSuccess() {
                // The try covers only code that runs synchronously here (the switches and the
                // register call); the callback bodies run later, outside this try.
                try {
                    // 重新注册，如果已存在这个账号则直接登录

                    if (TextUtils.isEmpty(tenantId)) ChatClient.getInstance().changeTenantId(TENANT_ID);
                    else ChatClient.getInstance().changeTenantId(tenantId);

                    // Tenant id and app key are both switched before register, so register and
                    // login below run under the newly selected settings; null or "" selects the
                    // defaults.
                    if (TextUtils.isEmpty(appKey)) ChatClient.getInstance().changeAppKey(APP_KEY);
                    else ChatClient.getInstance().changeAppKey(appKey);

                    // Register is attempted first: success logs in, error 203 logs in the existing
                    // account, and any other error ends the chain with no callback.
                    ChatClient.getInstance().register(username, PASSWORD, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Logs in the account that was just registered.
                            ChatClient.getInstance().login(username, PASSWORD, new Callback() {
                                @Override
                                public void onSuccess() {
                                    // A null onLoginSuccess lets the chain finish silently.
                                    if (onLoginSuccess != null) {
                                        onLoginSuccess.onLoginSuccess();
                                    }
                                }

                                // A failed login leaves onLoginSuccess uncalled, so no chat screen
                                // opens.
                                @Override
                                public void onError(int code, String error) {
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }
                            });
                        }

                        @Override
                        public void onError(int code, String error) {
                            // 账号已存在(203)的例外处理
                            if (code == 203) {
                                // Existing account: skip registration and log in directly, ending
                                // the same way as the fresh-registration path.
                                ChatClient.getInstance().login(username, PASSWORD, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        if (onLoginSuccess != null) {
                                            onLoginSuccess.onLoginSuccess();
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String error) {
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }
                    });

                } catch (Exception e) {
                    // The exception is only printed; onLoginSuccess is not called.
                    e.printStackTrace();
                }

            }

            // A failed logout stops the whole chain here.
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Signals that the whole logout, register and login chain finished; each start*Conversation
     * method passes an anonymous implementation that builds and starts its intent.
     */
    interface OnLoginSuccess{
        void onLoginSuccess();
    }
}
