package com.torriro.workshop.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.torriro.workshop.AppHarness;
import com.torriro.workshop.MyApplication;
import com.torriro.workshop.R;
import com.torriro.workshop.view.activity.BaiduMapActivity;
import com.torriro.workshop.view.activity.GiveMoneyApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MissingScreensTest {

    @Test
    public void mapShowsTheShopAndTheShopsByDistance() {
        AppHarness.backend();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
        MyApplication.getInstance().locationService.start();
        AppHarness.await(() -> MyApplication.getInstance().locationService.getLastKnownLocation() != null);

        Intent intent = new Intent(app, BaiduMapActivity.class).putExtra("latLng", new LatLng(31.2397, 121.4998));
        Activity activity = Robolectric.buildActivity(BaiduMapActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        AppHarness.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.map_view)).getText().toString().contains("31.2397"));
        assertTrue(shopRowText(list.getChildAt(0)).contains("km"));
    }

    private static String shopRowText(android.view.View row) {
        StringBuilder text = new StringBuilder();
        if (row instanceof TextView) text.append(((TextView) row).getText());
        if (row instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) row).getChildCount(); i++) {
                text.append(shopRowText(((android.view.ViewGroup) row).getChildAt(i)));
            }
        }
        return text.toString();
    }

    @Test
    public void paymentProofNeedsAPictureThenIsUploadedAndSubmitted() {
        StubServer server = AppHarness.backend();
        AppHarness.logIn();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<GiveMoneyApplyActivity> controller = Robolectric.buildActivity(GiveMoneyApplyActivity.class,
                new Intent(app, GiveMoneyApplyActivity.class).putExtra("orderId", "701")).setup();
        GiveMoneyApplyActivity activity = controller.get();
        activity.findViewById(R.id.btn_sure).performClick();
        assertEquals("请上传付款凭证", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pictures = activity.findViewById(R.id.rv_pic);
        pictures.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/1");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        AppHarness.await(() -> pictures.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.btn_sure).performClick();
        AppHarness.await(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject record = server.state().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("upgrades").get(0).getAsJsonObject();
        assertEquals(1, record.get("status").getAsInt());
        assertTrue(record.get("pzImgs").getAsString().contains("/upload/"));
    }

    private static boolean clickText(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
