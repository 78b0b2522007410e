/*
 * Runnable that switches the simultaneous interpretation screen between its recording look and its
 * idle look; mode 0 applies the recording look and every other mode restores idle.
 */
package app.listeners2;

import databinding.SimulInterpBinding;
import com.garnelix.audio.R;
import com.selviro.ai.ui.SimulInterpActivity;

public final class SimulInterpRunnable implements Runnable {

    public final int mode;
    public final SimulInterpActivity activity;

    public SimulInterpRunnable(SimulInterpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SimulInterpActivity activity = this.activity;
        switch (mode) {
            case 0:
                // In the recording look, k and e drop to 35% alpha and i, j, d and e are disabled.
                // h is shown, and labels o and q switch to the end-recording and recognizing
                // texts.
                int i2 = SimulInterpActivity.DEFAULT_VALUE;
                ((SimulInterpBinding)activity.binding).k.setAlpha(0.35f);
                ((SimulInterpBinding)activity.binding).i.setEnabled(false);
                ((SimulInterpBinding)activity.binding).j.setEnabled(false);
                ((SimulInterpBinding)activity.binding).d.setEnabled(false);
                ((SimulInterpBinding)activity.binding).e.setAlpha(0.35f);
                ((SimulInterpBinding)activity.binding).e.setEnabled(false);
                ((SimulInterpBinding)activity.binding).h.setVisibility(0);
                ((SimulInterpBinding)activity.binding).o.setText(R.string.click_end_record);
                ((SimulInterpBinding)activity.binding).q.setText(R.string.recording_recognition);
                break;
            default:
                // The idle look reverses each change with full alpha, enabled controls and start
                // prompts. h gets 8 (View.GONE) rather than 4, so it is hidden and also frees its
                // layout space.
                int i3 = SimulInterpActivity.DEFAULT_VALUE;
                ((SimulInterpBinding)activity.binding).k.setAlpha(1.0f);
                ((SimulInterpBinding)activity.binding).i.setEnabled(true);
                ((SimulInterpBinding)activity.binding).j.setEnabled(true);
                ((SimulInterpBinding)activity.binding).d.setEnabled(true);
                ((SimulInterpBinding)activity.binding).e.setAlpha(1.0f);
                ((SimulInterpBinding)activity.binding).e.setEnabled(true);
                ((SimulInterpBinding)activity.binding).h.setVisibility(8);

                ((SimulInterpBinding)activity.binding).o.setText(R.string.click_start_record);
                ((SimulInterpBinding)activity.binding).q.setText(R.string.please_start_recording);
                break;
        }
    }
}
