/*
 * Handles clicks on the white-noise player screen by the action code fixed at construction. Code 0
 * closes the screen. Codes 1 and 2 call PlayerHub.INSTANCE.prepareSwitch() and queue a
 * WhiteNoiseTask with codes 2 and 0. Code 3 pauses the current player when the view model reports
 * playing and otherwise queues a task with code 1. Any other code opens the timer picker. Queued
 * tasks go through the view model's Handler and its task field, which all three queuing paths
 * share, so a tap cancels any task still waiting from an earlier tap.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import app.bluetooth.upgrade.DialogListener;
import app.dialog.OptionPickerDialogFragment;
import app.player.PlayerHub;
import app.viewmodel.WhiteNoisePlayViewModel;
import app.viewmodel.WhiteNoiseTask;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.WhiteNoisePlayActivity;

import playback.BasePlayer;
import playback.PlayerHandle;
import player.PlayerQueue;

import java.util.ArrayList;

public final class WhiteNoiseClickListener implements View.OnClickListener {

    public final int action;
    public final WhiteNoisePlayActivity activity;

    public WhiteNoiseClickListener(WhiteNoisePlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                int state = WhiteNoisePlayActivity.DEFAULT_VALUE;
                activity.finish();
            }
            case 1 -> {
                WhiteNoisePlayViewModel viewModel = activity.viewModel;
                PlayerHub.INSTANCE.prepareSwitch();
                // replace any pending task and run the new one after a short delay
                WhiteNoiseTask pendingTask = viewModel.task;
                Handler handler = viewModel.handler;
                // On the first tap no task has been stored yet, so there is nothing to cancel.
                if (pendingTask != null) {
                    handler.removeCallbacks(pendingTask);
                }
                // The new task is stored in viewModel.task in the same expression that posts it,
                // so the next tap can cancel it: taps at 0 ms and 200 ms leave only the second
                // task, which runs at about 500 ms.
                handler.postDelayed(viewModel.task = new WhiteNoiseTask(viewModel, 2), 300L);
            }
            case 2 -> {
                WhiteNoisePlayViewModel viewModel = activity.viewModel;
                PlayerHub.INSTANCE.prepareSwitch();
                WhiteNoiseTask pendingTask = viewModel.task;
                Handler handler = viewModel.handler;
                if (pendingTask != null) {
                    handler.removeCallbacks(pendingTask);
                }
                handler.postDelayed(viewModel.task = new WhiteNoiseTask(viewModel, 0), 300L);
            }
            case 3 -> {
                WhiteNoisePlayViewModel viewModel = activity.viewModel;
                // A null playing value counts as not playing and takes the queuing path.
                Boolean playing = (Boolean) viewModel.getPlayingState().getValue();
                if (Boolean.TRUE.equals(playing)) {
                    PlayerQueue queue = viewModel.player.queue;
                    PlayerHandle current = queue.currentPlayer();
                    // Pausing needs a non-null current player that is really playing; if the view
                    // model says playing but the player is not, the tap does nothing.
                    if (current != null && ((BasePlayer) current).isPlaying()) {
                        PlayerHandle player = queue.currentPlayer();
                        if (player != null) {
                            ((BasePlayer) player).pause();
                        }
                    }
                } else {
                    PlayerHub.INSTANCE.prepareSwitch();
                    WhiteNoiseTask pendingTask = viewModel.task;
                    Handler handler = viewModel.handler;
                    if (pendingTask != null) {
                        handler.removeCallbacks(pendingTask);
                    }
                    handler.postDelayed(viewModel.task = new WhiteNoiseTask(viewModel, 1), 300L);
                }
            }
            default -> {
                OptionPickerDialogFragment dialog = activity.player;
                // The picker's items and listener are set and the dialog shown only when it is not
                // already attached, so repeated taps do not show it twice.
                if (!dialog.isAdded()) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(activity.getString(R.string.minutes_5));
                    list.add(activity.getString(R.string.minutes_10));
                    list.add(activity.getString(R.string.minutes_20));
                    dialog.items = list;
                    dialog.listener = new DialogListener(14, activity);
                    dialog.show(activity.getSupportFragmentManager(), "WhiteNoisePlayActivity");
                }
            }
        }
    }
}
