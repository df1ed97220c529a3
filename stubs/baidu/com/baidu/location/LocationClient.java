// Stand-in for the Baidu location SDK (a device service, not rebuilt here): fixes come from
// Android's LocationManager (last known positions, then updates on the main looper) and reach the
// registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private BDLocation last;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
            if (option.getScanSpan() < 1000) manager.removeUpdates(this);
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        List<String> providers = new ArrayList<>();
        if (option.isOpenGps()) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        Location best = null;
        for (String provider : providers) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission or no such provider: that source gives nothing.
            }
        }
        if (option.getScanSpan() >= 1000 || best == null) {
            for (String provider : providers) {
                try {
                    manager.requestLocationUpdates(provider, Math.max(0, option.getScanSpan()), 0, updates, Looper.getMainLooper());
                } catch (SecurityException | IllegalArgumentException e) {
                    // As above.
                }
            }
        }
        if (best != null) {
            Location fix = best;
            main.post(() -> deliver(fix));
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    public boolean isStarted() {
        return started;
    }

    /** The last fix delivered, or null before the first one. */
    public BDLocation getLastKnownLocation() {
        return last;
    }

    private void deliver(Location location) {
        if (!started) return;
        // Latitude and longitude pass through as Android reports them, whatever coordinate type
        // the option names. The Baidu SDK returns fixes in the requested type, such as bd09ll, so
        // positions here are not in Baidu's coordinate systems even when one is asked for.
        BDLocation bd = new BDLocation(location.getLatitude(), location.getLongitude());
        last = bd;
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(bd);
    }
}
