// Stand-in for Umeng analytics (com.umeng; its served AAR fails the JVM verifier): only the members this app calls. Records nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode { AUTO }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
