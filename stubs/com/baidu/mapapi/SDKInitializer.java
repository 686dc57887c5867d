// Stand-in for the Baidu Map SDK (not served here; its renderer is native); only the members the app calls. Not the real library.
package com.baidu.mapapi;

import android.content.Context;

/** Nothing to load: the stand-in map needs no engine or key. */
public final class SDKInitializer {
    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    /** The stand-in map takes coordinates as given; LocationClientOption picks what fixes are in. */
    public static void setCoordType(CoordType type) {
    }
}
