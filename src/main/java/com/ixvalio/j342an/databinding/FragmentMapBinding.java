/*
 * Finds the Baidu MapView and the map controls of fragment_map by id, once, after PlainBinding
 * tags the root. Most controls are plain Views, and several fields are named differently from
 * their ids.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.hbtf.aw3dwxjjdt.R;

/** Views of layout fragment_map, found by id. */
public abstract class FragmentMapBinding extends PlainBinding {
    public final MapView mapView;
    public final View mapTypeButton;
    public final View panoramaButton;
    public final View measureClicks;
    public final View radarIcon;
    public final View mapPlusButton;
    public final View mapMinusButton;
    public final View myLocationLayout;
    public final View mapNoContainer;
    public final TextView mapNoText;

    protected FragmentMapBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        mapView = root.findViewById(R.id.mapView);
        // These field names drop the iv prefix of their ids (ivMapType, ivPanorama, ivMapPlus,
        // ivMapMinus, ivMyLocation), so search by id, not by field name, when editing the layout.
        mapTypeButton = root.findViewById(R.id.ivMapType);
        panoramaButton = root.findViewById(R.id.ivPanorama);
        measureClicks = root.findViewById(R.id.measureClicks);
        radarIcon = root.findViewById(R.id.radarIcon);
        mapPlusButton = root.findViewById(R.id.ivMapPlus);
        mapMinusButton = root.findViewById(R.id.ivMapMinus);
        myLocationLayout = root.findViewById(R.id.ivMyLocation);
        mapNoContainer = root.findViewById(R.id.mapNoContainer);
        mapNoText = root.findViewById(R.id.mapNoText);
    }
}
