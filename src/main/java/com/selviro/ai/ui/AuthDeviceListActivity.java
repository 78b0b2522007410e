/*
 * Shows a list of devices fetched from the remote API. initData gets an IdleViewModel for this
 * activity and observes its deviceList, creating the live data if it is absent. Each onResume
 * enqueues getDeviceList with a callback holding that view model, so results reach the observer
 * and the list refreshes every time the screen returns. The same observer class also serves as the
 * adapter's payload.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.ActionClickListener;

import app.ai.adapter.MultiTypeAdapter;

import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;

import app.remote.ApiClient2;

import app.dispatch3.MultiCallback;

import app.core2.ObjectHolder;

import databinding.AiActivityAuthDeviceListBinding;

import viewbinding.ViewBinding;

import app.listeners2.AuthDeviceObserver;

import app.viewmodel2.IdleViewModel;

public class AuthDeviceListActivity extends BaseActivity<AiActivityAuthDeviceListBinding> {
    public static final int REQUEST_CODE = 0;
    public IdleViewModel viewModel;
    public MultiTypeAdapter deviceAdapter;

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen refetches the list. The call is
        // asynchronous, and viewModel must already be set by initData before the first resume.
        ApiClient2.getApi().getDeviceList().enqueue(new MultiCallback(10,viewModel));
    }

    /**
     * Same pattern as the other screens: missingId follows each lookup, so the exception names the
     * first absent view. cl_title_bar and tv_title are only checked for presence.
     */
    @Override
    public final ViewBinding inflateViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.ai_activity_auth_device_list, null, false);
        int missingId = R.id.cl_title_bar;
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.rv_content;
                RecyclerView rvContent = ViewBindings.findChildViewById(view, R.id.rv_content);
                if (rvContent != null) {
                    missingId = R.id.tv_no_record;
                    TextView tvNoRecord = ViewBindings.findChildViewById(view, R.id.tv_no_record);
                    if (tvNoRecord != null) {
                        missingId = R.id.tv_title;
                        if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                            return new AiActivityAuthDeviceListBinding((ConstraintLayout) view, ivBack, rvContent,
                                    tvNoRecord);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        l_2.M(getWindow());
        l_2.L(getWindow(), true);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter = new MultiTypeAdapter(7);
        binding.rvContent.setAdapter(deviceAdapter);
        // Fixed size and no item animator mean list updates skip change animations.
        binding.rvContent.setHasFixedSize(true);
        binding.rvContent.setItemAnimator(null);
    }

    @Override
    public final void initData() {
       // The view model is scoped to this activity. deviceList is created only when absent, so an
       // existing list and its data are kept.
       IdleViewModel model = (IdleViewModel) new ObjectHolder(this).obtainViewModel(IdleViewModel.class);
       viewModel = model;
       if (model.deviceList == null) {
           model.deviceList = new c0_2();
       }
       // Observation is tied to this activity's lifecycle, so updates stop once it is destroyed.
       model.deviceList.observe(this, new AuthDeviceObserver(this));
    }

    @Override
    public final void initListeners() {
        binding.ivBack.setOnClickListener(new ActionClickListener(18,this));
        // initViews must run first, because deviceAdapter is created there.
        deviceAdapter.payload = new AuthDeviceObserver(this);
    }
}
