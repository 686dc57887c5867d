// Stand-in for the in-house ad library's config (not served, not rebuilt); not the real library.
package lib.ads.core.config;

import android.content.Context;

/** Ads are off: init does nothing and isAdEnabled is false, so the splash goes straight on. */
public class AdConfig {
    public static void init(Context context, String channel, String feature) {
    }

    public static boolean isAdEnabled() {
        return false;
    }
}
