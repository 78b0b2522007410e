/*
 * Debounced click handler for the recording screen. Mode 0 is the record button, which cycles the
 * view model's engine through start, pause and resume depending on engine.isRunning() and
 * engine.ready. Any other mode is the finish button: it either warns that nothing was recorded, or
 * pauses and asks for a record name.
 */
package app.listeners2;

import com.garnelix.audio.R;
import app.ai.RtAsrModelImpl;
import app.audio.DebouncedClickListener;
import app.viewmodel2.RecordViewModel;
import databinding.RecordBinding;
import com.selviro.ai.ui.RecordActivity;
import dialog.CommonEditDialog;
import dialog.ConfirmDialogFragment;

public final class RecordActivityTask extends DebouncedClickListener {

    public final int mode;
    public final RecordActivity activity;

    public RecordActivityTask(RecordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick() {
        String str;
        int mode = this.mode;
        RecordActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Three states: not running starts a new session, running with ready true resumes,
                // and running with ready false pauses through stopRecognition and showPausedState.
                if (activity.viewModel.engine.isRunning()) {
                    if (activity.viewModel.engine.ready) {
                        RtAsrModelImpl asrModel = activity.viewModel.engine;
                        // Clearing ready makes the next mode-0 tap take the pause branch, and
                        // lastTickTime is reset to the tap time. After resuming, only the status
                        // text j, the stop icon c and the pause label i are set; the other views
                        // stay as the first start left them.
                        asrModel.ready = false;
                        asrModel.lastTickTime = System.currentTimeMillis();
                        // An engine whose recorder is no longer recording is restarted from its
                        // stored sessionId, language, flag and tag instead of resuming the timer.
                        if (asrModel.stateHolder.recording) {
                            asrModel.startTimer();
                        } else {
                            str = asrModel.sessionId;
                            asrModel.start(str, asrModel.language, asrModel.flag, asrModel.tag);
                        }
                        ((RecordBinding)activity.binding).j.setText(R.string.recording_recognition);
                        ((RecordBinding)activity.binding).c.setImageResource(R.drawable.ai_ic_record_stop);
                        ((RecordBinding)activity.binding).i.setText(R.string.pause);
                    } else {
                        activity.viewModel.stopRecognition();
                        RecordActivity.showPausedState(activity);
                    }
                } else {
                    RecordViewModel recordViewModel = activity.viewModel;
                    String str2 = activity.language;

                    // The view model's sessionId field takes the language string. The engine
                    // starts with session id "RecordViewModel", the chosen language, flag false
                    // and an empty tag, the same argument order the resume branch uses.
                    recordViewModel.sessionId = str2;
                    RtAsrModelImpl asrModel2 = recordViewModel.engine;
                    asrModel2.start("RecordViewModel", str2, false, "");
                    // Marks the start of this recording; resuming after a pause does not reset it.
                    activity.recordStartTime = System.currentTimeMillis();
                    ((RecordBinding)activity.binding).f.setVisibility(4);
                    ((RecordBinding)activity.binding).j.setText(R.string.recording_recognition);
                    ((RecordBinding)activity.binding).g.setVisibility(0);
                    ((RecordBinding)activity.binding).e.setVisibility(0);
                    ((RecordBinding)activity.binding).c.setImageResource(R.drawable.ai_ic_record_stop);
                    ((RecordBinding)activity.binding).i.setText(R.string.pause);
                }
                break;
            default:
                // With no chat items, only the too-short tip is shown and recognition keeps its
                // current state.
                if (activity.viewModel.chatItems.isEmpty()) {
                    String string2 = activity.getString(R.string.record_too_short);
                    ConfirmDialogFragment confirmDialogFragment = activity.tipDialog;
                    // Each dialog is shown only when it is not already showing, so another tap
                    // while one is open does nothing.
                    if (!confirmDialogFragment.isShowing()) {
                        confirmDialogFragment.title = activity.getString(R.string.ai_tip);
                        confirmDialogFragment.message = string2;
                        confirmDialogFragment.showNegative = false;
                        confirmDialogFragment.show(activity.getSupportFragmentManager(), activity.tag);
                    }
                } else {
                    activity.viewModel.stopRecognition();
                    RecordActivity.showPausedState(activity);
                    CommonEditDialog commonEditDialog = activity.adapter;
                    if (!commonEditDialog.isShowing()) {
                        commonEditDialog.title = activity.getString(R.string.record_name);
                        commonEditDialog.hint = activity.getString(R.string.please_input_record_name);
                        // The name dialog's listener is a CallbackDispatcher built with code 11
                        // and this activity.
                        commonEditDialog.listener = new CallbackDispatcher(11, activity);
                        commonEditDialog.show(activity.getSupportFragmentManager(), activity.tag);
                    }
                }
                break;
        }
    }
}
