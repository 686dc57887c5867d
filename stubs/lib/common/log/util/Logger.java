// Stand-in for the in-house helper library's logger (not served); not the real library.
package lib.common.log.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
