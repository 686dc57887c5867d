// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3; not served here): only the members this app calls.
package com.tbruyelle.rxpermissions3;

/** The outcome for one permission. */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
