/*
 * Lists white-noise entries in a RecyclerView. initData gets a WhiteNoiseViewModel, observes its
 * results with a CallbackDispatcher tied to this activity, and then calls fetchList. Item events
 * from the adapter go to an ActionDispatcher set in initListener.
 */
package com.garnelix.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.ActionClickListener;

import app.ai.adapter.WhiteNoiseListAdapter;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;

import app.dispatch2.ActionDispatcher;

import app.viewmodel.WhiteNoiseViewModel;

import app.core.CallbackDispatcher;

import app.core2.ObjectHolder;

import viewbinding.ViewBinding;

import binding.WhiteNoiseBinding;

public class WhiteNoiseActivity extends BaseActivity<WhiteNoiseBinding> {
    public static final int DEFAULT_FLAG = 0;
    public WhiteNoiseListAdapter adapter;
    public WhiteNoiseViewModel viewModel;

    @Override
    public final ViewBinding createPresenter() {
        // id follows each lookup, so the exception names whichever of iv_arrow or rv_white_noise
        // is missing first.
        View view = getLayoutInflater().inflate(R.layout.activity_white_noise, null, false);
        int id = R.id.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
        if (ivArrow != null) {
            id = R.id.rv_white_noise;
            RecyclerView rvWhiteNoise = ViewBindings.findChildViewById(view, R.id.rv_white_noise);
            if (rvWhiteNoise != null) {
                return new WhiteNoiseBinding((LinearLayout) view, ivArrow, rvWhiteNoise);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // initListener assigns adapter.binding, so the adapter must exist by the time it runs.
        adapter = new WhiteNoiseListAdapter();
        presenter.rvWhiteNoise.setAdapter(adapter);
        // Tells the RecyclerView that its own size does not change with adapter content, so item
        // changes do not force a re-layout of the list view itself.
        presenter.rvWhiteNoise.setHasFixedSize(true);
    }

    @Override
    public final void initData() {
        viewModel = new ObjectHolder(this).obtainViewModel(WhiteNoiseViewModel.class);
        // Observing with this activity as owner ties delivery to its lifecycle, and the observer
        // is attached before fetchList starts the load.
        viewModel.getResults().observe(this, new CallbackDispatcher(24, this));
        viewModel.fetchList();
    }

    @Override
    public final void initListener() {
        presenter.ivArrow.setOnClickListener(new ActionClickListener(4, this));
        adapter.binding = new ActionDispatcher(23, this);
    }
}
