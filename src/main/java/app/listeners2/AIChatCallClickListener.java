/*
 * Click handler for the AI chat call screen, with a fixed mode chosen at construction. Mode 0
 * closes the screen, or warns if a session is running. Modes 1 to 3 swap the visibility of binding
 * views c, d and e. Mode 4 toggles the session between pause and resume, and any other mode
 * finishes the activity. Modes 0 and 4 create view-model holders lazily and hook them to the
 * session, while modes 1 and 2 write activity.firstLaunch, which mode 3 reads back.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.ChatListObserver;
import app.viewmodel2.LiveDataObserver;
import app.viewmodel2.SessionViewModel;
import binding.AIChatCallBinding;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.ui.AIChatCallActivity;
import app.lang.RunState;

public final class AIChatCallClickListener implements View.OnClickListener {

    public final int mode;
    public final AIChatCallActivity activity;

    public AIChatCallClickListener(AIChatCallActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AIChatCallActivity activity = this.activity;
        switch (mode) {
            case 0:
                SessionViewModel viewModel = activity.viewModel;
                boolean isRunning = false;
                // The holder and its ChatListObserver registration are created together, only
                // while stateLiveData is still null, so the first mode-0 tap does both and later
                // taps reuse them.
                if (viewModel.stateLiveData == null) {
                    viewModel.stateLiveData = new androidx.lifecycle.c0_2();
                    viewModel.session.setChatListener(new ChatListObserver(viewModel, 0));
                }
                StateInfo stateInfo = (StateInfo)viewModel.stateLiveData.getValue();
                // A null value counts as not running, so a tap before any state arrives finishes
                // the activity instead of showing the tip dialog.
                if (stateInfo == null ? false : stateInfo.getState() == RunState.RUNNING) {
                    isRunning = true;
                }
                if (isRunning) {
                    activity.showTipDialog();
                } else {
                    activity.finish();
                }
                break;
            case 1:
                int i2 = AIChatCallActivity.DEFAULT_MODE;
                ((AIChatCallBinding)activity.binding).d.setVisibility(4);
                ((AIChatCallBinding)activity.binding).c.setVisibility(0);
                // firstLaunch records which of c and d modes 1 and 2 left visible: false after
                // mode 1 (c shown), true after mode 2 (d shown).
                activity.firstLaunch = false;
                break;
            case 2:
                int i3 = AIChatCallActivity.DEFAULT_MODE;
                ((AIChatCallBinding)activity.binding).c.setVisibility(4);
                ((AIChatCallBinding)activity.binding).d.setVisibility(0);
                activity.firstLaunch = true;
                break;
            case 3:
                int i4 = AIChatCallActivity.DEFAULT_MODE;
                // Toggles on e's visibility (0 is View.VISIBLE). Closing e restores c or d from
                // firstLaunch; for example, true shows d and hides c. Opening e hides both and
                // marks g selected.
                if (((AIChatCallBinding)activity.binding).e.getVisibility() == 0) {
                    ((AIChatCallBinding)activity.binding).g.setSelected(false);
                    ((AIChatCallBinding)activity.binding).e.setVisibility(4);
                    ((AIChatCallBinding)activity.binding).d.setVisibility(activity.firstLaunch ? 0 : 4);
                    ((AIChatCallBinding)activity.binding).c.setVisibility(activity.firstLaunch ? 4 : 0);
                } else {
                    ((AIChatCallBinding)activity.binding).g.setSelected(true);
                    ((AIChatCallBinding)activity.binding).e.setVisibility(0);
                    ((AIChatCallBinding)activity.binding).d.setVisibility(4);
                    ((AIChatCallBinding)activity.binding).c.setVisibility(4);
                }
                break;
            case 4:
                SessionViewModel viewModel2 = activity.viewModel;
                // Same lazy pattern as mode 0: the holder is created and wrapped in a
                // LiveDataObserver registered on the session only on the first mode-4 tap.
                if (viewModel2.errorLiveData == null) {
                    androidx.lifecycle.c0_2 mutableLiveData = new androidx.lifecycle.c0_2();
                    viewModel2.errorLiveData = mutableLiveData;
                    viewModel2.session.observe(new LiveDataObserver(mutableLiveData, 0));
                }
                Boolean bool = (Boolean)viewModel2.errorLiveData.getValue();
                // The value is the muted flag: a null value counts as false, so the tap mutes. Only true unmutes.
                if (bool == null ? false : bool.booleanValue()) {
                    activity.viewModel.session.resume();
                } else {
                    activity.viewModel.session.pause();
                }
                break;
            default:
                int i5 = AIChatCallActivity.DEFAULT_MODE;
                activity.finish();
                break;
        }
    }
}
