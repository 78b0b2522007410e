/*
 * Shows the log files that FeatureLogger lists in a RecyclerView, with the log directory printed
 * above. Files whose name contains remote are left out, and the rest are sorted with
 * FileComparator(16). initView creates logAdapter and initData fills it, so initView must run
 * first or setItems is called on a null adapter. The back and clear buttons use
 * ActionClickListener 21 and ActivityActionTask 2.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ai.adapter.MultiTypeAdapter;

import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;

import app.ai.TaskCallbacks;

import databinding.LogFileBinding;

import app.listeners.ActionClickListener;

import app.listeners2.ActivityActionTask;

import app.audio.FeatureLogger;

import sorting.FileComparator;

import viewbinding.ViewBinding;

import java.io.File;
import java.util.ArrayList;

public final class LogFileActivity extends BaseActivity<LogFileBinding> {

    public MultiTypeAdapter logAdapter;

    /**
     * Checks six views in order and fails on the first missing one, named through missingId.
     * cl_title_bar and tv_title are only checked, not kept, and the root must be a LinearLayout.
     */
    @Override
    public final ViewBinding createViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_log_file, null, false);
        // 逐个查找布局中的视图，缺失时记录其 ID
        int missingId = R.id.cl_title_bar;
        if (ViewBindings.findChildViewById(root, R.id.cl_title_bar) != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(root, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.iv_clear;
                ImageView ivClear = ViewBindings.findChildViewById(root, R.id.iv_clear);
                if (ivClear != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
                    if (recyclerView != null) {
                        missingId = R.id.tv_path;
                        TextView tvPath = ViewBindings.findChildViewById(root, R.id.tv_path);
                        if (tvPath != null) {
                            missingId = R.id.tv_title;
                            if (ViewBindings.findChildViewById(root, R.id.tv_title) != null) {
                                return new LogFileBinding((LinearLayout) root, ivBack, ivClear, recyclerView, tvPath);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        ArrayList<File> allLogs = FeatureLogger.listLogFiles();
        mBinding.tvPath.setText("Dir：" + FeatureLogger.getLogDir());
        ArrayList<File> logFiles = new ArrayList<>();
        for (File file : allLogs) {
            // The test is a case-sensitive substring match on the file name. For example,
            // app_remote.log is skipped, while app.log and Remote.log are both kept.
            if (file.getName().contains("remote")) continue;
            logFiles.add(file);
        }
        // Only the filtered copy is sorted in place, and allLogs is left as it was returned.
        logFiles.sort(new FileComparator(16));
        logAdapter.setItems(logFiles);
    }

    @Override
    public final void initListener() {
        mBinding.ivBack.setOnClickListener(new ActionClickListener(21, this));
        mBinding.ivClear.setOnClickListener(new ActivityActionTask(this, 2));
    }

    @Override
    public final void initView() {
        l_2.M(getWindow());
        // 创建适配器
        logAdapter = new MultiTypeAdapter(13);
        // The payload is set on the same adapter that initData later fills with the sorted files.
        logAdapter.payload = new TaskCallbacks(20, this);
        // 设置 RecyclerView
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(logAdapter);
    }

    public static final int NO_FLAG = 0;
}
