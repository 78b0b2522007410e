/*
 * Displays one record chosen by the id intent extra. It has a transcript list and a summary text
 * view, switched by two tabs, plus audio playback with a play button and a seek bar. initViewModel
 * starts an asynchronous lookup of the record and attaches four observers, each picking its
 * LiveData by index. summarizeText sends the full text to one of two remote summary services and
 * reports through callbacks holding the view model and a CallTransSummaryViewCallback for this
 * screen. The player is stopped and released in onDestroy, and one confirm dialog is reused for
 * success and failure results.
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.remote.ApiClient;
import app.remote.IflyApiClient;

import app.ai.adapter.MultiTypeAdapter;
import app.audio.FeatureLogger;
import app.config.RecordRepository;
import app.config.SettingsHolder;
import app.core2.ObjectHolder;
import app.listeners2.CallTransSummaryCallback;
import app.listeners2.CallTransSummaryObserver;
import app.listeners2.CallTransSummaryPlayerListener;
import app.listeners2.CallTransSummaryViewCallback;
import app.listeners2.SimulInterpResultHandler;
import app.listeners2.SummaryMenuClickListener;
import app.permission.PermissionMediaHelper;
import app.viewmodel2.CallTransSummaryViewModel;
import app.viewmodel2.ChatGptCallback;
import app.viewmodel2.SummaryCallback2;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;
import com.selviro.ai.data.request.IflyTextSummaryRequest;
import com.selviro.ai.data.request.ParagraphInfo;
import com.selviro.ai.ui.base.BaseActivity;

import databinding.CallTransSummaryBinding;

import dialog.CommonEditDialog;
import dialog.ConfirmDialogFragment;
import dialog.LoadingDialog;

import java.util.ArrayList;

import q2.a_2;

public class CallTransSummaryActivity extends BaseActivity<CallTransSummaryBinding> {

    public static final int NONE = 0;
    public CallTransSummaryViewModel viewModel;
    public MultiTypeAdapter adapter;
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public final CommonEditDialog editDialog = new CommonEditDialog();
    public final ConfirmDialogFragment resultDialog = new ConfirmDialogFragment();
    public final PermissionMediaHelper player = new PermissionMediaHelper(25);
    /**
     * Holds the last value passed to switchTab: 1 for the transcript, 2 for the summary.
     */
    public int currentTab;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 页面退出，释放使用到的资源
        PermissionMediaHelper player = this.player;
        // 停止播放
        player.stopPlayback();
        player.releaseResources();
    }

    @Override
    public final void initViews() {
        l_2.M(getWindow());
        l_2.L(getWindow(), true);

        // MultiTypeAdapter gets the selector 8 here, not the 9 used by the list screen.
        adapter = new MultiTypeAdapter(8);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.setHasFixedSize(true);

        // Starts on the transcript tab, with the list visible and the summary scroll view
        // invisible.
        switchTab(1);

        CallTransSummaryPlayerListener playerListener = new CallTransSummaryPlayerListener(this);
        // Playback events from the player go to the listener held in its secondary field, which
        // was built with this activity.
        player.secondary = playerListener;
    }

    @Override
    public final void initViewModel() {
        // With no id extra, the default -1 makes the method return at once. viewModel then stays
        // null, no observer is attached and nothing is fetched, so code that reads viewModel, such
        // as summarizeText, needs the extra to have been passed.
        long id = getIntent().getLongExtra("id", -1L);
        if (id == -1L) {
            return;
        }

        viewModel = new ObjectHolder(this).obtainViewModel(CallTransSummaryViewModel.class);

        // 观察数据变化的回调
        if (viewModel.chatListLive == null) {
            // Each LiveData is created here when absent, so observe never runs on null. The
            // summary LiveData comes from getSummaryLiveData instead of a field.
            viewModel.chatListLive = new androidx.lifecycle.c0_2();
        }
        // The second argument, 0 to 3, selects which source the observer serves: chats, summary,
        // title, subtitleLive. Keep each number with its LiveData.
        viewModel.chatListLive.observe(this, new CallTransSummaryObserver(this, 0));
        viewModel.getSummaryLiveData().observe(this, new CallTransSummaryObserver(this, 1));
        if (viewModel.titleLive == null) {
            viewModel.titleLive = new androidx.lifecycle.c0_2();
        }
        viewModel.titleLive.observe(this, new CallTransSummaryObserver(this, 2));
        if (viewModel.subtitleLive == null) {
            viewModel.subtitleLive = new androidx.lifecycle.c0_2();
        }
        viewModel.subtitleLive.observe(this, new CallTransSummaryObserver(this, 3));

        // The record id is stored in viewModel.delayMillis and read back from there for the log
        // line and the lookup.
        viewModel.delayMillis = id;
        FeatureLogger.logDebug("CallTransSummaryViewModel", "fetchRecordInfo id = " + viewModel.delayMillis);
        long recordId = viewModel.delayMillis;
        // 获取录音信息
        if (recordId != -1L) {
            // The -1 check always passes here because of the early return above. The lookup result
            // goes to SimulInterpResultHandler with selector 4 and the view model.
            app.config.TaskRunner.repository.getCallTransById(recordId, new SimulInterpResultHandler(4, viewModel));
        }
    }

    /**
     * The listeners come from several classes, each built with this activity and an index that
     * picks its action inside that class. The text-origin tab uses b_2 with 8, and the seek bar
     * uses SeekBarChangeListener with 1.
     */
    @Override
    public final void setListeners() {
        // 返回
        binding.ivBack.setOnClickListener(new SummaryMenuClickListener(this, 0));
        // 复制文本
        binding.ivCopy.setOnClickListener(new SummaryMenuClickListener(this, 1));
        // 原文切换
        binding.tvTextOrigin.setOnClickListener(new b_2(8, this));
        // 摘要切换
        binding.tvTextSummary.setOnClickListener(new CallTransSummaryCallback(this, 0));
        // 更多
        binding.ivMore.setOnClickListener(new SummaryMenuClickListener(this, 2));
        // 暂停/播放
        binding.ivPlayOrPause.setOnClickListener(new CallTransSummaryCallback(this, 1));
        // 进度条拖动监听
        binding.sbProgress.setOnSeekBarChangeListener(new db.SeekBarChangeListener(1, this));
    }

    // showMode：1 = 原文，2 = 摘要
    public final void switchTab(int showMode) {
        // currentTab is stored and both tabs are deselected before the mode is checked, so a
        // rejected or unknown mode still leaves them that way.
        this.currentTab = showMode;
        // 重置按钮文字背景
        binding.tvTextOrigin.setSelected(false);
        binding.tvTextSummary.setSelected(false);
        // Mode 0 throws. Modes 1 and 2 map to cases 0 and 1 through showMode - 1; for example,
        // switchTab(2) selects the summary tab, hides the list and shows the summary. Any other
        // mode leaves both tabs deselected and the visibilities unchanged.
        if (showMode == 0) {
            throw new NullPointerException();
        }
        switch (showMode - 1) {
            case 0:
                binding.tvTextOrigin.setSelected(true);
                binding.rvContent.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden view laid out.
                binding.svSummary.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.tvTextSummary.setSelected(true);
                binding.rvContent.setVisibility(View.INVISIBLE);
                binding.svSummary.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while the dialog is showing. Otherwise it sets the success or failure icon and
     * the message and hides the negative button. The title is not set here, so it keeps whatever
     * the fragment already holds.
     */
    public static void showResultDialog(CallTransSummaryActivity activity, boolean succeed, String msg) {
        // 结果
        ConfirmDialogFragment resultDialog = activity.resultDialog;
        if (resultDialog.isShowing()) return;
        resultDialog.iconResId = (succeed ? R.drawable.ai_ic_success : R.drawable.ai_ic_failed);
        resultDialog.message = msg;
        resultDialog.showNegative = false;
        resultDialog.show(activity.p(), activity.TAG);
    }

    /**
     * Sends viewModel.fullText to one of two summary services, chosen by settings.overseas. The
     * result arrives asynchronously in a callback that gets uiState to update the screen.
     */
    public static void summarizeText(CallTransSummaryActivity activity) {
        CallTransSummaryViewModel viewModel = activity.viewModel;
        // uiState is built even when the text is empty and nothing is sent.
        CallTransSummaryViewCallback uiState = new CallTransSummaryViewCallback(activity);
        // 原文为空时不做总结
        if (!e_2.L(viewModel.fullText)) {
            app.config.AppSettings settings = SettingsHolder.instance;
            // The overseas flag in the global settings picks the chat-completion service when true
            // and the paragraph summary service when false.
            if (settings.overseas) {
                // 显示加载对话框
                LoadingDialog loadingDialog = activity.loadingDialog;
                // setCancelable(false) keeps the user from dismissing the dialog by back press or
                // an outside tap while the request runs.
                loadingDialog.setCancelable(false);
                loadingDialog.show(activity.p(), activity.TAG);

                // updateEstimatedTime(0) is called only on this branch.
                uiState.updateEstimatedTime(0);

                // A system message sets the role, and a user message carries the instruction with
                // the full text appended right after the colon. For example, a text of Hello gives
                // To summarize the following(Use source language):Hello.
                ArrayList<ChatGptMessages> mList = new ArrayList<>();
                {
                    mList.add(new ChatGptMessages("system", "You are a master of summarization"));
                    mList.add(new ChatGptMessages("user", "To summarize the following(Use source language):" + viewModel.fullText));
                }

                ChatCompletionsAzureRequestBody requestBody = new ChatCompletionsAzureRequestBody();
                requestBody.setMessages(mList);

                // The API version string is sent with the body. enqueue runs the request
                // asynchronously and hands the response to the callback with the view model and
                // uiState.
                ApiClient.getApi().createChatCompletion("2024-02-15-preview", requestBody).enqueue(new ChatGptCallback(viewModel, uiState));
            } else {
                // reset
                viewModel.retryCount = 0;

                // 显示加载对话框
                LoadingDialog loadingDialog = activity.loadingDialog;
                // retryCount was reset to 0 just above, so each new request on this branch starts
                // with a fresh count. The loading dialog is again made non-cancelable.
                loadingDialog.setCancelable(false);
                loadingDialog.show(activity.p(), activity.TAG);

                // The whole text goes out as a single ParagraphInfo set through setWs.
                ArrayList<ParagraphInfo> arrayList = new ArrayList<>();
                ParagraphInfo paragraphInfo = new ParagraphInfo();
                paragraphInfo.setWs(viewModel.fullText);
                arrayList.add(paragraphInfo);

                // 支持 cn, en, ko, ru, es, fr, ja，其他语言使用 en
                String language;
                // Both branches pass summaryId through unchanged. Any other value, including null,
                // becomes en because each check calls equals on the literal, so de gives en.
                if ("cn".equals(viewModel.summaryId)) {
                    language = viewModel.summaryId;
                } else if ("en".equals(viewModel.summaryId) ||
                        "ko".equals(viewModel.summaryId) ||
                        "ru".equals(viewModel.summaryId) ||
                        "es".equals(viewModel.summaryId) ||
                        "fr".equals(viewModel.summaryId) ||
                        "ja".equals(viewModel.summaryId)) {
                    language = viewModel.summaryId;
                } else {
                    language = "en";
                }

                IflyTextSummaryRequest iflyTextSummaryRequest = new IflyTextSummaryRequest(language, arrayList);
                // The request is sent asynchronously, and its response goes to SummaryCallback2
                // with the view model, uiState and selector 0.
                IflyApiClient.getSummaryApi().submitSummary(iflyTextSummaryRequest).enqueue(new SummaryCallback2(viewModel, uiState, 0));
            }
        }
    }

    @Override
    public final a_2 createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.ai_activity_call_trans_summary, null, false);
        // 缺失视图时用于报错的资源 ID
        int id = R.id.cl_title_bar;
        // Uses the same lookup chain as above, so the exception names the first missing view.
        // cl_title_bar, fl_content and ll_bottom_bar are checked but not kept in the binding.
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
                                                        TextView tvNowDuration = ViewBindings.findChildViewById(view, R.id.tv_now_duration);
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
                                                                            return new CallTransSummaryBinding((ConstraintLayout) view,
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
