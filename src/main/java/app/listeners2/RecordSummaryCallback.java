/*
 * Reacts to events from the record summary screen. It rewrites the loading dialog's message with a
 * time estimate, and it closes the loading dialog to show an error result. On the dialog's
 * positive action it queues a task for the record with a background runner and then closes the
 * screen.
 */
package app.listeners2;

import com.garnelix.audio.R;
import com.selviro.ai.ui.RecordSummaryActivity;
import app.ai.TaskRunnable;
import x5.ApiConverterFactory;
import app.config.RecordRepository;
import app.config.TaskRunner;
import app.viewmodel2.RecordSummaryViewModel;
import dialog.DialogActionListener;
import dialog.LoadingDialog;

import java.util.concurrent.ExecutorService;

public final class RecordSummaryCallback implements DialogActionListener {
    public final RecordSummaryActivity activity;

    public RecordSummaryCallback(RecordSummaryActivity activity) {
        this.activity = activity;
    }

    public final void updateEstimatedTime(int milliseconds) {
        final RecordSummaryActivity recordSummaryActivity = this.activity;
        String estimate = recordSummaryActivity.getString(R.string.estimated_need);
        // The estimate truncates to whole seconds: 125000 ms gives 2 minutes and 5 seconds, 60000
        // ms gives only the minute part, and anything under 1000 ms adds no estimate line.
        int totalSeconds = milliseconds / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        if (minutes > 0) {
            estimate += minutes + recordSummaryActivity.getString(R.string.minute);
        }
        if (seconds > 0) {
            estimate += seconds + recordSummaryActivity.getString(R.string.second);
        }
        String loadingTip = recordSummaryActivity.getString(R.string.summary_loading_tip) + (totalSeconds > 0 ? "\n" + estimate : "");

        final LoadingDialog loadingDialog = recordSummaryActivity.loadingDialog;
        // The message is stored on the dialog even when it is not on screen; the visible text is
        // refreshed on the UI thread only when the dialog has a binding and is showing.
        loadingDialog.message = loadingTip;
        if (loadingDialog.binding != null && loadingDialog.isShowing()) {
            loadingDialog.requireActivity().runOnUiThread(
                    new TaskRunnable(8, loadingDialog));
        }
    }

    @Override
    public final void onDismiss2() {
    }

    public final void showError(String text) {
        RecordSummaryActivity recordSummaryActivity = this.activity;
        // The loading dialog is dismissed before the result is shown, with false as the success
        // flag and the given text.
        recordSummaryActivity.loadingDialog.dismissInternal(false, false);
        RecordSummaryActivity.showResult(recordSummaryActivity, false, text);
    }

    @Override
    public final void onPositive() {
        RecordSummaryActivity recordSummaryActivity = this.activity;
        RecordSummaryViewModel SummaryInfoVM = recordSummaryActivity.viewModel;
        ExecutorService executorService = RecordRepository.executor;
        // The record id is read from the view model and the task is queued before finish() is
        // called.
        TaskRunner.instance.execute(SummaryInfoVM.recordId, new ApiConverterFactory(27));
        recordSummaryActivity.finish();
    }

}
