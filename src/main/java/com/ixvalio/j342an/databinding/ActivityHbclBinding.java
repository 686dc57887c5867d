/*
 * Finds the activity_hbcl views in one pass: a Baidu MapView with zoom and locate controls, a
 * supported row, device, latitude and longitude texts, altitude and pressure rows with their
 * texts, and an ad container. Rows and controls are kept as plain View, and readout texts as
 * TextView.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.hbtf.aw3dwxjjdt.R;

/** Views of layout activity_hbcl, found by id. */
public abstract class ActivityHbclBinding extends PlainBinding {
    public final MapView mapView;
    public final View ivMapPlus;
    public final View ivMapMinus;
    public final View ivMyLocation;
    public final View llSupported;
    public final TextView tvDeviceInfo;
    public final TextView tvLatitude;
    public final TextView tvLongitude;
    public final View llAltitude;
    public final TextView tvAltitude;
    public final View llPressure;
    public final TextView tvPressure;
    public final FrameLayout adContainer;

    protected ActivityHbclBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        mapView = root.findViewById(R.id.mapView);
        ivMapPlus = root.findViewById(R.id.ivMapPlus);
        ivMapMinus = root.findViewById(R.id.ivMapMinus);
        ivMyLocation = root.findViewById(R.id.ivMyLocation);
        // llSupported, llAltitude and llPressure are plain View fields, so only View methods such
        // as setVisibility work on them without a cast.
        llSupported = root.findViewById(R.id.llSupported);
        tvDeviceInfo = root.findViewById(R.id.tvDeviceInfo);
        tvLatitude = root.findViewById(R.id.tvLatitude);
        tvLongitude = root.findViewById(R.id.tvLongitude);
        llAltitude = root.findViewById(R.id.llAltitude);
        tvAltitude = root.findViewById(R.id.tvAltitude);
        llPressure = root.findViewById(R.id.llPressure);
        tvPressure = root.findViewById(R.id.tvPressure);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
