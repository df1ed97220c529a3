package com.torriro.workshop.view.custom.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps one shared Baidu LocationClient. Its own listener (getmListener) keeps the last fix and
 * posts the EventBus String "LOCATION" for each one.
 */
public class LocationService {
    private static LocationClient client = null;
    private static final Object objLock = new Object();
    private LocationClientOption mOption;
    private BDLocation lastLocation;

    private final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) return;
            lastLocation = location;
            EventBus.getDefault().post("LOCATION");
        }
    };

    public LocationService(Context context) {
        // One service per Application (MyApplication makes it); a new Application gets a new client.
        synchronized (objLock) {
            if (client != null) client.stop();
            client = new LocationClient(context);
            client.setLocOption(getDefaultLocationClientOption());
        }
    }

    public BDAbstractLocationListener getmListener() {
        return mListener;
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) return false;
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) client.unregisterLocationListener(listener);
    }

    /**
     * Sets the option of the shared client, stopping it first if it runs.
     */
    public static boolean setLocationOption(LocationClientOption option) {
        if (option == null || client == null) return false;
        if (client.isStarted()) client.stop();
        client.setLocOption(option);
        return true;
    }

    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(3000);
            mOption.setIsNeedAddress(true);
            mOption.setOpenGps(true);
        }
        return mOption;
    }

    public void start() {
        synchronized (objLock) {
            if (client != null && !client.isStarted()) client.start();
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client != null && client.isStarted()) client.stop();
        }
    }

    /**
     * The last fix this service received, else the client's; null before any fix.
     */
    public BDLocation getLastKnownLocation() {
        return lastLocation != null ? lastLocation : client.getLastKnownLocation();
    }
}
