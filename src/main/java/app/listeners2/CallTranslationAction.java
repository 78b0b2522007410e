/*
 * Handles clicks on the call-translation screen, with the action code fixed at construction
 * choosing one of several behaviours. Clicks arrive through DebouncedClickListener, which calls
 * onDebouncedClick. The two-argument constructor passes 0 to the superclass, while the
 * one-argument constructor fixes code 1 and calls the superclass's no-argument constructor.
 * Depending on the code, a branch forwards a toggled flag to a SpeechManager callback, opens
 * another screen, starts or stops the floating-window service, shows a tip dialog, or asks the
 * engine to stop.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.ai.SpeechManager;
import app.ai.ResultCallback2;
import app.audio.DebouncedClickListener;
import app.audio.FeatureLogger;
import databinding.CallTranslationBinding;
import app.util.ActivityContextHelper;
import app.viewmodel2.CallTransViewModel;
import com.garnelix.audio.R;
import com.selviro.ai.service.CallTransFloatWindowService;
import com.selviro.ai.ui.CallTransInfoListActivity;
import com.selviro.ai.ui.CallTranslationActivity;
import dialog.ConfirmDialogFragment;

public final class CallTranslationAction extends DebouncedClickListener {
    /**
     * Selects the branch in onDebouncedClick: 0 playback toggle, 1 info list, 2 floating window, 3
     * first-use tip, 4 stop, and any other value the recognition toggle.
     */
    public final int action;
    public final CallTranslationActivity activity;
    public CallTranslationAction(CallTranslationActivity activity, int id) { super(0); this.action = id; this.activity = activity; }
    public CallTranslationAction(CallTranslationActivity activity) { super(); this.action = 1; this.activity = activity; }

    @Override
    public final void onDebouncedClick() {
        int h = action;
        CallTranslationActivity activity = this.activity;
        switch (h) {
            case 0:
                Boolean d = (Boolean) activity.viewModel.getPlaybackLive().getValue();
                CallTransViewModel callTransViewModel = activity.viewModel;
                // The live value may be null, and Boolean.TRUE.equals treats null as off. A null
                // or false state therefore requests true, and only TRUE requests false.
                boolean equals = !Boolean.TRUE.equals(d);
                SpeechManager App = callTransViewModel.engine;
                ResultCallback2 callback = App.playbackCallback;
                // With no playback callback registered the toggle is dropped, and the LiveData is
                // not written here.
                if (callback != null) {
                    callback.onResult(equals);
                    return;
                }
                return;
            case 1:
            	ActivityContextHelper.startActivity(activity, CallTransInfoListActivity.class);
                return;
            case 2:
                // Without overlay permission, the system page for this package's overlay setting
                // is opened and the window is not toggled. The outcome returns to the activity
                // with request code 1001.
                if (!Settings.canDrawOverlays(activity)) {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 1001);
                    return;
                }
                // The window counts as shown only when the service's static instance exists and
                // its root view is attached to a window. A null instance, a null root view or a
                // detached root view all mean hidden.
                CallTransFloatWindowService callTransFloatWindowService = CallTransFloatWindowService.instance;
                boolean z = true;
                if (callTransFloatWindowService == null) {
                    z = false;
                } else {
                    View view = callTransFloatWindowService.rootView;
                    if (!(view == null ? false : view.isAttachedToWindow())) {
                        z = false;
                    }
                }
                // When shown, the icon is set to the show drawable and the service is stopped;
                // when hidden, the icon is set to the hide drawable and the service is started.
                if (z) {
                    int state = CallTranslationActivity.STATE_IDLE;
                    ((CallTranslationBinding) activity.binding).floatWindowIcon.setImageResource(R.drawable.ai_ic_window_show);
                    FeatureLogger.logDebug("CallTransFloatWindowService", "stopService");
                    activity.stopService(new Intent(activity, CallTransFloatWindowService.class));
                    return;
                }
                int state2 = CallTranslationActivity.STATE_IDLE;
                ((CallTranslationBinding) activity.binding).floatWindowIcon.setImageResource(R.drawable.ai_ic_window_hide);
                FeatureLogger.logDebug("CallTransFloatWindowService", "startService");
                activity.startService(new Intent(activity, CallTransFloatWindowService.class));
                return;
            case 3:
                activity.viewModel.engine.getClass();
                String string = activity.getString(R.string.ai_call_first_tip);
                ConfirmDialogFragment confirmDialogFragment = activity.playbackState;
                // The dialog instance is shared on the activity, so if it is already added the
                // click does nothing, because showing an added fragment again would fail.
                if (confirmDialogFragment.isAdded()) {
                    return;
                }
                // Icon, negative button, title, message and listener are all set before showing,
                // because the shared instance may still hold values from an earlier use. A null
                // listener means confirming triggers nothing here.
                confirmDialogFragment.iconResId = 0;
                confirmDialogFragment.showNegative = false;
                confirmDialogFragment.title = activity.getString(R.string.ai_tip);
                confirmDialogFragment.message = string;
                confirmDialogFragment.listener = null;
                confirmDialogFragment.show(activity.p(), activity.tag);
                return;
            case 4:
                SpeechManager app2 = activity.viewModel.engine;
                app2.getClass();
                FeatureLogger.logDebug("CallTransModelImpl", "stopCallTrans");
                // Stop sends 0L through the stop callback, and nothing happens when none is
                // registered.
                ResultCallback2 callback2 = app2.stopCallback;
                if (callback2 != null) {
                    callback2.onResult(0L);
                }
                return;
            default:
                // Uses the same toggle rule as case 0, but the new value is also stored in the
                // engine's recognitionEnabled before the callback. The value is therefore kept
                // even when no callback is set.
                Boolean d2 = (Boolean) activity.viewModel.getRecognitionLive().getValue();
                CallTransViewModel callTransViewModel2 = activity.viewModel;
                boolean equals2 = !Boolean.TRUE.equals(d2);
                SpeechManager App2 = callTransViewModel2.engine;
                App2.recognitionEnabled = equals2;
                ResultCallback2 callback3 = App2.recognitionCallback;
                if (callback3 != null) {
                    callback3.onResult(equals2);
                    return;
                }
                return;
        }
    }
}
