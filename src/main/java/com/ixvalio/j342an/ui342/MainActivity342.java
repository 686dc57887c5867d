/*
 * Hosts four page fragments in a ViewPager2 under a bottom bar of four clickable tabs. Swiping is
 * turned off, so a page changes only when a tab click calls setCurrentItem, and each click then
 * calls setTab to recolor the icons and labels from the current item. Back presses open an exit
 * dialog, and only its callback finishes the activity. Each time the activity resumes, the base
 * class's adControl is asked to show into the kpi container.
 */
package com.ixvalio.j342an.ui342;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.base.common.callback.DataCallback;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.Activity1Binding;
import com.ixvalio.j342an.dialog.DialogExit342;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.common.vo.CountryVO;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.nuti342.NetReqManager;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;
import com.ixvalio.j342an.ui342.adapters.InternalListLeftAdapter;
import com.ixvalio.j342an.ui342.adapters.TwoAdapter;
import com.ixvalio.j342an.ui342.fragment.MapFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity342 extends BaseActivity342<Activity1Binding> implements View.OnClickListener {

    private ImageView mImg0;
    private ImageView mImg1;
    private ImageView mImg2;
    private TextView mTv0;
    private TextView mTv1;
    private TextView mTv2;


    /**
     * The order of this list fixes the page indexes: 0 MapFragment, 1 MainListFragment342, 2
     * MyMineFragment342 and 3 SouthFragment. The click handlers and setTab depend on these
     * positions.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private InternalListLeftAdapter mAdapterTS;
    private InternalListLeftAdapter mAdapterGn;
    private InternalListLeftAdapter mAdapterVR;
    private TwoAdapter mAdapterGW;

    private boolean mFlagTop = true;
    private int mFlagIsScrolled = 1;
    public float x1 = 0.0f;
    public float x2 = 0.0f;
    public float y1 = 0.0f;
    public float y2 = 0.0f;
    private BaseBinderAdapter adapters;
    private ViewPager2 viewPager2;

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_1;
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }





    /**
     * viewPager2 must already be looked up before this runs, which initView342 does just before
     * calling it.
     */
    private void initViewPager() {

        mFragments.add(MapFragment.newInstance());
        mFragments.add(MainListFragment342.newInstance());
        mFragments.add(MyMineFragment342.newInstance());
        mFragments.add(new SouthFragment());
        // linClick0 is the tab that opens page 1, so it is hidden whenever isNeedPay() returns
        // false.
        if (CacheUtils.isNeedPay()) {
            viewBinding.linClick0.setVisibility(View.VISIBLE);
        } else {
            viewBinding.linClick0.setVisibility(View.GONE);
        }
        // setFragments stores mFragments itself rather than a copy, so the adapter serves the same
        // instances built above.
        MyPagerAdapter adapter2 = new MyPagerAdapter(this);
        adapter2.setFragments(mFragments);
        viewPager2.setAdapter(adapter2);
        // With four pages, every other page is within three positions of the current one, so
        // ViewPager2 drops none of them for being off screen.
        viewPager2.setOffscreenPageLimit(3);
        // Swiping is disabled, so the page changes only through setCurrentItem in the tab click
        // handlers.
        viewPager2.setUserInputEnabled(false);
        viewPager2.setCurrentItem(0);
    }



    /**
     * The reason is ignored, so any confirmation from the exit dialog closes the activity.
     */
    private void onExitConfirmed(String reason) {
        finish();
    }

    /**
     * The order matters here: viewPager2 is assigned before initViewPager and setTabLayout,
     * because both of them dereference it.
     */
    @Override
    public void initView342() {
        findViewById(R.id.linClick1).setOnClickListener(this);
        findViewById(R.id.linClick2).setOnClickListener(this);
        findViewById(R.id.linClick0).setOnClickListener(this);
        // The fourth tab jumps to page 3 without the smooth-scroll animation and then refreshes
        // the tab colors.
        viewBinding.linClick3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager2.setCurrentItem(3, false);
                setTab();
            }
        });
        mImg1 = findViewById(R.id.imgIcon1);
        mImg2 = findViewById(R.id.imgIcon2);
        mImg0 = findViewById(R.id.imgIcon0);

        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mTv0 = findViewById(R.id.tv0);


        viewPager2 = findViewById(R.id.view_pager);
        initViewPager();
        setTabLayout();
    }


    /**
     * Reads the item that a click handler has just set and highlights exactly one of the four icon
     * and text pairs. Item 1 lights slot 0, item 0 lights slot 1, item 2 lights slot 2 and item 3
     * lights slot 3; every other pair gets the #80333333 color and its unselected icon.
     */
    private void setTab() {
        // The null check skips recoloring if this runs before initView342 has looked up the pager.
        if (viewPager2 != null) {
            mImg0.setImageResource(viewPager2.getCurrentItem() == 1 ? R.mipmap.main_map_icon0 : R.mipmap.main_map_icon0_nor);
            mTv0.setTextColor(viewPager2.getCurrentItem() == 1 ? Color.parseColor("#Eab1ff") : Color.parseColor("#80333333"));
            mTv1.setTextColor(viewPager2.getCurrentItem() == 0 ? Color.parseColor("#Eab1ff") : Color.parseColor("#80333333"));
            mImg1.setImageResource(viewPager2.getCurrentItem() == 0 ? R.mipmap.main_map_icon1 : R.mipmap.main_map_icon1_nor);
            mTv2.setTextColor(viewPager2.getCurrentItem() == 2 ? Color.parseColor("#Eab1ff") : Color.parseColor("#80333333"));
            mImg2.setImageResource(viewPager2.getCurrentItem() == 2 ? R.mipmap.main_map_icon2 : R.mipmap.main_map_icon2_nor);
            viewBinding.tv3.setTextColor(viewPager2.getCurrentItem() == 3 ? Color.parseColor("#Eab1ff") : Color.parseColor("#80333333"));
            viewBinding.imgIcon3.setImageResource(viewPager2.getCurrentItem() == 3 ? R.mipmap.north_s : R.mipmap.north_n);
        }
    }


    /**
     * Each override only calls super, so page changes do not recolor the tabs here; setTab is
     * called from the click handlers instead.
     */
    private void setTabLayout() {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    /**
     * Replaces the default back behavior: the activity is not closed here, only when the dialog's
     * callback runs onExitConfirmed.
     */
    @Override
    public void onBackPressed() {
        DialogExit342 dialogExit = DialogExit342.newInstance();
        dialogExit.setCallback(reason -> onExitConfirmed(reason));
        dialogExit.show(getSupportFragmentManager(), "DialogExit");
    }

    /**
     * Maps linClick1 to page 0, linClick2 to page 2 and linClick0 to page 1, with no animation.
     * Any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linClick1:
                viewPager2.setCurrentItem(0, false);
                setTab();
                break;
            case R.id.linClick2:
                viewPager2.setCurrentItem(2, false);
                setTab();
                break;
            case R.id.linClick0:
                viewPager2.setCurrentItem(1, false);
                setTab();
                break;
        }
    }


    /**
     * Only onCountries acts on the result. It moves to the UI thread before touching the adapter
     * and ignores a null or empty list.
     */
    private void work() {
        NetReqManager.getCouListNet(new DataCallback() {  //所有国家的名单
            @Override
            public void onScenicSpots(List<ScenicSpotVO> vos) {


            }
            @Override
            public void onCountries(List<CountryVO> vos) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (vos != null && vos.size() > 0) {
                            mAdapterGW.setCountries(MainActivity342.this, vos);
                        }
                    }
                });
            }
        });
    }


    private long time;


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl is inherited from the base class. It is asked to show into viewBinding.kpi on
        // every resume, not just the first.
        adControl.show(viewBinding.kpi,this);
    }




    /**
     * Returns the prebuilt fragment instances instead of creating new ones. setFragments must be
     * called before the adapter is attached; until then getItemCount reports 0 and no page is
     * requested.
     */
    public class MyPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;


        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }


        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }


        @Override
        public int getItemCount() {
            return (null == fragments) ? 0 : fragments.size();
        }


    }

}
