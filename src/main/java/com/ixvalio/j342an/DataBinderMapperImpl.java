/*
 * Maps Android layout resource ids to generated data-binding classes, and maps tag strings and
 * binding ids back again. The tables are static and are filled in static initializers when each
 * class loads, so they are ready before any lookup. getDataBinder turns a resource id into a local
 * index from 1 to 29 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before
 * building the matching BindingImpl. getLayoutId goes the other way through InnerLayoutIdLookup,
 * convertBrIdToString reads InnerBrLookup, and collectDependencies supplies the library mappers
 * the framework also consults.
 */
package com.ixvalio.j342an;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.Activity1BindingImpl;
import com.ixvalio.j342an.databinding.ActivityAboutMeBindingImpl;
import com.ixvalio.j342an.databinding.ActivityAddPoiBindingImpl;
import com.ixvalio.j342an.databinding.ActivityBaiduStreetviewBindingImpl;
import com.ixvalio.j342an.databinding.ActivityCTabBindingImpl;
import com.ixvalio.j342an.databinding.ActivityDataListBindingImpl;
import com.ixvalio.j342an.databinding.ActivityFbyBindingImpl;
import com.ixvalio.j342an.databinding.ActivityFeedBackBindingImpl;
import com.ixvalio.j342an.databinding.ActivityGisBindingImpl;
import com.ixvalio.j342an.databinding.ActivityHbclBindingImpl;
import com.ixvalio.j342an.databinding.ActivityJwdBindingImpl;
import com.ixvalio.j342an.databinding.ActivityLoginBindingImpl;
import com.ixvalio.j342an.databinding.ActivityMagneticBindingImpl;
import com.ixvalio.j342an.databinding.ActivityMjMeasureBindingImpl;
import com.ixvalio.j342an.databinding.ActivityPrivacyBindingImpl;
import com.ixvalio.j342an.databinding.ActivityRadarBindingImpl;
import com.ixvalio.j342an.databinding.ActivitySeaAddLkBindingImpl;
import com.ixvalio.j342an.databinding.ActivitySearchAllBindingImpl;
import com.ixvalio.j342an.databinding.ActivityShareAppBindingImpl;
import com.ixvalio.j342an.databinding.ActivitySouthgBindingImpl;
import com.ixvalio.j342an.databinding.ActivitySplLaunchBindingImpl;
import com.ixvalio.j342an.databinding.ActivityTabCityDataBindingImpl;
import com.ixvalio.j342an.databinding.ActivityWebBindingImpl;
import com.ixvalio.j342an.databinding.FragmentInternalListLeftBindingImpl;
import com.ixvalio.j342an.databinding.FragmentInternalListRightBindingImpl;
import com.ixvalio.j342an.databinding.FragmentItemListTransBindingImpl;
import com.ixvalio.j342an.databinding.FragmentListNewBindingImpl;
import com.ixvalio.j342an.databinding.FragmentMapBindingImpl;
import com.ixvalio.j342an.databinding.FragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. A
   * result of 0 can therefore only mean the layout is not handled by this mapper.
   */
  private static final int LAYOUT_ACTIVITY1 = 1;

  private static final int LAYOUT_ACTIVITYABOUTME = 2;

  private static final int LAYOUT_ACTIVITYADDPOI = 3;

  private static final int LAYOUT_ACTIVITYBAIDUSTREETVIEW = 4;

  private static final int LAYOUT_ACTIVITYCTAB = 5;

  private static final int LAYOUT_ACTIVITYDATALIST = 6;

  private static final int LAYOUT_ACTIVITYFBY = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYGIS = 9;

  private static final int LAYOUT_ACTIVITYHBCL = 10;

  private static final int LAYOUT_ACTIVITYJWD = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAGNETIC = 13;

  private static final int LAYOUT_ACTIVITYMJMEASURE = 14;

  private static final int LAYOUT_ACTIVITYPRIVACY = 15;

  private static final int LAYOUT_ACTIVITYRADAR = 16;

  private static final int LAYOUT_ACTIVITYSEAADDLK = 17;

  private static final int LAYOUT_ACTIVITYSEARCHALL = 18;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 19;

  private static final int LAYOUT_ACTIVITYSOUTHG = 20;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 21;

  private static final int LAYOUT_ACTIVITYTABCITYDATA = 22;

  private static final int LAYOUT_ACTIVITYWEB = 23;

  private static final int LAYOUT_FRAGMENTINTERNALLISTLEFT = 24;

  private static final int LAYOUT_FRAGMENTINTERNALLISTRIGHT = 25;

  private static final int LAYOUT_FRAGMENTITEMLISTTRANS = 26;

  private static final int LAYOUT_FRAGMENTLISTNEW = 27;

  private static final int LAYOUT_FRAGMENTMAP = 28;

  private static final int LAYOUT_FRAGMENTMINE = 29;

  /**
   * Keyed by R.layout resource id, with the LAYOUT_ constants as values; sized 29 to match the 29
   * entries put below. It is public and mutable, so anything that writes to it changes what
   * getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each resource id must appear once; a second put with the same key would overwrite the
    // earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_1, LAYOUT_ACTIVITY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_poi, LAYOUT_ACTIVITYADDPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baidu_streetview, LAYOUT_ACTIVITYBAIDUSTREETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_c_tab, LAYOUT_ACTIVITYCTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_list, LAYOUT_ACTIVITYDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fby, LAYOUT_ACTIVITYFBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gis, LAYOUT_ACTIVITYGIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hbcl, LAYOUT_ACTIVITYHBCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jwd, LAYOUT_ACTIVITYJWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magnetic, LAYOUT_ACTIVITYMAGNETIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mj_measure, LAYOUT_ACTIVITYMJMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radar, LAYOUT_ACTIVITYRADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sea_add_lk, LAYOUT_ACTIVITYSEAADDLK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_all, LAYOUT_ACTIVITYSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_southg, LAYOUT_ACTIVITYSOUTHG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_city_data, LAYOUT_ACTIVITYTABCITYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internal_list_left, LAYOUT_FRAGMENTINTERNALLISTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internal_list_right, LAYOUT_FRAGMENTINTERNALLISTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_list_trans, LAYOUT_FRAGMENTITEMLISTTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_new, LAYOUT_FRAGMENTLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the app-wide resource id into the compact local index the switch below is built
    // on. For example, R.layout.activity_web yields 23 and an id not registered here yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts get tag checks; unknown ids skip straight to the null return, so this
    // mapper never throws for layouts it does not own.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails fast with a RuntimeException rather than
      // returning null, so callers cannot mistake it for an unhandled layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact string "layout/<name>_0" for its own layout and otherwise
      // throws IllegalArgumentException naming that layout. For example, index 28 with tag
      // "layout/fragment_map_0" builds FragmentMapBindingImpl, while the same index with tag
      // "layout/fragment_mine_0" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY1: {
          // equals is called on the literal, so a non-String tag simply fails the match and
          // reaches the throw.
          if ("layout/activity_1_0".equals(tag)) {
            return new Activity1BindingImpl(component, view);
          }
          // The message includes the received tag to show which inflated layout did not match the
          // expected one.
          throw new IllegalArgumentException("The tag for activity_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTME: {
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPOI: {
          if ("layout/activity_add_poi_0".equals(tag)) {
            return new ActivityAddPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBAIDUSTREETVIEW: {
          if ("layout/activity_baidu_streetview_0".equals(tag)) {
            return new ActivityBaiduStreetviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baidu_streetview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCTAB: {
          if ("layout/activity_c_tab_0".equals(tag)) {
            return new ActivityCTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_c_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATALIST: {
          if ("layout/activity_data_list_0".equals(tag)) {
            return new ActivityDataListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFBY: {
          if ("layout/activity_fby_0".equals(tag)) {
            return new ActivityFbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIS: {
          if ("layout/activity_gis_0".equals(tag)) {
            return new ActivityGisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHBCL: {
          if ("layout/activity_hbcl_0".equals(tag)) {
            return new ActivityHbclBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hbcl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJWD: {
          if ("layout/activity_jwd_0".equals(tag)) {
            return new ActivityJwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGNETIC: {
          if ("layout/activity_magnetic_0".equals(tag)) {
            return new ActivityMagneticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magnetic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMJMEASURE: {
          if ("layout/activity_mj_measure_0".equals(tag)) {
            return new ActivityMjMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mj_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADAR: {
          if ("layout/activity_radar_0".equals(tag)) {
            return new ActivityRadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEAADDLK: {
          if ("layout/activity_sea_add_lk_0".equals(tag)) {
            return new ActivitySeaAddLkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sea_add_lk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHALL: {
          if ("layout/activity_search_all_0".equals(tag)) {
            return new ActivitySearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOUTHG: {
          if ("layout/activity_southg_0".equals(tag)) {
            return new ActivitySouthgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_southg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABCITYDATA: {
          if ("layout/activity_tab_city_data_0".equals(tag)) {
            return new ActivityTabCityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_city_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same tag rule as activity layouts; only the name in the
        // expected string differs.
        case  LAYOUT_FRAGMENTINTERNALLISTLEFT: {
          if ("layout/fragment_internal_list_left_0".equals(tag)) {
            return new FragmentInternalListLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internal_list_left is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERNALLISTRIGHT: {
          if ("layout/fragment_internal_list_right_0".equals(tag)) {
            return new FragmentInternalListRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internal_list_right is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMLISTTRANS: {
          if ("layout/fragment_item_list_trans_0".equals(tag)) {
            return new FragmentItemListTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_list_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTNEW: {
          if ("layout/fragment_list_new_0".equals(tag)) {
            return new FragmentListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        // Last of the 29 cases; a new layout needs a constant, a put in both static tables and a
        // case here.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local index is 0, since every case either returns or throws. The null
    // return tells the caller this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so any known layout with a non-null tag falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Exact string match against the keys of InnerLayoutIdLookup: "layout/fragment_map_0" gives
    // R.layout.fragment_map, while "layout/fragment_map_1" gives null and so 0. The ternary
    // unboxes only non-null values.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only id 0 resolves, to "_all", and every
    // other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // New instances are created on every call; nothing here caches them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-id table with a single entry; convertBrIdToString is its only reader here.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys, taking tag string to resource id. Its keys are
   * the same strings getDataBinder compares against, so the two tables and the switch must be kept
   * in step.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Round trip: getLayoutId("layout/activity_1_0") returns R.layout.activity_1, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1, whose case expects this same tag.
      sKeys.put("layout/activity_1_0", com.hbtf.aw3dwxjjdt.R.layout.activity_1);
      sKeys.put("layout/activity_about_me_0", com.hbtf.aw3dwxjjdt.R.layout.activity_about_me);
      sKeys.put("layout/activity_add_poi_0", com.hbtf.aw3dwxjjdt.R.layout.activity_add_poi);
      sKeys.put("layout/activity_baidu_streetview_0", com.hbtf.aw3dwxjjdt.R.layout.activity_baidu_streetview);
      sKeys.put("layout/activity_c_tab_0", com.hbtf.aw3dwxjjdt.R.layout.activity_c_tab);
      sKeys.put("layout/activity_data_list_0", com.hbtf.aw3dwxjjdt.R.layout.activity_data_list);
      sKeys.put("layout/activity_fby_0", com.hbtf.aw3dwxjjdt.R.layout.activity_fby);
      sKeys.put("layout/activity_feed_back_0", com.hbtf.aw3dwxjjdt.R.layout.activity_feed_back);
      sKeys.put("layout/activity_gis_0", com.hbtf.aw3dwxjjdt.R.layout.activity_gis);
      sKeys.put("layout/activity_hbcl_0", com.hbtf.aw3dwxjjdt.R.layout.activity_hbcl);
      sKeys.put("layout/activity_jwd_0", com.hbtf.aw3dwxjjdt.R.layout.activity_jwd);
      sKeys.put("layout/activity_login_0", com.hbtf.aw3dwxjjdt.R.layout.activity_login);
      sKeys.put("layout/activity_magnetic_0", com.hbtf.aw3dwxjjdt.R.layout.activity_magnetic);
      sKeys.put("layout/activity_mj_measure_0", com.hbtf.aw3dwxjjdt.R.layout.activity_mj_measure);
      sKeys.put("layout/activity_privacy_0", com.hbtf.aw3dwxjjdt.R.layout.activity_privacy);
      sKeys.put("layout/activity_radar_0", com.hbtf.aw3dwxjjdt.R.layout.activity_radar);
      sKeys.put("layout/activity_sea_add_lk_0", com.hbtf.aw3dwxjjdt.R.layout.activity_sea_add_lk);
      sKeys.put("layout/activity_search_all_0", com.hbtf.aw3dwxjjdt.R.layout.activity_search_all);
      sKeys.put("layout/activity_share_app_0", com.hbtf.aw3dwxjjdt.R.layout.activity_share_app);
      sKeys.put("layout/activity_southg_0", com.hbtf.aw3dwxjjdt.R.layout.activity_southg);
      sKeys.put("layout/activity_spl_launch_0", com.hbtf.aw3dwxjjdt.R.layout.activity_spl_launch);
      sKeys.put("layout/activity_tab_city_data_0", com.hbtf.aw3dwxjjdt.R.layout.activity_tab_city_data);
      sKeys.put("layout/activity_web_0", com.hbtf.aw3dwxjjdt.R.layout.activity_web);
      sKeys.put("layout/fragment_internal_list_left_0", com.hbtf.aw3dwxjjdt.R.layout.fragment_internal_list_left);
      sKeys.put("layout/fragment_internal_list_right_0", com.hbtf.aw3dwxjjdt.R.layout.fragment_internal_list_right);
      sKeys.put("layout/fragment_item_list_trans_0", com.hbtf.aw3dwxjjdt.R.layout.fragment_item_list_trans);
      sKeys.put("layout/fragment_list_new_0", com.hbtf.aw3dwxjjdt.R.layout.fragment_list_new);
      sKeys.put("layout/fragment_map_0", com.hbtf.aw3dwxjjdt.R.layout.fragment_map);
      sKeys.put("layout/fragment_mine_0", com.hbtf.aw3dwxjjdt.R.layout.fragment_mine);
    }
  }
}
