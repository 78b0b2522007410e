/*
 * Shows one saved interpretation record, chosen by the long "id" intent extra. initData reads the
 * id, obtains a SimulInterpInfoViewModel, observes its simulInterpList and submits an
 * EntityLoadTask for that id to RecordRepository.executor. Back and clear clicks go to two
 * SimulInterpShowClickListener instances, indexes 0 and 1.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ai.adapter.MultiTypeAdapter;

import viewbinding.ViewBinding;

import com.garnelix.audio.R;
import com.selviro.ai.ui.base.BaseActivity;

import app.core2.ObjectHolder;

import databinding.SimulInterpShowBinding;

import dialog.ConfirmDialogFragment;

import app.viewmodel.ViewEventHandler;

import java.util.concurrent.ExecutorService;

import app.listeners2.SimulInterpResultHandler;
import app.listeners2.SimulInterpShowClickListener;

import app.config.EntityLoadTask;
import app.config.RecordRepository;
import config.RecordRepositoryHolder;

import app.viewmodel2.SimulInterpInfoViewModel;

public class SimulInterpShowActivity extends BaseActivity<SimulInterpShowBinding> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Record id from the intent; it stays 0 when the extra is missing, because initData returns
     * before assigning it.
     */
    public long showId;
    /**
     * Stays null if the intent has no id, since initData returns before obtaining it.
     */
    public SimulInterpInfoViewModel viewModel;
    public MultiTypeAdapter adapter;

    public final ConfirmDialogFragment dialog = new ConfirmDialogFragment();

    @Override
    public final ViewBinding inflateBinding() {
        // Lookup chain as in the other screens. When a view is missing, id names it in the
        // exception; cl_title_bar and tv_title are only checked for presence.
        View view = getLayoutInflater().inflate(R.layout.activity_simul_interp_show, null, false);
        int id = R.id.cl_title_bar;
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.iv_clear;
                ImageView ivClear = ViewBindings.findChildViewById(view, R.id.iv_clear);
                if (ivClear != null) {
                    id = R.id.rv_content;
                    RecyclerView rvContent = ViewBindings.findChildViewById(view, R.id.rv_content);
                    if (rvContent != null) {
                        id = R.id.tv_title;
                        if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                            return new SimulInterpShowBinding((ConstraintLayout) view, ivBack, ivClear, rvContent);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // -1 is the sentinel for a missing extra. In that case nothing is observed or loaded and
        // the list stays empty.
        long longExtra = getIntent().getLongExtra("id", -1L);
        if (longExtra == -1L) {
            return;
        } else {
            showId = longExtra;
        }
        viewModel = (SimulInterpInfoViewModel) new ObjectHolder(this).obtainViewModel(SimulInterpInfoViewModel.class);
        // Created only if the view model has no LiveData yet, so an existing stream is reused.
        if (viewModel.simulInterpList == null) {
            viewModel.simulInterpList = new c0_2();
        }
        // The observer is added before the load task is submitted.
        viewModel.simulInterpList.observe(this, new ViewEventHandler(28, this));
        // load the record and its entries on the repository executor
        ExecutorService executor = RecordRepository.executor;
        RecordRepository repository = RecordRepositoryHolder.instance;
        // The handler receives the view model; the task gets the repository, this handler and
        // showId.
        SimulInterpResultHandler handler = new SimulInterpResultHandler(11, viewModel);
        EntityLoadTask task = new EntityLoadTask(repository, handler, showId, 0);
        RecordRepository.executor.execute(task);
    }

    @Override
    public final void initListener() {
        ((SimulInterpShowBinding) binding).ivBack.setOnClickListener(new SimulInterpShowClickListener(this, 0));
        ((SimulInterpShowBinding) binding).ivClear.setOnClickListener(new SimulInterpShowClickListener(this, 1));
    }

    @Override
    public final void initView() {
        com.google.android.material.textfield.l_2.M(getWindow());
        com.google.android.material.textfield.l_2.L(getWindow(), true);

        // Created in initView and attached to rv_content with a vertical LinearLayoutManager.
        adapter = new MultiTypeAdapter(16);
        ((SimulInterpShowBinding) binding).rvContent.setLayoutManager(new LinearLayoutManager(this));
        ((SimulInterpShowBinding) binding).rvContent.setAdapter(adapter);
    }
}
