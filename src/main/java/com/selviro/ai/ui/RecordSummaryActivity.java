/*
 * Plays a recording and shows its transcript and summary on two switchable tabs, and requests a
 * new summary on demand. initData reads the record id from the intent extra "id", attaches four
 * RecordSummaryObserver instances to the view model's parts, summary, title and audio-path live
 * data, and only then asks RecordRepositoryHolder for the record. initViews sets up the transcript
 * list, selects tab 1 and gives the PermissionMediaHelper a RecordPlayerListener, while
 * initListeners routes clicks and seek-bar changes to handlers that hold this activity. summarize
 * sends viewModel.textData either to an Azure chat completion or to the iFlytek summary endpoint,
 * depending on SettingsHolder's overseas flag, and onDestroy stops and releases the player.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.b_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ai.adapter.MultiTypeAdapter;
import app.remote.ApiClient;
import app.remote.IflyApiClient;
import config.RecordRepositoryHolder;
import app.config.SettingsHolder;
import app.core2.ObjectHolder;
import databinding.RecordSummaryBinding;
import db.SeekBarChangeListener;
import listeners.RecordFetchCallback;
import app.listeners2.RecordPlayerListener;
import app.listeners2.RecordSummaryCallback;
import app.listeners2.RecordSummaryClickListener;
import app.listeners2.RecordSummaryObserver;
import app.listeners2.RecordSummaryTask;
import app.audio.FeatureLogger;
import app.permission.PermissionMediaHelper;
import app.viewmodel2.ChatCompletionCallback;
import app.viewmodel2.RecordSummaryViewModel;
import app.viewmodel2.SummaryCallback;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;
import com.selviro.ai.data.request.IflyTextSummaryRequest;
import com.selviro.ai.data.request.ParagraphInfo;
import com.selviro.ai.ui.base.BaseActivity;

import dialog.CommonEditDialog;
import dialog.ConfirmDialogFragment;
import dialog.LoadingDialog;

import java.util.ArrayList;

import q2.a_2;

public class RecordSummaryActivity extends BaseActivity<RecordSummaryBinding> {
    public RecordSummaryViewModel viewModel;
    public static final int DEFAULT_STATE = 0;


    /**
     * summarize shows this dialog as non-cancelable in both branches before it enqueues either
     * request.
     */
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public final CommonEditDialog confirmDialog = new CommonEditDialog();

    /**
     * showResult reuses this dialog for both success and failure messages; if a result arrives
     * while one is still shown, the isAdded check drops it.
     */
    public final ConfirmDialogFragment resultDialog = new ConfirmDialogFragment();



    public MultiTypeAdapter adapter;
    /**
     * The player belongs to this activity: initViews gives it its listener, and onDestroy stops
     * and releases it.
     */
    public final PermissionMediaHelper audioPlayer = new PermissionMediaHelper(25);

    /**
     * Holds the last value passed to setSelectedTab, where 1 shows the transcript list and 2 shows
     * the summary scroll view.
     */
    public int selectedTab;



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Playback is stopped first and then the player's resources are released, so the player's
        // lifetime ends with this activity's.
        audioPlayer.stopPlayback();
        audioPlayer.releaseResources();
    }

    // Binds the layout's views, failing with the id of the first one that is missing
    @Override
    public final a_2 inflateViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.ai_activity_record_summary, null, false);
        // As each lookup begins, id is set to that view, so a fall-through names the first missing
        // view; for example, if sb_progress is absent, the exception reports R.id.sb_progress.
        int id = R.id.cl_title_bar;
        // cl_title_bar, fl_content and ll_bottom_bar are only checked for presence; the binding
        // does not receive them.
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.fl_content;
            if (ViewBindings.findChildViewById(view, R.id.fl_content) != null) {
                id = R.id.iv_back;
                ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.iv_copy;
                    ImageView ivCopy = ViewBindings.findChildViewById(view, R.id.iv_copy);
                    if (ivCopy != null) {
                        id = R.id.iv_more;
                        ImageView ivMore = ViewBindings.findChildViewById(view, R.id.iv_more);
                        if (ivMore != null) {
                            id = R.id.iv_play_or_pause;
                            ImageView ivPlayOrPause = ViewBindings.findChildViewById(view, R.id.iv_play_or_pause);
                            if (ivPlayOrPause != null) {
                                id = R.id.ll_bottom_bar;
                                if (ViewBindings.findChildViewById(view, R.id.ll_bottom_bar) != null) {
                                    id = R.id.ll_control_bar;
                                    LinearLayout llControlBar = ViewBindings.findChildViewById(view, R.id.ll_control_bar);
                                    if (llControlBar != null) {
                                        id = R.id.rv_content;
                                        RecyclerView rvContent = ViewBindings.findChildViewById(view, R.id.rv_content);
                                        if (rvContent != null) {
                                            id = R.id.sb_progress;
                                            SeekBar sbProgress = ViewBindings.findChildViewById(view, R.id.sb_progress);
                                            if (sbProgress != null) {
                                                id = R.id.sv_summary;
                                                ScrollView svSummary = ViewBindings.findChildViewById(view, R.id.sv_summary);
                                                if (svSummary != null) {
                                                    id = R.id.tv_duration;
                                                    TextView tvDuration = ViewBindings.findChildViewById(view, R.id.tv_duration);
                                                    if (tvDuration != null) {
                                                        id = R.id.tv_now_duration;
                                                        TextView tvNowDuration = ViewBindings.findChildViewById(view,
                                                                R.id.tv_now_duration);
                                                        if (tvNowDuration != null) {
                                                            id = R.id.tv_summary;
                                                            TextView tvSummary = ViewBindings.findChildViewById(view, R.id.tv_summary);
                                                            if (tvSummary != null) {
                                                                id = R.id.tv_text_origin;
                                                                TextView tvTextOrigin = ViewBindings.findChildViewById(view,
                                                                        R.id.tv_text_origin);
                                                                if (tvTextOrigin != null) {
                                                                    id = R.id.tv_text_summary;
                                                                    TextView tvTextSummary = ViewBindings.findChildViewById(view,
                                                                            R.id.tv_text_summary);
                                                                    if (tvTextSummary != null) {
                                                                        id = R.id.tv_title;
                                                                        TextView tvTitle = ViewBindings.findChildViewById(view,
                                                                                R.id.tv_title);
                                                                        if (tvTitle != null) {
                                                                            // The layout's root must be a ConstraintLayout, or
                                                                            // this cast throws ClassCastException.
                                                                            return new RecordSummaryBinding((ConstraintLayout) view,
                                                                                    ivBack, ivCopy, ivMore, ivPlayOrPause,
                                                                                    llControlBar, rvContent, sbProgress,
                                                                                    svSummary, tvDuration, tvNowDuration,
                                                                                    tvSummary, tvTextOrigin, tvTextSummary,
                                                                                    tvTitle);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The missing id is turned into its resource name so the exception message says which view
        // is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // -1 stands in for a missing "id" extra; in that case initData returns before the view
        // model is obtained, so no observers are attached and nothing is loaded.
        long id= getIntent().getLongExtra("id",-1L);
        if (id==-1L){
            return ;
        }

        viewModel = (RecordSummaryViewModel) new ObjectHolder(this).obtainViewModel(RecordSummaryViewModel.class);
        // partsLiveData, titleLiveData and audioPathLiveData are created here when null so that
        // observe has a non-null target; the summary live data comes from its getter instead.
        if (viewModel.partsLiveData == null) {
            viewModel.partsLiveData = new c0_2();
        }
        // All four observers are RecordSummaryObserver instances for this activity; only their
        // integer arguments differ, 0 to 3, one per live data.
        viewModel.partsLiveData.observe(this, new RecordSummaryObserver(this, 0));
        viewModel.getSummaryLiveData().observe(this, new RecordSummaryObserver(this, 1));
        if (viewModel.titleLiveData == null) {
            viewModel.titleLiveData = new c0_2();
        }
        viewModel.titleLiveData.observe(this, new RecordSummaryObserver(
                this,
                2
        ));

        if (viewModel.audioPathLiveData == null) {
            viewModel.audioPathLiveData = new c0_2();
        }
        viewModel.audioPathLiveData.observe(this, new RecordSummaryObserver(
                this,
                3
        ));

        // The id is stored on the view model before the fetch, and all four observers are already
        // attached when the repository call starts.
        viewModel.recordId = id;
        FeatureLogger.logDebug("RecordSummaryViewModel", "fetchRecordInfo id = " + viewModel.recordId);
        long recordId = viewModel.recordId;
        if (recordId != -1L) {
            // The fetched record goes to a RecordFetchCallback that holds the view model, not to
            // this activity directly.
            RecordRepositoryHolder.instance.getRecordById(recordId, new RecordFetchCallback(8, viewModel));
        }
    }

    @Override
    public final void initListeners() {
        // The back, copy and more buttons share RecordSummaryClickListener with arguments 0, 1 and
        // 2.
        binding.ivBack.setOnClickListener(new RecordSummaryClickListener(this, 0));
        binding.ivCopy.setOnClickListener(new RecordSummaryClickListener(this, 1));
        binding.tvTextOrigin.setOnClickListener(new b_2(
                9,
                this
        ));
        // The summary tab and the play/pause button share RecordSummaryTask with arguments 0 and
        // 1.
        binding.tvTextSummary.setOnClickListener(new RecordSummaryTask(
                this,
                0
        ));
        binding.ivMore.setOnClickListener(new RecordSummaryClickListener(this, 2));
        binding.ivPlayOrPause.setOnClickListener(new RecordSummaryTask(
                this,
                1
        ));
        // Seek-bar changes go to a SeekBarChangeListener that holds this activity, with argument
        // 2.
        binding.sbProgress.setOnSeekBarChangeListener(new SeekBarChangeListener(
                2,
                this
        ));
    }

    @Override
    public final void initViews() {
        l_2.M(getWindow());
        l_2.L(getWindow(),true);

        adapter = new MultiTypeAdapter(14);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.setHasFixedSize(true);
        // Starts on tab 1, so the transcript list is visible and the summary scroll view is hidden
        // before any data arrives.
        setSelectedTab(1);

        // The player's listener holds this activity; onDestroy later stops and releases the same
        // player.
        audioPlayer.secondary = new RecordPlayerListener(this);
    }

    /**
     * Both tabs are deselected first so that at most one ends up selected. Tabs 1 and 2 swap which
     * content view is visible, using INVISIBLE so the hidden view keeps its layout space. Any
     * value other than 0, 1 or 2 leaves both tabs unselected and the visibilities unchanged, while
     * selectedTab still records the value.
     */
    public final void setSelectedTab(int i) {
        selectedTab = i;

        binding.tvTextOrigin.setSelected(false);
        binding.tvTextSummary.setSelected(false);

        switch (i) {
            case 0:
                throw null;
            case 1:
                binding.tvTextOrigin.setSelected(true);
                binding.rvContent.setVisibility(View.VISIBLE);
                binding.svSummary.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.tvTextSummary.setSelected(true);
                binding.rvContent.setVisibility(View.INVISIBLE);
                binding.svSummary.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The activity is passed in explicitly. The early return means only one result dialog shows at
     * a time. isSuccess picks the success or failure icon, and the positive button is turned off
     * before the dialog is shown.
     */
    public static void showResult(RecordSummaryActivity recordSummaryActivity, boolean isSuccess, String message) {
        ConfirmDialogFragment dialog = recordSummaryActivity.resultDialog;
        if (dialog.isAdded()) return;
        dialog.iconResId = isSuccess ? R.drawable.ai_ic_success : R.drawable.ai_ic_failed;
        dialog.message = message;
        dialog.showPositive = false;
        dialog.show(recordSummaryActivity.p(), recordSummaryActivity.tag);
    }


    /**
     * Requests a summary of viewModel.textData and reports through RecordSummaryCallback; when
     * e_2.L(textData) is true nothing is sent and no dialog is shown.
     */
    public static void summarize(RecordSummaryActivity summaryActivity) {
        RecordSummaryViewModel viewModel = summaryActivity.viewModel;
        RecordSummaryCallback callback = new RecordSummaryCallback(summaryActivity);
        if (!e_2.L(viewModel.textData)) {
            // Read at call time, so a change to the overseas setting takes effect on the next
            // summary request.
            boolean overseas = SettingsHolder.instance.overseas;
            LoadingDialog dialog = summaryActivity.loadingDialog;
            // Summarize through Azure chat completions or through the iFlytek text summary API
            if (overseas) {
                // Made non-cancelable so that back presses and outside taps do not dismiss it.
                dialog.setCancelable(false);
                dialog.show(summaryActivity.p(), summaryActivity.tag);
                // Only this overseas branch calls updateEstimatedTime on the callback.
                callback.updateEstimatedTime(0);
                ArrayList<ChatGptMessages> list = new ArrayList<>();
                ChatGptMessages systemMessage = new ChatGptMessages("system", "You are a master of summarization");
                // The text is appended right after the colon with no space; for example, textData
                // "abc" gives the user content "To summarize the following(Use source
                // language):abc".
                ChatGptMessages userMessage = new ChatGptMessages("user",
                        "To summarize the following(Use source language):" + viewModel.textData);
                list.add(systemMessage);
                list.add(userMessage);
                ChatCompletionsAzureRequestBody body = new ChatCompletionsAzureRequestBody();
                body.setMessages(list);
                // The API version string goes with every request, and the ChatCompletionCallback
                // receives both the view model and the RecordSummaryCallback.
                ApiClient.getApi().createChatCompletion("2024-02-15-preview", body)
                        .enqueue(new ChatCompletionCallback(viewModel, callback));
            } else {
                // status, the retry count, restarts at 0 for every new summary request.
                viewModel.status = 0;
                dialog.setCancelable(false);
                dialog.show(summaryActivity.p(), summaryActivity.tag);
                // The whole transcript is sent as a single ParagraphInfo whose ws is textData; it
                // is not split into paragraphs.
                ArrayList<ParagraphInfo> list = new ArrayList<>();
                ParagraphInfo info = new ParagraphInfo();
                info.setWs(viewModel.textData);
                list.add(info);
                String language;
                // For example, remark "ja" passes through unchanged, "de" becomes "en", a null
                // remark also becomes "en" because none of the equals checks match, and "cn" is
                // kept by the else branch.
                if (!"cn".equals(viewModel.remark)) {
                    String current = viewModel.remark;
                    // Languages outside this list fall back to English
                    language = "en";
                    if ("en".equals(current) || "ko".equals(viewModel.remark) || "ru".equals(viewModel.remark)
                            || "es".equals(viewModel.remark) || "fr".equals(viewModel.remark)
                            || "ja".equals(viewModel.remark)) {
                        language = viewModel.remark;
                    }
                } else {
                    language = viewModel.remark;
                }
                // The request carries the chosen language and the one-paragraph list, and its
                // SummaryCallback receives the view model, the RecordSummaryCallback and 0.
                IflyApiClient.getSummaryApi().submitSummary(new IflyTextSummaryRequest(language, list))
                        .enqueue(new SummaryCallback(viewModel, callback, 0));
            }
        }
    }






}
