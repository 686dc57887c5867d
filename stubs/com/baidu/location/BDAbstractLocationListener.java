// Stand-in for the Baidu Location SDK (not served here; it runs on native libraries); only the members the app calls. Not the real library.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
