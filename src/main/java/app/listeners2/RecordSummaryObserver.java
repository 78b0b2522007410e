/*
 * Observes LiveData values for the record summary screen, and the action code says which value
 * this instance watches. Code 0 watches the list fed to the adapter, 1 the title text, 2 the
 * content text, and any other code the audio file path. Each value is cast to the type its branch
 * expects, so an observer must be registered on data of the matching type.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.e_2;
import com.selviro.ai.ui.RecordSummaryActivity;

import java.util.List;

import app.audio.FeatureLogger;
import databinding.RecordSummaryBinding;

public final class RecordSummaryObserver implements Observer {

    public final RecordSummaryActivity activity;
    public final int action;

    public RecordSummaryObserver(RecordSummaryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (action) {
            case 0:
                List list = (List) object;
                List<Object> list2 = list;
                activity.adapter.submitList(list2);
                return;
            case 1:
                String text = (String) object;
                String str2 = text;
                int n2 = RecordSummaryActivity.DEFAULT_STATE;
                ((RecordSummaryBinding) activity.binding).titleView.setText(str2);
                return;
            case 2:
                String string = (String) object;
                String str = string;
                int i = RecordSummaryActivity.DEFAULT_STATE;
                ((RecordSummaryBinding) activity.binding).contentView.setText(str);
                return;
            default:
                String string2 = (String) object;
                String path = string2;
                int n = RecordSummaryActivity.DEFAULT_STATE;
                activity.getClass();
                FeatureLogger.logDebug(activity.tag, "audioFilePath: " + path);
                // When e_2.L holds for the path, the player is left as it was. Otherwise the
                // layout is made visible (0 is View.VISIBLE) and the file is prepared.
                if (e_2.L(path)) return;
                ((RecordSummaryBinding) activity.binding).playerLayout.setVisibility(0);
                activity.audioPlayer.setDataSourceAndPrepare(path);
                return;
        }
    }
}
