/*
 * Runs ScreenDump through JUnit outside a build tool, prints each failure's trace to stderr, and
 * exits with 0 on success and 1 otherwise.
 */
package com.ixvalio.j342an;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start: runs ScreenDump (backend replacement, launcher activity, screen texts, screenshot) under Robolectric. */
public class RunApp {
    public static void main(String[] args) {
        // Defaults the Robolectric jar setting to false only when no value was given on the
        // command line.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = JUnitCore.runClasses(ScreenDump.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
