/*
 * Keeps the state of the call-transcript summary screen in live-data holders, each created on
 * first use, for the title, chat list, subtitle and summary, together with a single-thread
 * scheduler and the handle of one scheduled summary task. loadRecordInfo fills these holders from
 * a stored CallTransInfoEntity. When a summary arrives, ChatGptCallback and SummaryCallback2 set
 * summaryDone, post to the summary holder and cancel summaryTask. onCleared shuts the scheduler
 * down.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import app.audio.FeatureLogger;
import app.audio.JsonUtil;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.database.entity.CallTransInfoEntity;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class CallTransSummaryViewModel extends ViewModel {

    public c0_2 summaryLiveData;
    public c0_2 titleLive;
    public c0_2 chatListLive;
    public c0_2 subtitleLive;

    /**
     * SummaryCallback2 runs its repeating task on this scheduler. Because the policy is the
     * default one, shutdown in onCleared also stops that periodic task.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture summaryTask;
    public int retryCount = 0;
    public String summaryId;
    public String fullText;
    /**
     * Defaults to -1; passed as the id to getCallTransById when a summary is stored.
     */
    public long delayMillis = -1;
    /**
     * Set to true wherever summary text is posted, whether it came from the stored record or from
     * a callback.
     */
    public boolean summaryDone;

    @Override
    public final void onCleared() {
        scheduler.shutdown();
    }

    /**
     * loadRecordInfo and both summary callbacks use this getter, so they all write to the same
     * holder.
     */
    public c0_2 getSummaryLiveData() {
        if (summaryLiveData == null) {
            summaryLiveData = new c0_2();
        }
        return summaryLiveData;
    }

    public static void loadRecordInfo(CallTransSummaryViewModel viewModel, CallTransInfoEntity data) {
        FeatureLogger.logDebug("CallTransSummaryViewModel", "fetchRecordInfo data = " + data);
        if (viewModel.titleLive == null) {
            viewModel.titleLive = new c0_2();
        }
        // The title is posted before any other check, so it still shows when the record has no
        // usable list data.
        viewModel.titleLive.setOrPostValue(data.title);

        final String ListData = data.listData;
        // When e_2.L accepts the list JSON, the method returns here, and the chat list, subtitle,
        // fullText, summaryId and summary all stay unset.
        if (com.google.android.material.textfield.e_2.L(ListData)) {
            return;
        }

        // Gson reads the JSON as List<ChatListItem> through ChatListReadToken. A null or empty
        // result also stops the method before the remaining fields are filled.
        final List<ChatListItem> chatGptList = (List<ChatListItem>) JsonUtil.fromJson(ListData, new ChatListReadToken().getType());
        if (chatGptList == null || chatGptList.isEmpty()) {
            return;
        }

        if (viewModel.chatListLive == null) {
            viewModel.chatListLive = new c0_2();
        }
        viewModel.chatListLive.setOrPostValue(chatGptList);

        if (viewModel.subtitleLive == null) {
            viewModel.subtitleLive = new c0_2();
        }
        viewModel.subtitleLive.setOrPostValue(data.filePath);

        viewModel.fullText = data.textData;
        viewModel.summaryId = data.langOur;

        // 有文本直接显示文本
        final String summaryData = data.summaryData;
        // A stored summary is shown at once. This sets the same pair of values, summaryDone and
        // the summary holder, that the callbacks set on success.
        if (!com.google.android.material.textfield.e_2.L(summaryData)) {
            viewModel.summaryDone = true;
            viewModel.getSummaryLiveData().setOrPostValue(summaryData);
        }
    }
}
