/*
 * Finds the activity_mj_measure views in one pass: a Baidu MapView, a tip view, withdraw and clean
 * controls, zoom and locate buttons, a line group with its length text, an area group with
 * perimeter and area texts, an address text and an ad container. Groups and controls are plain
 * View; the readouts are TextView.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.hbtf.aw3dwxjjdt.R;

/** Views of layout activity_mj_measure, found by id. */
public abstract class ActivityMjMeasureBinding extends PlainBinding {
    public final MapView mapView;
    public final View vipTip;
    public final View relWithdraw;
    public final View relClean;
    public final View ivMapPlus;
    public final View ivMapMinus;
    public final View ivMyLocation;
    public final View layoutLine;
    public final TextView tvLineLength;
    public final View layoutArea;
    public final TextView tvPerimeter;
    public final TextView tvArea;
    public final TextView tvAddress;
    public final FrameLayout adContainer;

    protected ActivityMjMeasureBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        mapView = root.findViewById(R.id.mapView);
        vipTip = root.findViewById(R.id.vipTip);
        relWithdraw = root.findViewById(R.id.relWithdraw);
        relClean = root.findViewById(R.id.relClean);
        ivMapPlus = root.findViewById(R.id.ivMapPlus);
        ivMapMinus = root.findViewById(R.id.ivMapMinus);
        ivMyLocation = root.findViewById(R.id.ivMyLocation);
        // layoutLine and layoutArea have their own ids and fields, separate from the texts inside
        // them, so each group's visibility can be set without touching its texts.
        layoutLine = root.findViewById(R.id.layoutLine);
        tvLineLength = root.findViewById(R.id.tvLineLength);
        layoutArea = root.findViewById(R.id.layoutArea);
        tvPerimeter = root.findViewById(R.id.tvPerimeter);
        tvArea = root.findViewById(R.id.tvArea);
        tvAddress = root.findViewById(R.id.tvAddress);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
