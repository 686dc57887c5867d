// Stand-in for the in-house ad library's AdControl (obfuscated b.o.a, not served, not rebuilt); not the real library.
package b.o.a;

import android.app.Activity;
import android.view.ViewGroup;

import lib.ads.core.support.SplashAdListener;

/** Shows no ads. */
public class AdControl {
    public void showAd(ViewGroup container, Activity activity) {
    }

    public void show(ViewGroup container, Activity activity) {
    }

    public void showBanner(ViewGroup container, Activity activity) {
    }

    public void showSplashAd(Activity activity, ViewGroup container, Object config, SplashAdListener listener) {
    }

    public void release() {
    }
}
