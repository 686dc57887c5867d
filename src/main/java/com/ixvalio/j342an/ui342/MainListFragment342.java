/*
 * Shows a set of tool buttons above a three-tab pager of scenic-spot lists. Two of the buttons
 * open their activities at once. The other five first require GPS to be on (from API 23) and
 * location permission to be granted. The pager holds MainListListDataFragment342 pages of types 1,
 * 2 and 3, titled by tabTitles, and the search button is shown only when isNeedPay() is true.
 */
package com.ixvalio.j342an.ui342;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.randomname.GpsUtil;
import app.randomname.PermissionUtil;
import com.mylhyl.circledialog.CircleDialog;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.FragmentListNewBinding;
import com.ixvalio.j342an.netManas.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class MainListFragment342 extends BaseFragment342<FragmentListNewBinding> implements View.OnClickListener {
    public static MainListFragment342 newInstance() {
        MainListFragment342 fragment = new MainListFragment342();
        return fragment;
    }

    /**
     * These titles line up by index with the pages of types 1, 2 and 3 in subFragments.
     */
    public String[] tabTitles = {"国内街景", "国外景点", "VR全景"};

    private void openAddressSearch(View view) {
        SearAddressActivity342.startIntent(requireActivity(), 1);
    }

    /**
     * Used as the dialog's positive-button listener through a method reference, and so it takes a
     * View and returns a boolean. It opens the system location settings with request code 9007.
     */
    private boolean openLocationSettings(View v) {
        //跳转GPS设置界面
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(locationIntent, 9007);
        return true;
    }

    /**
     * Below API 23 this returns true without checking. Otherwise, with GPS off, it shows a prompt
     * and returns false, so the caller skips the action; the user has to tap again after turning
     * GPS on.
     */
    public final boolean checkGpsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!GpsUtil.isGpsOpen(requireActivity())) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                // Tapping outside the dialog dismisses it.
                builder.configDialog(params -> params.canceledOnTouchOutside = true);
                builder.setWidth(0.5F);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", this::openLocationSettings);
                builder.show(getChildFragmentManager());
                return false;
            }
        }
        return true;
    }

    @Override
    public void initViews() {
        // All seven tool buttons share the onClick switch below.
        binding.tvDCTC.setOnClickListener(this);
        binding.tvFby.setOnClickListener(this);
        binding.tvHbcl.setOnClickListener(this);
        binding.tvJwd.setOnClickListener(this);
        binding.tvLD.setOnClickListener(this);
        binding.tvMjcl.setOnClickListener(this);
        binding.tvXlcl.setOnClickListener(this);

        binding.searchButton.setOnClickListener(this::openAddressSearch);

        // INVISIBLE rather than GONE keeps the button's space in the layout when it is hidden.
        binding.searchButton.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.INVISIBLE);

        // The page types 1, 2 and 3 are added in the same order as tabTitles.
        subFragments.add(MainListListDataFragment342.newInstance(1));
        subFragments.add(MainListListDataFragment342.newInstance(2));
        subFragments.add(MainListListDataFragment342.newInstance(3));

        // The child fragment manager is used because these pages are nested inside this fragment.
        MyPagerAdapter2 adapter = new MyPagerAdapter2(getChildFragmentManager(), subFragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Bound after the adapter is set; the three titles match the three pages.
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles);
        // With three pages, a limit of 3 keeps all of them alive while tabs are switched.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Initialized at declaration, so the list exists before initViews fills it.
     */
    public List<Fragment> subFragments = new ArrayList<>();

    /**
     * tvDCTC and tvFby open their screens directly. The location tools pass through
     * checkGpsEnabled and then the permission request, and a denial does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDCTC:
                startActivity(new Intent(requireActivity(), TcyActivity342.class));
                break;
            case R.id.tvFby:
                startActivity(new Intent(requireActivity(), DecibelMeterActivity342.class));
                break;
            case R.id.tvHbcl:
                if (checkGpsEnabled()) {
                    PermissionUtil.request(this, PermissionUtil.REQUEST_CODE, PermissionUtil.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(), HBClActivity342.class));
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
                break;
            case R.id.tvJwd:
                if (checkGpsEnabled()) {
                    PermissionUtil.request(this, PermissionUtil.REQUEST_CODE, PermissionUtil.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(), JwdActivity342.class));
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
                break;
            case R.id.tvLD:
                if (checkGpsEnabled()) {
                    PermissionUtil.request(this, PermissionUtil.REQUEST_CODE, PermissionUtil.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(), LdaActivity342.class));
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
                break;
            // Both ids share one flow. The captured view decides the type: 1 for tvMjcl and 0 for
            // tvXlcl.
            case R.id.tvMjcl:
            case R.id.tvXlcl:
                if (checkGpsEnabled()) {
                    PermissionUtil.request(this, PermissionUtil.REQUEST_CODE, PermissionUtil.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            int type = v.getId() == R.id.tvMjcl ? 1 : 0;
                            MJMeasureActivity342.startIntent(requireActivity(), type);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
                break;
        }
    }

    @Override
    public int inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_list_new;
    }

    /**
     * getCount is fixed at 3, so the list given here must hold at least three fragments, or
     * getItem fails on the missing position.
     */
    public static class MyPagerAdapter2 extends FragmentPagerAdapter {
        public List<Fragment> fragments = null;

        public MyPagerAdapter2(@NonNull FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragments = list;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return 3;
        }

    }
}
