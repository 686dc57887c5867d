// Stand-in for the in-house helper library's app helper (not served); not the real library.
package base.tools.app.helper;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /** Ads are not part of this build. */
    public static boolean isAdEnabled() {
        return false;
    }

    /** versionName from the PackageManager, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
