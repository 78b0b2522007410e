/*
 * Observer for the simultaneous interpretation screen, chosen by the constructor type. Type 0 gets
 * the result list and type 1 an ErrorMsg, which is shown as a toast. Any other type gets a Long
 * duration, which is displayed through CommonUtils.formatHms.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.ui.SimulInterpActivity;

import java.util.List;

import app.app.CommonUtils;
import databinding.SimulInterpBinding;
import app.work.ToastHelper;

public final class SimulInterpObserver implements Observer {

    public final int type;
    public final SimulInterpActivity activity;

    public SimulInterpObserver(SimulInterpActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                List list = (List) value;
                int INT = SimulInterpActivity.DEFAULT_VALUE;
                // Null and empty lists are handled alike: the result area becomes INVISIBLE and
                // the empty placeholder VISIBLE. The adapter still receives the list, null
                // included.
                if (list != null && !list.isEmpty()) {
                    ((SimulInterpBinding)activity.binding).layoutResult.setVisibility(View.VISIBLE);
                    ((SimulInterpBinding)activity.binding).layoutEmpty.setVisibility(View.GONE);
                } else {
                    ((SimulInterpBinding)activity.binding).layoutResult.setVisibility(View.INVISIBLE);
                    ((SimulInterpBinding)activity.binding).layoutEmpty.setVisibility(View.VISIBLE);
                }
                activity.adapter.c(list);
                // Any non-null list, even an empty one, triggers a smooth scroll to position
                // list.size(); for 3 items that is position 3, while the last item sits at index
                // 2.
                if (list != null) {
                    ((SimulInterpBinding)activity.binding).rvResult.smoothScrollToPosition(list.size());
                }
                break;
            case 1:
                ErrorMsg errorMsg = (ErrorMsg) value;
                int INT2 = SimulInterpActivity.DEFAULT_VALUE;
                Context ctx = activity;
                String msgStr = errorMsg.toString();
                ToastHelper.showToast(ctx, msgStr);
                break;
            default:
                Long duration = (Long) value;
                int INT3 = SimulInterpActivity.DEFAULT_VALUE;
                ((SimulInterpBinding)activity.binding).tvDuration.setText(CommonUtils.formatHms(duration.longValue()));
                break;
        }
    }
}
