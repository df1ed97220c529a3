// Stand-in for the Baidu location SDK (a device service, not rebuilt here): receives fixes.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
