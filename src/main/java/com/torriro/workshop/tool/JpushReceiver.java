/*
 * Routes a tapped push notification to a screen. The JSON extras carry msgType, jumpType and
 * usually jumpParameter. Type 1 messages open product details or a web view at the given URL, and
 * type 2 messages open fixed H5 order, after-sale, wallet or workbench pages. Anything else,
 * including missing keys or bad JSON, just launches the home screen. Custom messages get no
 * handling beyond the superclass.
 */
package com.torriro.workshop.tool;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.torriro.workshop.helper.JumpHelper;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;

import org.json.JSONObject;

public class JpushReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage( context, customMessage );

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        try {
            String extras = message.notificationExtras;
            // Without extras there is nowhere to jump, so only the app is opened.
            if (TextUtils.isEmpty( extras )) {
                onlyOpenApp( context );
                // The superclass is called here too, so each path calls it once before returning.
                super.onNotifyMessageOpened( context, message );
                return;
            }
            JSONObject obj = new JSONObject( extras );
            Log.e( "json", obj + "" );
            // getString throws JSONException when a key is absent, and the catch turns that into a
            // plain app launch.
            String msgType = obj.getString( "msgType" );
            String jumpType = obj.getString( "jumpType" );
            //            提醒消息跳转：0-仅打开app/1-商品详情/2-活动详情（h5展示）
            if ("1".equals( msgType )) {
                if ("1".equals( jumpType )) {
                    Intent intent = new Intent( context, CommodityDetailsActivity.class );
                    // A receiver's context is not an Activity, so NEW_TASK is needed to start an
                    // activity from it.
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                    intent.putExtra( "id", obj.getString( "jumpParameter" ) );
                    context.startActivity( intent );
                } else if ("2".equals( jumpType )) {
                    JumpHelper.startWebViewActivity( context, obj.getString( "jumpParameter" ), true );
                } else {
                    onlyOpenApp( context );
                }
            } else  if ("2".equals( msgType )){
                if ("1".equals( jumpType )){
                    // Only jumpTypes 1 and 2 append jumpParameter, as an order id and an
                    // after-sale id; types 3 to 5 open fixed pages and ignore it.
                    String URL="http://h5.shop.example/index.html#/orders/orderDetail?orderId="+obj.getString( "jumpParameter" );
                    JumpHelper.startWebViewActivity( context ,URL,true);
                }else if ("2".equals( jumpType )){
                    String URL="http://h5.shop.example/index.html#/afterSales/afterSalesDetail?isHideHead=1&afterSaleId="+obj.getString( "jumpParameter" );
                    JumpHelper.startWebViewActivity( context ,URL,true);
                }else if ("3".equals( jumpType )){
                    String URL="http://h5.shop.example/index.html#/wallet/withdrawList";
                    JumpHelper.startWebViewActivity( context ,URL,true);
                }else if ("4".equals( jumpType )){
                    String URL="http://h5.shop.example/index.html#/workbench/ygDetail";
                    JumpHelper.startWebViewActivity( context ,URL,true);
                }else if ("5".equals( jumpType )){
                    String URL="http://h5.shop.example/index.html#/wallet/chargeList";
                    JumpHelper.startWebViewActivity( context ,URL,true);
                }else {
                    onlyOpenApp( context );
                }
            }else {
                onlyOpenApp( context );
            }
        } catch (Exception e) {
            // Any failure in the try, including an activity that fails to start, falls back to
            // launching the app.
            onlyOpenApp( context );
        }
        super.onNotifyMessageOpened( context, message );
    }

    private void onlyOpenApp(Context context) {
        Intent launch = new Intent( Intent.ACTION_MAIN );
        launch.addCategory( Intent.CATEGORY_LAUNCHER );//设置启动类别的属性为:启动的是APP主程序
        //设置开启app 的包名 和文件名称
        launch.setClass( context, HomeMainActivity.class );
        // NEW_TASK brings an existing app task forward instead of stacking a new one, and
        // RESET_TASK_IF_NEEDED resets that task as a launcher start would.
        launch.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED );
        context.startActivity( launch );
    }
}
