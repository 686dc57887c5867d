// Stand-in for the in-house ad library's settings (not served, not rebuilt); not the real library.
package lib.ads.core;

public class AdSettings {
    /** Whether the user has rated the app; set by the splash screen from its preferences. */
    public static boolean isGiveHaoping;
}
