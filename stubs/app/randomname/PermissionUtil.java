// Stand-in for the in-house helper library's permission helper (not served); not the real library.
package app.randomname;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Checks permissions and requests missing ones through a headless Fragment, whose
 * onRequestPermissionsResult calls back granted (all granted) or denied. Hosts need no result routing.
 */
public class PermissionUtil {
    public static final int REQUEST_CODE = 1001;
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /** Requests through the fragment's child fragment manager. Already granted calls onGranted at once. */
    public static void request(Fragment fragment, int code, String[] perms, PermissionCallback cb) {
        if (hasPermissions(fragment.requireContext(), perms)) {
            cb.onGranted();
        } else {
            start(fragment.getChildFragmentManager(), code, perms, cb);
        }
    }

    /** The activity must be a FragmentActivity. Already granted calls onGranted at once. */
    public static void request(Activity activity, int code, String[] perms, PermissionCallback cb) {
        if (hasPermissions(activity, perms)) {
            cb.onGranted();
        } else {
            start(((FragmentActivity) activity).getSupportFragmentManager(), code, perms, cb);
        }
    }

    public static boolean hasPermissions(Context context, String[] perms) {
        for (String p : perms) {
            if (!isGranted(context, p)) return false;
        }
        return true;
    }

    public static boolean isGranted(Context context, String perm) {
        return PublicUtil.isAccredit(context, perm);
    }

    private static void start(FragmentManager fm, int code, String[] perms, PermissionCallback cb) {
        RequestFragment f = new RequestFragment();
        f.callback = cb;
        fm.beginTransaction().add(f, "PermissionUtil").commitNow();
        f.requestPermissions(perms, code);
    }

    /** Headless fragment that receives the system's answer and removes itself. */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // null after the activity was recreated: the caller that asked is gone.
            if (callback == null) return;
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) callback.onGranted();
            else callback.onDenied();
        }
    }
}
