/*
 * Lists saved interpretation records. initView creates the adapter and RecyclerView. initData
 * obtains a SummaryStateViewModel and observes its summaryLiveData. Every onResume submits a
 * ListLoadTask to RecordRepository.executor, and its SimulInterpResultHandler receives the view
 * model. initListener assigns adapter.payload, so it needs the adapter that initView creates.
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
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;

import app.core2.ObjectHolder;

import databinding.SimulInterpListBinding;

import app.listeners.ActionClickListener;

import java.util.concurrent.ExecutorService;

import app.listeners2.SimulInterpListObserver;
import app.listeners2.SimulInterpResultHandler;

import app.config.ListLoadTask;
import app.config.RecordRepository;
import config.RecordRepositoryHolder;

import app.viewmodel2.SummaryStateViewModel;

public class SimulInterpListActivity extends BaseActivity<SimulInterpListBinding> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned in initData; onResume passes it to the result handler, so it must be set before the
     * first resume.
     */
    public SummaryStateViewModel viewModel;

    /**
     * Created in initView; initListener dereferences it to set the payload.
     */
    public MultiTypeAdapter adapter;

    @Override
    public final ViewBinding inflateBinding() {
        // The same all-or-throw lookup chain as the other screens: id tracks the view being
        // checked, and cl_title_bar and tv_title are only checked for presence.
        View view = getLayoutInflater().inflate(R.layout.activity_simul_interp_list, null, false);
        int id = R.id.cl_title_bar;
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.rv_content;
                RecyclerView rvContent = ViewBindings.findChildViewById(view, R.id.rv_content);
                if (rvContent != null) {
                    id = R.id.tv_title;
                    if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                        return new SimulInterpListBinding((ConstraintLayout) view, ivBack, rvContent);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = (SummaryStateViewModel) new ObjectHolder(this).obtainViewModel(SummaryStateViewModel.class);
        // Created only if the view model does not have one yet, so an existing stream is reused.
        if (viewModel.summaryLiveData == null) {
            viewModel.summaryLiveData = new c0_2();
        }
        viewModel.summaryLiveData.observe(this, new SimulInterpListObserver(this));
    }

    @Override
    public final void initListener() {
        ((SimulInterpListBinding) binding).ivBack.setOnClickListener(new ActionClickListener(23, this));

        // This is a separate SimulInterpListObserver instance from the one observing the LiveData;
        // each gets this activity.
        adapter.payload = new SimulInterpListObserver(this);
    }

    @Override
    public final void initView() {
        l_2.M(getWindow());
        l_2.L(getWindow(), true);

        adapter = new MultiTypeAdapter(15);
        ((SimulInterpListBinding) binding).rvContent.setLayoutManager(new LinearLayoutManager(this));
        ((SimulInterpListBinding) binding).rvContent.setAdapter(adapter);
        ((SimulInterpListBinding) binding).rvContent.setHasFixedSize(true);
    }

    @Override
    public final void onResume() {
        // Runs on every resume, not only on first creation, so returning to the screen queries the
        // repository again.
        super.onResume();
        // reload the list on the repository executor
        ExecutorService executor = RecordRepository.executor;
        RecordRepository repository = RecordRepositoryHolder.instance;
        SimulInterpResultHandler handler = new SimulInterpResultHandler(10, viewModel);
        ListLoadTask task = new ListLoadTask(repository, handler, 0);
        // The load runs on the repository's executor rather than inline in onResume; its results
        // go to the handler built above.
        RecordRepository.executor.execute(task);
    }

}
