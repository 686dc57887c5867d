// Stand-in for the in-house helper library's permission rationale check (not served); not the real library.
package lib.base.app.utils;

public class PermissionChecker {
    /**
     * Whether the app shows its own rationale (the "open settings" dialog) after a location
     * denial that is not permanent. Always true: the dialog is this app's only explanation.
     */
    public static boolean shouldShowRationale() {
        return true;
    }
}
