/*
 * LiveData observer for the recording screen, whose fixed mode chooses how to read each value.
 * Mode 0 takes the transcript List, mode 1 a Long duration, mode 2 a Double level, and every other
 * mode an ErrorMsg shown as a toast.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import app.app.CommonUtils;
import app.audio.FeatureLogger;
import app.work.ToastHelper;
import databinding.RecordBinding;
import com.garnelix.audio.R;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.ui.RecordActivity;

import java.util.List;

public final class RecordActivityObserver implements Observer {

    public final int mode;
    public final RecordActivity activity;

    public RecordActivityObserver(RecordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        RecordActivity activity = this.activity;
        switch (mode) {
            case 0:
                List list = (List) obj;
                int i = RecordActivity.DEFAULT_FLAG;
                // A null list is handled like an empty one, making h invisible and f visible; only
                // a non-empty list shows h.
                if (list != null) {
                    activity.getClass();
                    if (!list.isEmpty()) {
                        ((RecordBinding)activity.binding).h.setVisibility(0);
                        ((RecordBinding)activity.binding).f.setVisibility(4);
                    } else {
                        ((RecordBinding)activity.binding).h.setVisibility(4);
                        ((RecordBinding)activity.binding).f.setVisibility(0);
                    }
                } else {
                    ((RecordBinding)activity.binding).h.setVisibility(4);
                    ((RecordBinding)activity.binding).f.setVisibility(0);
                }
                // audioHelper.c is called on every update, null included, after the visibility is
                // set.
                activity.audioHelper.c(list);
                // Scrolls h to list.size(), one past the last index: a list of 3 items scrolls to
                // position 3.
                if (list != null) {
                    ((RecordBinding)activity.binding).h.smoothScrollToPosition(list.size());
                }
                break;
            case 1:
                Long l = (Long) obj;
                int i2 = RecordActivity.DEFAULT_FLAG;
                activity.getClass();
                // formatHms converts the Long into the text for k; the raw value is also logged
                // under the activity tag.
                FeatureLogger.logDebug(activity.tag, "duration:" + l);
                ((RecordBinding)activity.binding).k.setText(CommonUtils.formatHms(l));
                break;
            case 2:
                Double d = (Double) obj;
                // While engine.ready is true, which is the state RecordActivityTask's mode 0
                // resumes from, the icon stays at level 0 whatever the value. Otherwise the
                // thresholds are: below 50 gives level 0, 50 to under 60 level 1, 60 to under 70
                // level 2, and 70 and up level 3. For example, 65.0 gives level 2.
                if (activity.viewModel.engine.ready) {
                    ((RecordBinding)activity.binding).d.setImageResource(R.drawable.image_voice_level_0);
                } else if (d < 50.0) {
                    ((RecordBinding)activity.binding).d.setImageResource(R.drawable.image_voice_level_0);
                } else if (d < 60.0) {
                    ((RecordBinding)activity.binding).d.setImageResource(R.drawable.image_voice_level_1);
                } else if (d < 70.0) {
                    ((RecordBinding)activity.binding).d.setImageResource(R.drawable.image_voice_level_2);
                } else {
                    ((RecordBinding)activity.binding).d.setImageResource(R.drawable.image_voice_level_3);
                }
                break;
            default:
                ErrorMsg errorMsg = (ErrorMsg) obj;
                int i5 = RecordActivity.DEFAULT_FLAG;
                activity.getClass();
                ToastHelper.show(activity, errorMsg.toString());
                break;
        }
    }
}
