// Stand-in for the in-house helper library's device helper (not served); not the real library.
package lib.device.info.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

public class DeviceHelper {
    /** Whether the device has a barometer, which the altitude screen needs for pressure. */
    public static boolean isSupported() {
        return Utils.getApp().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER);
    }

    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
