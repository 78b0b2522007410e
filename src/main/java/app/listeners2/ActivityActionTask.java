/*
 * Handles debounced clicks for several unrelated screens. The action id given at construction
 * decides both what the click does and which activity subclass the stored BaseActivity is cast to,
 * so an id must be paired with the matching activity or the cast fails. The actions cover the AI
 * home voice permission check, starting or stopping recognition in free talk, clearing log files,
 * opening the authorized device list, and toggling the voice translation play type kept in
 * ConfigHolder.
 */
package app.listeners2;

import app.ai.TaskCallbacks;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AuthDeviceListActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.LogFileActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.base.BaseActivity;
import app.audio.DebouncedClickListener;
import app.audio.FeatureLogger;
import app.prefs.ConfigHolder;
import dialog.LoadingDialog;
import app.callback.CallbackDispatcher;
import files.FileIoUtil;
import app.util.ActivityContextHelper;
import app.config.AudioPlayerManager;
import app.config.AuthManager;
import app.config.AuthManagerHolder;
import app.config.DefaultConfigHolder;
import app.constants.Constants;

import java.io.File;
import java.util.List;

public final class ActivityActionTask extends DebouncedClickListener {
    public final int actionId;
    public final BaseActivity activity;

    public ActivityActionTask(BaseActivity activity, int actionId) {
        super();
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick() {
        switch(this.actionId) {
            // Action 0 asks AIHomeActivity for voice permission, and the TaskCallbacks tagged 9
            // carries this task into that check.
            case 0:
                AIHomeActivity home = (AIHomeActivity)this.activity;
                TaskCallbacks callbacks = new TaskCallbacks(9, this);
                int mode = AIHomeActivity.INITIAL_MODE;
                home.checkVoicePermission(callbacks);
                return;
            case 1:
                // Action 1 toggles recognition. An enabled view model is stopped and its
                // repository task run; otherwise recognition starts with the activity's input and
                // output languages.
                if (((FreeTalkActivity)this.activity).talkViewModel.isEnabled()) {
                    FeatureLogger.logDebug(((FreeTalkActivity)this.activity).TAG, "stopASR");
                    DefaultConfigHolder.value.stop();
                    ((FreeTalkActivity)this.activity).talkViewModel.repository.runTask();
                } else {
                    LoadingDialog dialog = ((FreeTalkActivity)this.activity).voiceLevelHelper;
                    // The loading dialog is shown only if it is not already visible, with its
                    // delay set to 10000 ms first, and the show is posted to the UI thread.
                    if (!dialog.isShowing()) {
                        dialog.delayMillis = 10000L;
                        ((FreeTalkActivity)this.activity).runOnUiThread(new FreeTalkRunnable((FreeTalkActivity)this.activity, 3));
                    }

                    AudioPlayerManager.TransService.postTask(null);
                    FeatureLogger.logDebug(((FreeTalkActivity)this.activity).TAG, "startASR");
                    DefaultConfigHolder.value.start();
                    ((FreeTalkActivity)this.activity).talkViewModel.repository.start(((FreeTalkActivity)this.activity).TAG, ((FreeTalkActivity)this.activity).inputLanguage, true, ((FreeTalkActivity)this.activity).outputLanguage);
                }
                break;
            case 2:
                // Action 2 deletes every file currently listed in the adapter, then initData
                // reloads the list so the screen reflects what is left on disk.
                List<File> files = (List<File>)((LogFileActivity)this.activity).logAdapter.getCurrentList();
                for (File file : files) {
                    FileIoUtil.deleteFile(file.getPath());
                }

                ((LogFileActivity)this.activity).initData();
                break;
            case 3:
                AuthManager authManager = AuthManagerHolder.INSTANCE;
                // Action 3 sends an unauthorized device through requestDeviceAuth first, with a
                // dispatcher tagged 29; an authorized one opens the device list directly.
                if (!authManager.isAuthorized()) {
                    authManager.requestDeviceAuth(new CallbackDispatcher(29, this));
                } else {
                    ActivityContextHelper.startActivity((UserInfoActivity)this.activity, AuthDeviceListActivity.class);
                }
                break;
            default:
                // The play type flips: a stored PLAY_TYPE_DEFAULT becomes PLAY_TYPE_ALT, and any
                // other value, ALT included, becomes DEFAULT. The icon is refreshed after the
                // write.
                if (ConfigHolder.getInstance().getInt2("vt_play_type", Constants.PLAY_TYPE_DEFAULT) == Constants.PLAY_TYPE_DEFAULT) {
                    ConfigHolder.getInstance().putInt2("vt_play_type", Constants.PLAY_TYPE_ALT);
                } else {
                    ConfigHolder.getInstance().putInt2("vt_play_type", Constants.PLAY_TYPE_DEFAULT);
                }

                VoiceTranslationActivity translation = (VoiceTranslationActivity)this.activity;
                int defaultValue = VoiceTranslationActivity.DEFAULT_VALUE;
                translation.updatePlayTypeIcon();
        }

    }
}
