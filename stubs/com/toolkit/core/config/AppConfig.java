// Stand-in for the in-house toolkit's app config (not served); not the real library.
package com.toolkit.core.config;

import android.content.Context;

import base.tools.app.helper.AppUtils;

public class AppConfig {
    /** The header tag is off in this build. */
    public static boolean shouldShowHeader() {
        return false;
    }

    /** The header's text: the app's version name. */
    public static String getHeaderText(Context context) {
        return AppUtils.getVersionName(context);
    }
}
