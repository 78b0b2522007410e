/*
 * LiveData observer for the AI chat call screen; its fixed mode decides how each emitted value is
 * cast and used. Mode 0 toasts an ErrorMsg, mode 1 may finish on a StateInfo, mode 2 submits a
 * List to the adapter, and every other mode takes a Boolean that drives binding views i and f.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import app.audio.DefaultInstanceHolder;
import app.work.ToastHelper;
import binding.AIChatCallBinding;
import com.tencent.bugly.proguard.c0_2;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.ui.AIChatCallActivity;

import java.util.List;

public final class AIChatCallObserver implements Observer {

    public final int mode;
    public final AIChatCallActivity activity;

    public AIChatCallObserver(AIChatCallActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        AIChatCallActivity activity = this.activity;
        switch (mode) {
            case 0:
                ErrorMsg errorMsg = (ErrorMsg) obj;
                int i = AIChatCallActivity.DEFAULT_MODE;
                activity.getClass();
                // The toast shows the message's toString text, so what the user reads depends
                // entirely on ErrorMsg.toString.
                ToastHelper.show(activity, errorMsg.toString());
                break;
            case 1:
                StateInfo stateInfo = (StateInfo) obj;
                int i2 = AIChatCallActivity.DEFAULT_MODE;
                activity.getClass();
                // Only a state whose ordinal is 5 closes the activity; every other state is
                // ignored here.
                if (stateInfo.getState().ordinal() == 5) {
                    activity.finish();
                }
                break;
            case 2:
                final List list = (List) obj;
                activity.adapter.submitList(list);
                // Posted 100 ms later on DefaultInstanceHolder.instance with the same list, so it
                // runs after submitList has returned.
                DefaultInstanceHolder.instance.postDelayed(new c0_2(activity, 4, list), 100L);
                break;
            default:
                Boolean bool = (Boolean) obj;
                int i4 = AIChatCallActivity.DEFAULT_MODE;
                activity.getClass();
                // true deselects i and hides f (4 is View.INVISIBLE); false selects i and shows f
                // (0 is View.VISIBLE).
                if (bool.booleanValue()) {
                    ((AIChatCallBinding)activity.binding).i.setSelected(false);
                    ((AIChatCallBinding)activity.binding).f.setVisibility(4);
                } else {
                    ((AIChatCallBinding)activity.binding).i.setSelected(true);
                    ((AIChatCallBinding)activity.binding).f.setVisibility(0);
                }
                break;
        }
    }
}
