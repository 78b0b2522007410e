package listeners;

import android.view.View;

import com.garnelix.audio.ui.FirmwareUpgradeActivity;

import app.dispatch2.ActionDispatcher;

/** Clicks of the firmware screen; kind 0 back (asks first while upgrading), kind 1 "upgrade now". */
public final class FirmwareClickListener implements View.OnClickListener {
    public final FirmwareUpgradeActivity activity;
    public final int kind;

    public FirmwareClickListener(FirmwareUpgradeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            this.activity.onBackPressed();
            return;
        }
        // A second tap while the upgrade runs does nothing; the start itself checks that both
        // earbuds are in and shows the progress (ActionDispatcher kind 16).
        if (this.activity.mUpgrading || !view.isEnabled()) {
            return;
        }
        new ActionDispatcher(16, this.activity).onConfirm();
    }
}
