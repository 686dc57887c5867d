/*
 * Finds the activity_radar views once: a GravityLevelView, a satellite-count row with its text,
 * degree and accuracy texts, and the ad frame. The custom view is cast at assignment, so the
 * layout must declare that class under id gravityLevelView.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.view.GravityLevelView;

/** Views of layout activity_radar, found by id. */
public abstract class ActivityRadarBinding extends PlainBinding {
    public final GravityLevelView gravityLevelView;
    public final View llStaticSatelliteCount;
    public final TextView satelliteCountText;
    public final TextView degreeText;
    public final TextView accuracyText;
    public final FrameLayout adLayout;

    protected ActivityRadarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        gravityLevelView = root.findViewById(R.id.gravityLevelView);
        // The count row is a plain View with its own id, kept separate from the count text.
        llStaticSatelliteCount = root.findViewById(R.id.llStaticSatelliteCount);
        satelliteCountText = root.findViewById(R.id.satelliteCountText);
        degreeText = root.findViewById(R.id.degreeText);
        accuracyText = root.findViewById(R.id.accuracyText);
        adLayout = root.findViewById(R.id.adLayout);
    }
}
