// Stand-in for the in-house startup SDK initializer (not served); not the real library.
package app.startup.sdk.init;

import android.app.Application;

/** The app's SDKs are initialised by MyApplication itself; nothing is left to do here. */
public class StartupInitializer {
    public static void init(Application application) {
    }
}
