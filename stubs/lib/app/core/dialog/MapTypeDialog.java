// Stand-in for the in-house helper library's map-type picker (not served); not the real library.
package lib.app.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Offers normal (1), traffic (2) and satellite (3): the numbers MapFragment.applyMapType takes. */
public class MapTypeDialog {
    public interface MapTypeListener {
        void onSelect(int type);
    }

    private static final String[] NAMES = {"普通地图", "路况地图", "卫星地图"};

    private final AlertDialog dialog;

    public MapTypeDialog(Activity activity, MapTypeListener listener, int current) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("地图类型")
                .setSingleChoiceItems(NAMES, current - 1, (d, which) -> {
                    d.dismiss();
                    listener.onSelect(which + 1);
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
