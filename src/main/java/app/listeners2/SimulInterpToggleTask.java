/*
 * Runs the simultaneous interpretation screen's debounced buttons, with mode picking the action.
 * Mode 0 starts or stops recognition, mode 1 stops and saves the session, and any other mode
 * toggles spoken playback. recordTime on the activity holds the session start: it is set on the
 * first start, kept across stops and restarts, and cleared only after a save. Both stop paths
 * report the elapsed duration in seconds when analytics.b is true and recordTime is set.
 */
package app.listeners2;

import android.content.Context;

import app.ai.RtasrAstModel;
import app.ai.SpeechController;
import app.audio.DebouncedClickListener;
import app.audio.FeatureLogger;
import databinding.SimulInterpBinding;
import app.config.DefaultConfigHolder;
import app.config.TransService;
import ads.AdsInitializer;
import app.viewmodel2.SimulInterpViewModel;
import app.work.ToastHelper;
import com.bumptech.glide.manager.r_2;
import com.garnelix.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.SimulInterpActivity;
import java.util.HashMap;

public final class SimulInterpToggleTask extends DebouncedClickListener {

    public final int mode;
    public final SimulInterpActivity activity;

    public SimulInterpToggleTask(SimulInterpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick() {
        r_2 analytics = AdsInitializer.analytics;
        int m = this.mode;
        SimulInterpActivity act = this.activity;
        switch(m) {
            case 0:
                if (act.viewModel.engine.isRunning()) {
                    if (act.recordTime != 0) {
                        // The duration is in whole seconds since recordTime: a session that
                        // started 95,400 ms ago reports 95.
                        long duration = (System.currentTimeMillis() - act.recordTime) / 1000L;
                        if (analytics.b) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("duration", duration);
                            MobclickAgent.onEventObject((Context) analytics.d, "simultaneous_translation_duration", map);
                        }
                    }
                    act.runOnUiThread(new SimulInterpRunnable(act, 1));
                    SimulInterpActivity.stopRecording(act);
                } else {
                    TransService.instance.stopPlayback(null);
                    act.runOnUiThread(new SimulInterpRunnable(act, 0));
                    // Only the first start sets recordTime; a restart after a stop keeps the
                    // earlier time, so later duration events measure from it.
                    if (act.recordTime == 0) {
                        act.recordTime = System.currentTimeMillis();
                    }
                    FeatureLogger.logDebug(act.tag, "startASR");
                    DefaultConfigHolder.value.reset();
                    SimulInterpViewModel vm = act.viewModel;
                    String inLang = act.langIn;
                    String outLang = act.langOut;
                    // recording is set to true before start is called.
                    vm.recording = true;
                    vm.engine.start("SimulInterpViewModel", inLang, true, outLang);
                    if (analytics.b) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("count", 1);
                        MobclickAgent.onEventObject((Context) analytics.d, "simultaneous_translation_use", map);
                    }
                }
                break;
            case 1:
                // Saving reports the duration even when the engine has already stopped, as long as
                // recordTime is set.
                if (act.recordTime != 0) {
                    long duration = (System.currentTimeMillis() - act.recordTime) / 1000L;
                    if (analytics.b) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("duration", duration);
                        MobclickAgent.onEventObject((Context) analytics.d, "simultaneous_translation_duration", map);
                    }
                }
                TransService.instance.stopPlayback(null);
                // The engine is stopped only if it is still running, but the record is saved
                // either way.
                if (act.viewModel.engine.isRunning()) {
                    act.runOnUiThread(new SimulInterpRunnable(act, 1));
                    SimulInterpActivity.stopRecording(act);
                }
                act.viewModel.saveInterpRecord();
                ToastHelper.show(act, act.getString(R.string.saved));
                // Resetting recordTime after the save makes the next start begin a new session.
                act.recordTime = 0L;
                break;
            default:
                // The activity's speakerOn flips first and is then copied to the view model, so
                // the two match after each tap.
                act.speakerOn = !act.speakerOn;
                ((SimulInterpBinding)act.binding).ivSpeaker.setImageResource(
                        act.speakerOn ? R.drawable.ai_ic_speaker_selected : R.drawable.ai_ic_speaker_mute);
                SimulInterpViewModel vm = act.viewModel;
                boolean speakerOn = act.speakerOn;
                vm.speakerOn = speakerOn;
                SpeechController ctrl1 = vm.engine;
                // Only an RtasrAstModel engine gets firstChunk and ready. Other engines only see
                // speakerOn change.
                if (ctrl1 instanceof RtasrAstModel) {
                    RtasrAstModel controller = (RtasrAstModel)ctrl1;
                    controller.firstChunk = speakerOn;
                    controller.ready = speakerOn;
                }
                // Turning playback off also stops the current playback at once, while turning it
                // on only shows a toast.
                if (speakerOn) {
                    ToastHelper.show(act, act.getString(R.string.automatic_broadcast_on));
                } else {
                    TransService.instance.stopPlayback(null);
                    ToastHelper.show(act, act.getString(R.string.automatic_broadcast_off));
                }
        }
    }
}
