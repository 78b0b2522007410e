/*
 * Click handler for the payment screen. Mode 0 applies the automatic discount, and every other
 * mode, including values above 4, selects a one-time charge using the clicked view.
 */
package app.listeners2;

import android.view.View;

import com.selviro.ai.ui.AuthPayActivity;

public final class AuthPayClickListener implements View.OnClickListener {

    public final int mode;
    public final AuthPayActivity activity;

    public AuthPayClickListener(AuthPayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AuthPayActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = AuthPayActivity.DEFAULT_SELECTION;
                activity.applyAutoDiscount();
                break;
            case 1:
                // Modes 1 to 4 and the default make the same call; the mode itself never reaches
                // selectOneCharge, only the view that was tapped.
                activity.selectOneCharge(view);
                break;
            case 2:
                activity.selectOneCharge(view);
                break;
            case 3:
                activity.selectOneCharge(view);
                break;
            case 4:
                activity.selectOneCharge(view);
                break;
            default:
                activity.selectOneCharge(view);
                break;
        }
    }
}
