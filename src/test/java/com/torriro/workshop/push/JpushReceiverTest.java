/*
 * Checks how JpushReceiver turns an opened notification's extras JSON into an activity launch. The
 * first test sends a real broadcast to the receiver's manifest entry and also checks that the
 * manifest registers it and the push service. The second calls onNotifyMessageOpened directly
 * through open() and reads the intent it started. Routes depend on msgType and jumpType, with
 * jumpParameter feeding the URL or id, and every case outside the table, including broken or null
 * extras, launches the home activity.
 */
package com.torriro.workshop.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.torriro.workshop.AppHarness;
import com.torriro.workshop.tool.JpushReceiver;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.WebViewActivity;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {
    /**
     * Prefix of the in-app web routes the receiver is expected to build.
     */
    private static final String H5 = "http://h5.shop.example/index.html#/";
    private Application app;

    @Before
    public void setUp() {
        AppHarness.backend();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Values are spliced into the JSON without escaping, so they must not contain quotes or
     * backslashes.
     */
    private static String extras(String msgType, String jumpType, String parameter) {
        return "{\"msgType\":\"" + msgType + "\",\"jumpType\":\"" + jumpType + "\",\"jumpParameter\":\"" + parameter + "\"}";
    }

    /**
     * Only notificationExtras is set on the message; the result is the next activity started on
     * the application, or null if none was.
     */
    private Intent open(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        new JpushReceiver().onNotifyMessageOpened(app, message);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedProductNotificationReachesTheManifestReceiverAndOpensTheProduct() {
        Intent push = new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName());
        // An explicit component makes the broadcast reach JpushReceiver, and the extras travel in
        // JPushMessageReceiver.EXTRA_EXTRA.
        push.setClassName(app, JpushReceiver.class.getName());
        push.putExtra(JPushMessageReceiver.EXTRA_EXTRA, extras("1", "1", "3"));
        app.sendBroadcast(push);
        // settle() lets the broadcast be delivered before the started intent is read.
        AppHarness.settle();
        Intent started = AppHarness.started(app, CommodityDetailsActivity.class);
        assertEquals("3", started.getStringExtra("id"));
        // The receiver starts the activity from outside any activity, so FLAG_ACTIVITY_NEW_TASK
        // must be set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        String pkg = app.getPackageName();
        // The first manifest receiver for the RECEIVE_MESSAGE action in the app's package category
        // must be JpushReceiver, and the first service for the user service action must be the
        // app's JPushService.
        assertEquals(JpushReceiver.class.getName(), app.getPackageManager().queryBroadcastReceivers(
                new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(pkg).setPackage(pkg), 0).get(0).activityInfo.name);
        assertEquals("com.torriro.workshop.tool.JPushService", app.getPackageManager().queryIntentServices(
                new Intent("cn.jiguang.user.service.action").setPackage(pkg), 0).get(0).serviceInfo.name);
    }

    @Test
    public void routingTableOpensWebPagesForEachTypeAndTheBareAppOtherwise() {
        // Rows are {msgType, jumpType, jumpParameter, expected url}; type 1/2 passes the parameter
        // through as the URL, while msgType 2 builds H5 routes and appends the parameter as an
        // order or after-sale id for jumpType 1 and 2.
        String[][] web = {
                {"1", "2", "http://h5.shop.example/activity/tea", "http://h5.shop.example/activity/tea"},
                {"2", "1", "77", H5 + "orders/orderDetail?orderId=77"},
                {"2", "2", "88", H5 + "afterSales/afterSalesDetail?isHideHead=1&afterSaleId=88"},
                {"2", "3", "", H5 + "wallet/withdrawList"},
                {"2", "4", "", H5 + "workbench/ygDetail"},
                {"2", "5", "", H5 + "wallet/chargeList"}};
        for (String[] row : web) {
            Intent started = open(extras(row[0], row[1], row[2]));
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(row[3], started.getStringExtra("url"));
            // isHideHead is expected true only for msgType 2 with jumpType 2.
            assertEquals(row[1].equals("2") && row[0].equals("2"), started.getBooleanExtra("isHideHead", false));
        }
        // Unknown msgType 0, unknown jumpTypes 9 and 6, a missing jumpType, non-JSON, empty and
        // null extras all fall back to the home screen.
        for (String other : new String[]{extras("0", "1", "3"), extras("1", "9", "3"), extras("2", "6", "3"),
                "{\"msgType\":\"1\"}", "not json", "", null}) {
            Intent started = open(other);
            assertEquals(HomeMainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(Intent.ACTION_MAIN, started.getAction());
            assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
            // Each opening starts exactly one activity.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }
}
