/*
 * Feeds AuthPayActivity from two observed values, and action decides how each value is cast.
 * Action 0 takes a list of charge options and binds them. Any other action takes a ChargeInfo and
 * shows it as the free trial offer.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import databinding.AuthPayBinding;
import com.garnelix.audio.R;
import com.selviro.ai.data.response.ChargeInfo;
import com.selviro.ai.ui.AuthPayActivity;
import java.util.List;

public final class AuthPayObserver implements Observer<Object> {

    public final int action;
    public final AuthPayActivity activity;

    public AuthPayObserver(AuthPayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int a = this.action;
        AuthPayActivity act = this.activity;
        switch(a) {
            case 0: {
                List options = (List)obj;
                int defaultSelection = AuthPayActivity.DEFAULT_SELECTION;
                act.bindChargeOptions(options);
                break;
            }
            default: {
                ChargeInfo trialInfo = (ChargeInfo)obj;
                int defaultSelection = AuthPayActivity.DEFAULT_SELECTION;
                ((AuthPayBinding)act.binding).tvFreeTrial.setText(act.getString(R.string.ai_free_trial) + act.getValidityText(trialInfo));
                ((AuthPayBinding)act.binding).layoutFreeTrial.setVisibility(View.VISIBLE);
                ((AuthPayBinding)act.binding).layoutFreeTrial.setTag(trialInfo);
            }
        }
    }
}
