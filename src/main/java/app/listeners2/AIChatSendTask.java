/*
 * Debounced click handler for the AI chat screen, with the action picked by the constructor type.
 * Type 0 sends the typed text, type 1 toggles voice input and type 2 stops it. Type 3 flips the
 * saved play type, and any other type opens the call screen once the notification permission
 * allows it. Cases 0 and 1 cast and use the activity's binding directly, so the binding must be
 * set before a click arrives.
 */
package app.listeners2;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import androidx.core.content.ContextCompat;

import com.garnelix.audio.R;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIChatCallActivity;

import ads.AdsInitializer;
import app.ai.SpeechRecognizer;
import app.audio.DebouncedClickListener;
import bindings.ActivityAiChatBinding;
import app.constants.Constants;
import app.prefs.ConfigHolder;
import app.tasks.DispatchTask;
import app.util.ActivityContextHelper;
import app.viewmodel2.AIChatViewModel;
import app.work.ToastHelper;
import dialog.ConfirmDialogFragment;
import telemetry.TaggedCallback;

public final class AIChatSendTask extends DebouncedClickListener {

    public final int type;
    public final AIChatActivity activity;

    public AIChatSendTask(AIChatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick() {
        switch (type) {
            case 0:
                int INT = AIChatActivity.INITIAL_VALUE;
                Editable text = ((ActivityAiChatBinding)activity.binding).etInput.getText();
                // Text is sent only when it is non-null and e_2.L returns false for it; otherwise
                // a toast asks the user to type something.
                if (text != null && !com.google.android.material.textfield.e_2.L(text.toString())) {
                    // The voice session and recording UI are stopped before the text goes out, in
                    // the same order as type 2, and an event is recorded on the ad tracker after
                    // sending.
                    activity.viewModel.stopSession();
                    activity.stopASRUI();
                    activity.sendMessage(text.toString());
                    AdsInitializer.tracker.recordEvent();
                } else {
                    android.content.Context c = activity;
                    ToastHelper.showToast(c, c.getString(R.string.please_input_chat));
                }
                break;
            case 1:
                // Toggle voice input
                int INT2 = AIChatActivity.INITIAL_VALUE;
                ActivityAiChatBinding bind = (ActivityAiChatBinding)activity.binding;
                // The voice icon's selected state is the toggle. When it is selected, recording is
                // on and a tap stops it; when it is unselected, a tap starts recording.
                boolean sel = bind.ivVoice.isSelected();
                if (sel) {
                    activity.stopASRUI();
                    activity.viewModel.stopSession();
                } else {
                    ((ActivityAiChatBinding)activity.binding).etInput.setEnabled(false);
                    ((ActivityAiChatBinding)activity.binding).ivVoice.setSelected(true);
                    ((ActivityAiChatBinding)activity.binding).layoutRecording.setVisibility(View.VISIBLE);
                    // The start time is stored, and hideWarningTask is removed before it is posted
                    // again, so only this new copy is pending on the main handler.
                    activity.lastTime = System.currentTimeMillis();
                    Handler h = activity.mainHandler;
                    DispatchTask task = activity.hideWarningTask;
                    h.removeCallbacks(task);
                    h.post(task);
                    AIChatViewModel vm = activity.viewModel;
                    // The flag holds the isChinese result: true starts the recognizer with zh_cn
                    // and false starts it with en_us.
                    boolean en = ActivityContextHelper.isChinese(ToastHelper.appContext);
                    SpeechRecognizer rec = vm.controller;
                    if (en) rec.startWith("zh_cn");
                    else rec.startWith("en_us");
                    activity.viewModel.stopPlayback(null);
                }
                break;
            case 2:
                activity.viewModel.stopSession();
                activity.stopASRUI();
                break;
            case 3:
                ConfigHolder prefs = ConfigHolder.getInstance();
                // A missing value reads as PLAY_TYPE_A, so the first tap stores PLAY_TYPE_B, and
                // any stored value other than A goes back to A; the icon is refreshed after the
                // write.
                int val = prefs.getInt2("ai_chat_play_type", Constants.PLAY_TYPE_A);
                if (val == Constants.PLAY_TYPE_A) {
                    ConfigHolder.getInstance().putInt2("ai_chat_play_type", Constants.PLAY_TYPE_B);
                } else {
                    ConfigHolder.getInstance().putInt2("ai_chat_play_type", Constants.PLAY_TYPE_A);
                }
                int INT3 = AIChatActivity.INITIAL_VALUE;
                activity.updatePlayIcon();
                break;
            default:
                // From Android 13 the call screen needs the notification permission
                int sdk = Build.VERSION.SDK_INT;
                // Below API 33 there is no runtime notification permission to check.
                if (sdk < 33) {
                    activity.startActivity(new Intent(activity, AIChatCallActivity.class));
                } else {
                    android.content.Context c = activity;
                    String perm = "android.permission.POST_NOTIFICATIONS";
                    int granted = ContextCompat.checkSelfPermission(c, perm);
                    // 0 is PackageManager.PERMISSION_GRANTED; any other result shows the tip
                    // dialog instead of the call screen.
                    if (granted == 0) {
                        activity.startActivity(new Intent(activity, AIChatCallActivity.class));
                    } else {
                        android.content.Context ctx = activity;
                        String msg = ctx.getString(R.string.ai_open_notification_tip);
                        TaggedCallback l = new TaggedCallback(21, this);
                        ConfirmDialogFragment dialog = activity.receiveQueue;
                        // The activity's receiveQueue dialog is configured and shown only when it
                        // is not already visible, with its icon cleared and its negative button
                        // enabled on each open.
                        if (!dialog.isShowing()) {
                            dialog.iconResId = 0;
                            dialog.showNegative = true;
                            dialog.title = ctx.getString(R.string.ai_tip);
                            dialog.message = msg;
                            dialog.listener = l;
                            dialog.show(activity.getSupportFragmentManager(), activity.tag);
                        }
                    }
                }
                break;
        }
    }
}
