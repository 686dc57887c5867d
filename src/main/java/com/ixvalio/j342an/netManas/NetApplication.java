/*
 * Stores itself in a static field during onCreate; getApp returns null before that, or if another
 * Application class is running.
 */
package com.ixvalio.j342an.netManas;

import android.app.Application;

/** Base application of the network layer; keeps the running instance for code without a Context. */
public class NetApplication extends Application {
    private static NetApplication app;

    public static NetApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
