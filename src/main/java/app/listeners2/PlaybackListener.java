/*
 * TTS playback callbacks that flag a chat item as playing when audio starts and as stopped when it
 * ends; the fixed mode decides the payload type and which view model to update. For modes 0, 1 and
 * 3 the payload is a c0_2 pair: the code casts its field c to a dispatcher whose target is the
 * activity and its field b to the ChatListItem. Those modes therefore use the item's own id and
 * ignore the id argument. The default mode instead uses the id passed in and also clears it from
 * the manager's playTags.
 */
package app.listeners2;

import app.audio.FeatureLogger;
import app.config.AudioPlayerManager;
import app.config.TtsListener;
import app.config.TtsManager;
import app.viewmodel2.FreeTalkViewModel;
import com.tencent.bugly.proguard.c0_2;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;

/**
 * TTS 播放监听器，按 mode 分发：
 *   mode 0 → ConvTranslationActivity
 *   mode 1 → FreeTalkActivity
 *   mode 2 → MachineTranslationTask
 *   mode 3 → VoiceTranslationActivity
 *   其他   → FreeTalkViewModel
 * mode 0–3 在播放结束时移除自身监听。
 */
public final class PlaybackListener implements TtsListener {

    public final int mode;
    /**
     * The type depends on mode: a c0_2 pair for modes 0, 1 and 3, a MachineTranslationTask for
     * mode 2, and a FreeTalkViewModel otherwise. A mismatch throws ClassCastException at the first
     * callback.
     */
    public final Object payload;

    public PlaybackListener(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public void onPlayStart(String id) {
        switch (mode) {
            case 0: {
                c0_2 pair = (c0_2) payload;
                ConvTranslationActivity activity = (ConvTranslationActivity) ((CallbackDispatcher) pair.c).target;
                activity.viewModel.setItemPlaying(((ChatListItem) pair.b).getId(), true);
                break;
            }
            case 1: {
                c0_2 pair = (c0_2) payload;
                FreeTalkActivity activity = (FreeTalkActivity) ((CallbackDispatcher) pair.c).target;
                activity.talkViewModel.setItemPlaying(((ChatListItem) pair.b).getId(), true);
                break;
            }
            case 2: {
                MachineTranslationTask task = (MachineTranslationTask) payload;
                // The speaker icon update is posted to the UI thread only while the task's
                // activity is not destroyed; otherwise the start goes unreported.
                if (!task.activity.isDestroyed()) {
                    task.activity.runOnUiThread(new SpeakerIconTask(this, 1));
                }
                break;
            }
            case 3: {
                c0_2 pair = (c0_2) payload;
                VoiceTranslationActivity activity = (VoiceTranslationActivity) ((AuthPayCallback) pair.c).target;
                activity.viewModel.setItemPlaying(((ChatListItem) pair.b).getId(), true);
                break;
            }
            default: {
                FeatureLogger.logDebug("FreeTalkViewModel", "onPlayStart tag = " + id);
                ((FreeTalkViewModel) payload).setItemPlaying(id, true);
                break;
            }
        }
    }

    @Override
    public void onPlayEnd(String id) {
        switch (mode) {
            case 0: {
                AudioPlayerManager.TransService.removeListener(this);
                c0_2 pair = (c0_2) payload;
                ConvTranslationActivity activity = (ConvTranslationActivity) ((CallbackDispatcher) pair.c).target;
                activity.viewModel.setItemPlaying(((ChatListItem) pair.b).getId(), false);
                break;
            }
            case 1: {
                AudioPlayerManager.TransService.removeListener(this);
                c0_2 pair = (c0_2) payload;
                FreeTalkActivity activity = (FreeTalkActivity) ((CallbackDispatcher) pair.c).target;
                activity.talkViewModel.setItemPlaying(((ChatListItem) pair.b).getId(), false);
                break;
            }
            case 2: {
                AudioPlayerManager.TransService.removeListener(this);
                MachineTranslationTask task = (MachineTranslationTask) payload;
                if (!task.activity.isDestroyed()) {
                    // On end, SpeakerIconTask gets 0 where start passed 1, and the same destroyed
                    // check applies.
                    task.activity.runOnUiThread(new SpeakerIconTask(this, 0));
                }
                break;
            }
            case 3: {
                AudioPlayerManager.TransService.removeListener(this);
                c0_2 pair = (c0_2) payload;
                VoiceTranslationActivity activity = (VoiceTranslationActivity) ((AuthPayCallback) pair.c).target;
                activity.viewModel.setItemPlaying(((ChatListItem) pair.b).getId(), false);
                break;
            }
            default: {
                FeatureLogger.logDebug("FreeTalkViewModel", "onPlayEnd tag = " + id);
                ((FreeTalkViewModel) payload).setItemPlaying(id, false);
                // The default branch does not remove itself as a listener. It removes the finished
                // id from playTags while holding the TtsManager's own monitor, so the removal is
                // serialized with other code synchronized on the same manager; a null id is
                // skipped.
                TtsManager manager = AudioPlayerManager.TransService;
                synchronized (manager) {
                    if (id != null) {
                        manager.playTags.remove(id);
                    }
                }
                break;
            }
        }
    }
}
