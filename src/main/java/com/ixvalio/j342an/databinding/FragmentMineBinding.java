/*
 * Finds the views of fragment_mine by id in the constructor: one image, three text views
 * (tvNotLogin, tvUserName, tvVipState) and several clickable entries. All fields are final and are
 * null where the layout lacks the id.
 */
package com.ixvalio.j342an.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hbtf.aw3dwxjjdt.R;

/** Views of layout fragment_mine, found by id. */
public abstract class FragmentMineBinding extends PlainBinding {
    public final ImageView imgAlg3;
    public final TextView tvNotLogin;
    public final TextView tvUserName;
    public final TextView tvVipState;
    /**
     * These entries are typed View: click listeners attach directly, and widget-specific calls
     * need a cast.
     */
    public final View linLoginNotVip;
    public final View aboutCardView;
    public final View cardFeekClick;
    public final View clickShared;
    public final View clickHttp;
    public final View clickPrivacy;
    public final View clickOutLogin;
    public final View clickLogOut;

    protected FragmentMineBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The id uses underscores, img_alg3, unlike the camelCase field, so search by id when
        // renaming.
        imgAlg3 = root.findViewById(R.id.img_alg3);
        tvNotLogin = root.findViewById(R.id.tvNotLogin);
        tvUserName = root.findViewById(R.id.tvUserName);
        tvVipState = root.findViewById(R.id.tvVipState);
        linLoginNotVip = root.findViewById(R.id.linLoginNotVip);
        aboutCardView = root.findViewById(R.id.aboutCardView);
        cardFeekClick = root.findViewById(R.id.cardFeekClick);
        clickShared = root.findViewById(R.id.clickShared);
        clickHttp = root.findViewById(R.id.clickHttp);
        clickPrivacy = root.findViewById(R.id.clickPrivacy);
        clickOutLogin = root.findViewById(R.id.clickOutLogin);
        clickLogOut = root.findViewById(R.id.clickLogOut);
    }
}
