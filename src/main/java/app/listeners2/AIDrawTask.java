/*
 * Runs the AI drawing screen's debounced buttons, with mode picking the action. Mode 0 submits the
 * typed prompt once storage write permission is settled, mode 1 toggles voice input through the
 * view model's primaryExecutor, and any other mode stops voice input. Voice state lives on the
 * activity: the ivVoice selected flag marks recording, and startTime with hideRunnable tracks it.
 * Every stop path pairs primaryExecutor.stop with resetListenState, so the executor and the screen
 * are stopped together.
 */
package app.listeners2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import androidx.core.content.ContextCompat;

import app.ai.TaskCallbacks;
import app.audio.DebouncedClickListener;
import binding.AIDrawBinding;
import app.util.ActivityContextHelper;
import ads.AdsInitializer;
import app.tasks.DispatchTask;
import app.viewmodel2.ChatVoiceViewModel;
import app.work.ToastHelper;
import com.bumptech.glide.manager.r_2;
import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.AIDrawActivity;
import java.util.HashMap;

public final class AIDrawTask extends DebouncedClickListener {

    public final int mode;
    public final AIDrawActivity activity;

    public AIDrawTask(AIDrawActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick() {
        int m = this.mode;
        AIDrawActivity act = this.activity;
        boolean hasWritePerm = false;
        switch(m) {
            case 0:
                hasWritePerm = (ContextCompat.checkSelfPermission(act,
                        "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
                // the write permission is only requested up to API level 30
                if (!hasWritePerm
                        && Build.VERSION.SDK_INT <= 30) {
                    // When the permission is missing on those levels, a confirmation dialog with a
                    // TaskCallbacks(5, this) callback is shown, and the prompt is not sent on this
                    // click.
                    AIDrawActivity.showConfirmDialog(act,
                            act.getString(R.string.storage_permission_write_prompt),
                            new TaskCallbacks(5, this));
                } else {
                    int defaultMode = AIDrawActivity.DEFAULT_MODE;
                    Editable drawEditable = ((AIDrawBinding)act.binding).etPrompt.getText();
                    // The prompt is sent only when the editable is non-null and e_2.L returns
                    // false for its text; otherwise a toast asks for input.
                    if (drawEditable != null && !e_2.L(drawEditable.toString())) {
                        // Any voice input is stopped and the listen state reset before the prompt
                        // text is sent.
                        act.viewModel.primaryExecutor.stop();
                        act.resetListenState();
                        act.sendPrompt(drawEditable.toString());
                        r_2 analytics = AdsInitializer.analytics;
                        // The usage event is sent only while analytics.b is true, and it carries a
                        // count of 1 under "ai_painting_use".
                        if (analytics.b) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("count", 1);
                            MobclickAgent.onEventObject((Context) analytics.d, "ai_painting_use", map);
                        }
                    } else {
                        ToastHelper.show(act, act.getString(R.string.please_input_draw));
                    }
                }
                break;
            case 1: {
                int defaultMode = AIDrawActivity.DEFAULT_MODE;
                boolean recording = ((AIDrawBinding)act.binding).ivVoice.isSelected();
                // The voice button's selected state doubles as the recording flag: when it is
                // selected a tap stops recording, and when it is not a tap starts it.
                if (recording) {
                    act.resetListenState();
                    act.viewModel.primaryExecutor.stop();
                } else {
                    ((AIDrawBinding)act.binding).ivVoice.setSelected(true);
                    ((AIDrawBinding)act.binding).layoutRecording.setVisibility(View.VISIBLE);
                    act.startTime = System.currentTimeMillis();
                    Handler handler = act.handler;
                    DispatchTask autoStopTask = act.hideRunnable;
                    // Removing before posting leaves a single pending hideRunnable on the handler,
                    // so repeated starts never queue duplicates.
                    handler.removeCallbacks(autoStopTask);
                    handler.post(autoStopTask);
                    ChatVoiceViewModel vm = act.viewModel;
                    // Recognition uses "zh_cn" when the app context reports Chinese and "en_us"
                    // for every other locale.
                    boolean isChinese = ActivityContextHelper.isChinese(ToastHelper.appContext);
                    if (isChinese) {
                        vm.primaryExecutor.startWith("zh_cn");
                    } else {
                        vm.primaryExecutor.startWith("en_us");
                    }
                }
                break;
            }
            default:
                // Any other mode only stops primaryExecutor and resets the listen state, and no
                // prompt is sent.
                act.viewModel.primaryExecutor.stop();
                act.resetListenState();
        }
    }
}
