/*
 * Acts as the dialog listener and progress reporter for the call-transcription summary screen. A
 * positive answer queues an EntityLoadTask on the shared TaskRunner executor, built from the view
 * model's delayMillis, and then finishes the activity; dismissal does nothing. updateEstimatedTime
 * rewrites the loading dialog's message with a remaining-time estimate, and onSummaryReady closes
 * that dialog and shows the result dialog with the given text.
 */
package app.listeners2;

import com.garnelix.audio.R;
import com.selviro.ai.ui.CallTransSummaryActivity;

import app.ai.TaskRunnable;
import app.config.EntityLoadTask;
import app.config.TaskRunner;
import app.viewmodel2.CallTransSummaryViewModel;
import dialog.DialogActionListener;
import dialog.LoadingDialog;
import x5.ApiConverterFactory;

import java.util.concurrent.ExecutorService;

public final class CallTransSummaryViewCallback implements DialogActionListener {

    public final CallTransSummaryActivity activity;

    public CallTransSummaryViewCallback(CallTransSummaryActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onPositive() {
        CallTransSummaryActivity activity0 = activity;

        CallTransSummaryViewModel mCallTransSummaryViewModel = activity0.viewModel;
        ExecutorService executor = TaskRunner.executor;
        // The delete is queued with the record id before finish(), so it is issued even though the
        // screen closes right after.
        executor.execute(new EntityLoadTask(TaskRunner.repository, new ApiConverterFactory(25), mCallTransSummaryViewModel.delayMillis, 5));
        activity0.finish();
    }

    @Override
    public final void onDismiss2() {

    }

    /**
     * latestTime is in milliseconds and is cut to whole seconds by integer division. For example,
     * 125000 gives 125 seconds, which is 2 minutes and 5 seconds, so both units are appended.
     * 45000 adds only the seconds part, and any value under 1000 gives 0 seconds, so the tip is
     * shown with no estimate line.
     */
    public final void updateEstimatedTime(int latestTime) {
        CallTransSummaryActivity activity0 = activity;

        String estimate = activity0.getString(R.string.estimated_need);
        int seconds = latestTime / 1000;
        int minutes = seconds / 60;
        int remainder = seconds % 60;
        if (minutes > 0) {
            estimate += minutes + activity0.getString(R.string.minute);
        }
        if (remainder > 0) {
            estimate += remainder + activity0.getString(R.string.second);
        }
        String tip = activity0.getString(R.string.summary_loading_tip) + (seconds > 0 ? "\n" + estimate : "");

        LoadingDialog loadingDialog = activity0.loadingDialog;
        loadingDialog.message = tip;

        // The message field is updated every time. The refresh is posted to the dialog's activity
        // only while the dialog is added and its binding exists, because requireActivity throws
        // when the fragment is not attached.
        if (loadingDialog.binding != null && loadingDialog.isAdded()) {
            Runnable r = new TaskRunnable(8, loadingDialog);
            loadingDialog.requireActivity().runOnUiThread(r);
        }

    }

    public final void onSummaryReady(String str) {

        activity.loadingDialog.dismissInternal(false, false);

        CallTransSummaryActivity activity0 = activity;

        CallTransSummaryActivity.showResultDialog(activity0, false, str);
    }

}
