/*
 * Checks that the map screen shows the shop it is given and a list of shops with distances once
 * the app's location service has a fix. A network-provider location is fed through Robolectric's
 * LocationManager shadow. The map activity is built only after locationService reports it as the
 * last known location.
 */
package com.torriro.workshop.screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.torriro.workshop.AppHarness;
import com.torriro.workshop.MyApplication;
import com.torriro.workshop.R;
import com.torriro.workshop.view.activity.BaiduMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class MissingScreensTest {

    @Test
    public void mapShowsTheShopAndTheShopsByDistance() {
        AppHarness.backend();
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted before the service starts so it can receive the
        // simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        // The fix is stamped with the current time.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
        MyApplication.getInstance().locationService.start();
        AppHarness.await(() -> MyApplication.getInstance().locationService.getLastKnownLocation() != null);

        // The shop's coordinates arrive as a LatLng extra named latLng, and its latitude is
        // expected in map_view's text.
        Intent intent = new Intent(app, BaiduMapActivity.class).putExtra("latLng", new LatLng(31.2397, 121.4998));
        Activity activity = Robolectric.buildActivity(BaiduMapActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        AppHarness.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.map_view)).getText().toString().contains("31.2397"));
        // The first row must show a distance in km, which relies on the device location awaited
        // above.
        assertTrue(AppHarness.texts(list.getChildAt(0)).contains("km"));
    }
}
