/*
 * Hosts the main screen: a bottom navigation bar over a ViewPager2 with three fragments. initView
 * builds the fragment list in the order device, settings, mine and attaches the adapter. initData
 * installs the item-selected listener with CallbackDispatcher code 20, and initListener selects
 * the device item. The list order decides each fragment's page position.
 */
package com.garnelix.audio.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.home.ContextHolder;
import app.ui.home.DiscoveryFragment;
import app.ui.home.DiscoveryFragment2;

import java.util.ArrayList;

import app.core.CallbackDispatcher;

import q2.a_2;

import databinding.HomeBinding;

import app.ai.adapter.FragmentTabAdapter;

public class HomeActivity extends BaseActivity<HomeBinding> {

    public final DiscoveryFragment mDeviceFragment = new DiscoveryFragment();

    public final DiscoveryFragment2 mSettingsFragment = new DiscoveryFragment2();

    public final ContextHolder mMineFragment = new ContextHolder();

    /**
     * Raw list filled in initView. Position 0 is mDeviceFragment, 1 is mSettingsFragment and 2 is
     * mMineFragment, so any page lookup by position depends on that order.
     */
    public final ArrayList mFragments = new ArrayList<>();

    @Override
    public final a_2 createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        int id = R.id.bottom_navigation_view;
        BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(view, R.id.bottom_navigation_view);
        if (bottomNavigationView != null) {
            id = R.id.vp_home;
            ViewPager2 vpHome = ViewBindings.findChildViewById(view, R.id.vp_home);
            if (vpHome != null) {
                return new HomeBinding((ConstraintLayout) view, bottomNavigationView, vpHome);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        mBinding.bottomNavigationView.setOnItemSelectedListener(new CallbackDispatcher(20, this));
    }

    @Override
    public final void initListener() {
        // Selecting an item through code goes through the item-selected listener when one is
        // already set, so the device page is chosen the same way a tap would choose it.
        mBinding.bottomNavigationView.setSelectedItemId(R.id.menu_device);
    }

    @Override
    public final void initView() {
        // A null tint list turns off the default tinting, so the menu icons show their own colors.
        mBinding.bottomNavigationView.setItemIconTintList(null);
        mFragments.add(mDeviceFragment);
        mFragments.add(mSettingsFragment);
        mFragments.add(mMineFragment);

        // 不允许用户滑动切换
        mBinding.vpHome.setUserInputEnabled(false);
        // With three pages, a limit of 3 per side keeps every page attached once it is created, so
        // switching tabs does not recreate the fragments.
        mBinding.vpHome.setOffscreenPageLimit(3);
        mBinding.vpHome.setAdapter(new FragmentTabAdapter(p(), getLifecycle(), mFragments));
    }
}
