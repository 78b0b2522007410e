package callback;

import android.app.Activity;

import dialog.DialogActionListener;

/**
 * Answers a confirm dialog of a screen; kind 23 is the free-talk "recording is in progress,
 * stop and leave?" tip: confirming leaves the screen (which stops the recording), dismissing
 * keeps talking.
 */
public final class DialogCallback implements DialogActionListener {
    public final int kind;
    public final Activity activity;

    public DialogCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        this.activity.finish();
    }

    @Override
    public void onDismiss2() {
        // Dismissed: the user keeps talking, nothing to undo.
    }
}
