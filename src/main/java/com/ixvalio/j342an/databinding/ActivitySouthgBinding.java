/*
 * Holds the views of the activity_southg layout, each looked up once by id in the constructor
 * after PlainBinding has tagged the root. Every field is final, and a field is null when the
 * layout has no view with that id.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.view.CompassView;

/** Views of layout activity_southg, found by id. */
public abstract class ActivitySouthgBinding extends PlainBinding {
    public final CompassView compassView;
    public final TextView tvDegree;
    public final TextView tvAddress;
    public final TextView tvLock;
    public final FrameLayout adContainer;

    protected ActivitySouthgBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        compassView = root.findViewById(R.id.compassView);
        tvDegree = root.findViewById(R.id.tvDegree);
        tvAddress = root.findViewById(R.id.tvAddress);
        tvLock = root.findViewById(R.id.tvLock);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
