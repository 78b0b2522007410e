/*
 * Shows a list loaded from TaskRunner.repository in a RecyclerView and reloads it every time the
 * screen resumes. The load runs on TaskRunner.EXECUTOR and reports to a CallTransListCallback that
 * holds the view model. The view model's itemsLiveData is observed by a ViewEventHandler tied to
 * this activity. Adapter item events go to a CallbackDispatcher set in setListeners.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ai.adapter.MultiTypeAdapter;
import app.config.ListLoadTask;
import app.config.RecordRepository;
import app.config.TaskRunner;
import app.core2.ObjectHolder;
import app.listeners.ActionClickListener;
import app.listeners2.CallbackDispatcher;
import app.viewmodel.ViewEventHandler;
import app.viewmodel2.CallTransInfoListViewModel;
import app.viewmodel2.CallTransListCallback;

import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;

import databinding.CallTransInfoListBinding;

import dialog.CommonEditDialog;
import dialog.ConfirmDialogFragment;
import dialog.LanguageSelectDialog;
import dialog.LoadingDialog;

import q2.a_2;

public class CallTransInfoListActivity extends BaseActivity<CallTransInfoListBinding> {

    public static final int NONE = 0;
    public CallTransInfoListViewModel viewModel;
    public MultiTypeAdapter adapter;
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();

    public CallTransInfoListActivity() {
        // 创建后未保留的对话框实例
        new LoadingDialog();
        new CommonEditDialog();
        new LanguageSelectDialog();
    }

    /**
     * Reloading on every resume rebuilds the list after returning from another screen. viewModel
     * is passed to the callback as it stands, so initViewModel must have set it first.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // 在后台线程加载列表数据
        RecordRepository runner = TaskRunner.repository;
        CallTransListCallback callback = new CallTransListCallback(viewModel, 0);
        // The task is built from the repository, the callback and the selector 1.
        ListLoadTask task = new ListLoadTask(runner, callback, 1);
        TaskRunner.EXECUTOR.execute(task);
    }

    @Override
    public final a_2 createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.ai_activity_call_trans_list, null, false);
        // 缺失视图时用于报错的资源 ID
        int id = R.id.cl_title_bar;
        // Uses the same lookup chain as the other screens: id tracks the view about to be checked,
        // and cl_title_bar and tv_title are checked but not kept.
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.ll_no_record;
                LinearLayout llNoRecord = ViewBindings.findChildViewById(view, R.id.ll_no_record);
                if (llNoRecord != null) {
                    id = R.id.rv_content;
                    RecyclerView rvContent = ViewBindings.findChildViewById(view, R.id.rv_content);
                    if (rvContent != null) {
                        id = R.id.tv_title;
                        if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                            return new CallTransInfoListBinding((ConstraintLayout) view, ivBack, llNoRecord, rvContent);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        l_2.M(getWindow());
        l_2.L(getWindow(), true);

        // setHasFixedSize(true) tells RecyclerView that content changes do not change the list's
        // own size.
        adapter = new MultiTypeAdapter(9);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setHasFixedSize(true);
        binding.rvContent.setAdapter(adapter);
    }

    @Override
    public final void initViewModel() {
        viewModel = new ObjectHolder(this).obtainViewModel(CallTransInfoListViewModel.class);
        // The LiveData is created here when absent, so the observe call never runs on null. A
        // ViewEventHandler with selector 22 receives each new value.
        if (viewModel.itemsLiveData == null) {
            viewModel.itemsLiveData = new androidx.lifecycle.c0_2();
        }
        // 更新列表数据
        viewModel.itemsLiveData.observe(this, new ViewEventHandler(22, this));
    }

    @Override
    public final void setListeners() {
        // 返回
        binding.ivBack.setOnClickListener(new ActionClickListener(19, this));

        // adapter is created in initViews, so this line needs initViews to have run first.
        adapter.payload = new CallbackDispatcher(2, this);
    }
}
