/*
 * Shows the saved records in a RecyclerView and reloads them each time the screen resumes.
 * initViews builds the adapter and the list, initData obtains the RecordSaveViewModel and observes
 * its summaryRecords, and initListeners wires the back, import and record buttons plus the
 * adapter's payload. Because initListeners dereferences adapter, initViews has to have run first.
 * onResume passes the view model to a RecordListLoader, wraps it in a ListLoadTask and queues that
 * on RecordRepository.executor. showLanguageSelector resets the caller's language list and shows
 * the single shared language dialog.
 */
package com.selviro.ai.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contract.ResultContract;

import app.ai.adapter.MultiTypeAdapter;
import ads.AdsInitializer;
import androidx.viewbinding.ViewBindings;
import app.ai.TaskCallbacks;
import app.config.ListLoadTask;
import app.config.RecordRepository;
import config.RecordRepositoryHolder;
import app.config.SettingsHolder;
import app.core2.ObjectHolder;
import databinding.RecordListBinding;
import app.listeners2.RecordListCallback;
import app.listeners2.RecordListClickListener;
import viewmodel.RecordListLoader;
import app.viewmodel2.RecordSaveViewModel;

import com.bumptech.glide.manager.r_2;
import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;

import dialog.CommonEditDialog;
import dialog.ConfirmDialogFragment;
import dialog.LanguageSelectDialog;
import dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

import q2.a_2;

public class RecordListActivity extends BaseActivity<RecordListBinding> {
    /**
     * Argument given to the back button's RecordListClickListener; the import and record buttons
     * pass 1 and 2 instead.
     */
    public static final int DEFAULT_POSITION = 0;
    public RecordSaveViewModel viewModel;
    public MultiTypeAdapter adapter;


    // Dialogs for various operations
    public final ConfirmDialogFragment loadingDialog = new ConfirmDialogFragment();
    public final LoadingDialog progressDialog = new LoadingDialog();
    public final CommonEditDialog confirmDialog = new CommonEditDialog();


    /**
     * This one instance is reused by every showLanguageSelector call, whose isAdded check stops it
     * being shown twice at once.
     */
    public final LanguageSelectDialog languageDialog = new LanguageSelectDialog();

    public String pendingText;

    public final ActivityResultLauncher resultLauncher;

    public RecordListActivity() {
        ResultContract contract = new ResultContract();
        // The launcher is built in the constructor, from a ResultContract and a RecordListCallback
        // with argument 0, so the final field is set before any lifecycle callback runs.
        resultLauncher = o(new RecordListCallback(this, 0), contract);
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Reload the record list on the repository's executor
        RecordRepository repository = RecordRepositoryHolder.instance;
        // Uses the viewModel assigned in initData, so initData must have run before the first
        // resume; the reload repeats on every return to this screen.
        RecordListLoader loader = new RecordListLoader(viewModel, 0);
        ListLoadTask task = new ListLoadTask(repository, loader, 2);
        RecordRepository.executor.execute(task);
    }

    // Binds the layout's views, failing with the id of the first one that is missing
    @Override
    public final a_2 inflateViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.ai_activity_record_list, null, false);
        // id is advanced before each lookup, so when the nesting falls through it names the view
        // that failed; for example, if rv_content is absent, id ends as R.id.rv_content and the
        // exception names it.
        int id = R.id.cl_title_bar;
        // cl_title_bar, ll_bottom_bar and tv_title are only checked for presence; the binding does
        // not receive them.
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.ll_bottom_bar;
                if (ViewBindings.findChildViewById(view, R.id.ll_bottom_bar) != null) {
                    id = R.id.ll_no_record;
                    LinearLayout llNoRecord = ViewBindings.findChildViewById(view, R.id.ll_no_record);
                    if (llNoRecord != null) {
                        id = R.id.rv_content;
                        RecyclerView rvContent = ViewBindings.findChildViewById(view, R.id.rv_content);
                        if (rvContent != null) {
                            id = R.id.tv_import_audio;
                            TextView tvImportAudio = ViewBindings.findChildViewById(view, R.id.tv_import_audio);
                            if (tvImportAudio != null) {
                                id = R.id.tv_start_record;
                                TextView tvStartRecord = ViewBindings.findChildViewById(view, R.id.tv_start_record);
                                if (tvStartRecord != null) {
                                    id = R.id.tv_title;
                                    if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                        // The layout's root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        return new RecordListBinding((ConstraintLayout) view, ivBack, llNoRecord,
                                                rvContent, tvImportAudio, tvStartRecord);
                                    }
                                }
                            }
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

        r_2 analytics = AdsInitializer.analytics;
        // The event is only sent when analytics.b is true, with a count of 1 under the name
        // "recording_summary_enter".
        if (analytics.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) analytics.d, "recording_summary_enter", map);
        }

        viewModel = (RecordSaveViewModel) new ObjectHolder(this).obtainViewModel(RecordSaveViewModel.class);
        // summaryRecords is created here when it is null, so observe below gets a non-null target.
        if (viewModel.summaryRecords == null) {
            viewModel.summaryRecords = new c0_2();
        }
        // This RecordListCallback takes argument 1, unlike the argument 0 one given to the result
        // launcher.
        viewModel.summaryRecords.observe(this, new RecordListCallback(this, 1));
    }

    @Override
    public final void initListeners() {
        binding.ivBack.setOnClickListener(new RecordListClickListener(this, DEFAULT_POSITION));
        binding.tvImportAudio.setOnClickListener(new RecordListClickListener(this, 1));
        // adapter is assigned in initViews, so this line needs initViews to have run first.
        adapter.payload = new TaskCallbacks(22, this);
        binding.tvStartRecord.setOnClickListener(new RecordListClickListener(
                this,
                2
        ));
    }

    @Override
    public final void initViews() {

        l_2.M(getWindow());
        l_2.L(getWindow(),true);

        adapter = new MultiTypeAdapter(6);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets the RecyclerView skip re-measuring itself when only the item contents
        // change.
        binding.rvContent.setHasFixedSize(true);
        binding.rvContent.setAdapter(adapter);
        // The import button is hidden when the overseas setting is on and shown otherwise.
        binding.tvImportAudio.setVisibility(SettingsHolder.instance.overseas ? View.GONE : View.VISIBLE);
    }


    public final void showLanguageSelector(ArrayList<LanguageListItem> list, RecordListCallback callback) {
        // Returns early if the dialog is already added, so repeated taps do not show it twice.
        if (languageDialog.isAdded()) return;
        // A null or empty list leaves the dialog's previous languages in place, but the listener
        // is still replaced and the dialog is still shown.
        if (list != null && !list.isEmpty()) {
            for (LanguageListItem item : list) {
                item.setIsSelect(false);
            }

            // The caller's items are changed in place; for example, with three items where the
            // second was selected, afterwards only the first is selected.
            list.get(0).setIsSelect(true);


            languageDialog.languages = list;
        }

        languageDialog.listener = callback;
        languageDialog.show(p(), tag);
    }


}
