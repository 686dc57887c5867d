/*
 * Looks up the add-POI views by id in one pass: the Baidu MapView, the header, the map control
 * buttons, the POI name and address texts, and the go-there card. Controls that only take clicks
 * are typed as plain View, while the texts are TextView.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.hbtf.aw3dwxjjdt.R;

/** Views of layout activity_add_poi, found by id. */
public abstract class ActivityAddPoiBinding extends PlainBinding {
    public final MapView mapView;
    public final View ivBack;
    public final View headerView;
    public final TextView tvHeaderText;
    public final View ivMapType;
    public final View ivThumbnail;
    public final View ivMapPlus;
    public final View ivMapMinus;
    public final View ivMyLocation;
    public final TextView tvPoiName;
    public final TextView tvPoiAddress;
    public final View cardGoThere;

    protected ActivityAddPoiBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // A view with id mapView that is not a MapView fails here with ClassCastException, before
        // any other field is set.
        mapView = root.findViewById(R.id.mapView);
        ivBack = root.findViewById(R.id.ivBack);
        headerView = root.findViewById(R.id.headerView);
        tvHeaderText = root.findViewById(R.id.tvHeaderText);
        ivMapType = root.findViewById(R.id.ivMapType);
        ivThumbnail = root.findViewById(R.id.ivThumbnail);
        ivMapPlus = root.findViewById(R.id.ivMapPlus);
        ivMapMinus = root.findViewById(R.id.ivMapMinus);
        ivMyLocation = root.findViewById(R.id.ivMyLocation);
        tvPoiName = root.findViewById(R.id.tvPoiName);
        tvPoiAddress = root.findViewById(R.id.tvPoiAddress);
        cardGoThere = root.findViewById(R.id.cardGoThere);
    }
}
