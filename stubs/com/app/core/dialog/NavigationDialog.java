// Stand-in for the in-house helper library's navigation dialog (not served); not the real library.
package com.app.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixvalio.j342an.bean.PoiModel;

/** Asks whether to navigate to the POI and hands it to a map app through a geo: intent. */
public class NavigationDialog {
    private final Activity activity;
    private PoiModel poi;

    public NavigationDialog(Activity activity) {
        this.activity = activity;
    }

    public void setPoi(PoiModel poi) {
        this.poi = poi;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("导航")
                .setMessage("使用地图应用导航到“" + poi.getName() + "”？")
                .setNegativeButton("取消", null)
                .setPositiveButton("导航", (d, w) -> navigate())
                .show();
    }

    private void navigate() {
        String latLng = poi.getLatitude() + "," + poi.getLongitude();
        Uri uri = Uri.parse("geo:" + latLng + "?q=" + latLng + "(" + Uri.encode(poi.getName()) + ")");
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未找到可用的地图应用", Toast.LENGTH_SHORT).show();
        }
    }
}
