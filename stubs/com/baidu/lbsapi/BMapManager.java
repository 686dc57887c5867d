// Stand-in for the Baidu Panorama SDK (not served here; native renderer, and Baidu's panorama server cannot be reached); only the members the app calls. Not the real library.
package com.baidu.lbsapi;

import android.content.Context;

public final class BMapManager {
    public BMapManager(Context context) {
    }

    /** There is no key to check: reports permission granted (0) and succeeds. */
    public boolean init(MKGeneralListener listener) {
        listener.onGetPermissionState(0);
        return true;
    }
}
