/*
 * Observes call-translation LiveData for CallTranslationActivity. Type 0 formats a Long with
 * CommonUtils.formatHms into the duration label. Other types take a StateInfo and branch on its
 * state's ordinal, toggling view visibility and posting SingleActionDispatcher actions on the UI
 * thread. At ordinal 5 it stops the floating-window service and, if the session has items, asks
 * for a record name through CommonEditDialog. That dialog's listener is a CallTranslationCallback.
 */
package app.listeners2;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.garnelix.audio.R;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.service.CallTransFloatWindowService;
import com.selviro.ai.ui.CallTranslationActivity;

import databinding.CallTranslationBinding;

import dialog.CommonEditDialog;
import dialog.LoadingDialog;

import app.audio.FeatureLogger;

import app.app.CommonUtils;

public final class CallStateObserver implements Observer {
    public final int type;
    public final CallTranslationActivity activity;

    public CallStateObserver(CallTranslationActivity callTranslationActivity, int type) {
        this.type = type;
        this.activity = callTranslationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CallTranslationActivity callActivity = this.activity;
        switch (this.type) {
            case 0:
                String duration = CommonUtils.formatHms(((Long) obj).longValue());
                ((CallTranslationBinding) callActivity.binding).durationText.setText(duration);
                return;
            default:
                StateInfo stateInfo = (StateInfo) obj;
                // Branching is by ordinal position, so reordering the state enum's constants
                // changes which branch runs. Ordinal 4, and any ordinal above 5, does nothing.
                int ordinal = stateInfo.getState().ordinal();
                switch (ordinal) {
                    case 0:
                        CallTranslationActivity.showIdleState(callActivity);
                        break;
                    case 1:
                        LoadingDialog recordingState = callActivity.recordingState;
                        // Runs only while the loading dialog is not attached, so a repeated
                        // state-1 update does not post action 2 again. The dialog is made
                        // non-cancelable before the action is posted.
                        if (!recordingState.isAdded()) {
                            recordingState.setCancelable(false);
                            callActivity.runOnUiThread(new SingleActionDispatcher(callActivity, 2));
                            break;
                        }
                        break;
                    case 2:
                        callActivity.runOnUiThread(new SingleActionDispatcher(callActivity, 3));
                        CallTranslationBinding callTransBinding = (CallTranslationBinding) callActivity.binding;
                        // 4 and 0 are View.INVISIBLE and View.VISIBLE. The start and idle views
                        // disappear but keep their layout space while the stop and recording views
                        // appear.
                        callTransBinding.startView.setVisibility(4);
                        callTransBinding.stopView.setVisibility(0);
                        callTransBinding.idleView.setVisibility(4);
                        callTransBinding.recordingView.setVisibility(0);
                        callTransBinding.actionText.setText(R.string.ai_click_stop);
                        break;
                    case 3:
                        callActivity.runOnUiThread(new SingleActionDispatcher(callActivity, 3));
                        break;

                    // End of session: posts action 3, returns the screen to idle, then stops
                    // CallTransFloatWindowService.
                    case 5:
                        callActivity.runOnUiThread(new SingleActionDispatcher(callActivity, 3));
                        CallTranslationActivity.showIdleState(callActivity);
                        FeatureLogger.logDebug("CallTransFloatWindowService", "stopService");
                        callActivity.stopService(new Intent(callActivity, CallTransFloatWindowService.class));
                        // Ask for a record name when the session produced any items.
                        if (!callActivity.viewModel.chatItems.isEmpty()) {
                            String defaultName = callActivity.tag;
                            CommonEditDialog commonEditDialog = callActivity.translationState;
                            // Guards against showing the same dialog twice when this state is
                            // emitted again. Any exception from show is logged with the default
                            // name as the tag, and the prompt is then skipped.
                            if (!commonEditDialog.isAdded()) {
                                commonEditDialog.title = callActivity.getString(R.string.record_name);
                                commonEditDialog.hint = callActivity.getString(R.string.please_input_record_name);
                                commonEditDialog.listener = new CallTranslationCallback(callActivity);
                                try {
                                    commonEditDialog.show(callActivity.p(), defaultName);
                                    return;
                                } catch (Exception e) {
                                    FeatureLogger.logError(defaultName, e.getMessage());
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                }
                return;
        }
    }
}
