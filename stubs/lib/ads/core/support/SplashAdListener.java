// Stand-in for the in-house ad library's splash listener (not served, not rebuilt); not the real library.
package lib.ads.core.support;

public interface SplashAdListener {
    void onAdDismiss();

    void onAdFailed(String message);

    void onAdShow();

    void onAdClick();

    void onAdTick(long duration);
}
