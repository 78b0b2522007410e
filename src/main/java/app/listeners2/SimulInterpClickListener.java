/*
 * Click handler for the simultaneous interpretation screen, switched on the constructor type. Type
 * 0 leaves the screen, type 1 swaps the languages, and types 2 and 3 open the source or output
 * language picker. Any other type opens SimulInterpListActivity. Types 0 to 3 first check whether
 * the engine is running: if so, type 0 shows a tip dialog instead of closing, and types 1 to 3
 * show a please-stop-recording toast and change nothing.
 */
package app.listeners2;

import android.view.View;

import com.garnelix.audio.R;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.SimulInterpListActivity;

import databinding.SimulInterpBinding;
import lang.LangDirection;
import app.lang.LangNameHelper;
import app.prefs.ConfigHolder;
import app.util.ActivityContextHelper;
import app.work.ToastHelper;

public final class SimulInterpClickListener implements View.OnClickListener {

    public final int type;
    public final SimulInterpActivity activity;

    public SimulInterpClickListener(SimulInterpActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                if (activity.viewModel.engine.isRunning()) {
                    activity.showTipDialog();
                } else {
                    activity.finish();
                }
                break;
            case 1:
                if (activity.viewModel.engine.isRunning()) {
                    ToastHelper.showToast(activity, activity.getString(R.string.please_stop_record));
                } else {
                    // Swap input and output languages and persist them
                    String oldIn = activity.langIn;
                    // langIn is overwritten here, so its old value is kept in oldIn beforehand;
                    // for example, in en and out zh become in zh and out en.
                    activity.langIn = activity.langOut;
                    activity.langOut = oldIn;
                    // The swapped pair is saved under si_lang_in and si_lang_out, and both labels
                    // are refreshed. Unlike the conversation screen's swap, no other fields are
                    // updated.
                    ConfigHolder.getInstance().putString2("si_lang_in", activity.langIn);
                    ConfigHolder.getInstance().putString2("si_lang_out", activity.langOut);
                    ((SimulInterpBinding) activity.binding).tvLangIn.setText(LangNameHelper.getDisplayName(activity, activity.langIn));
                    ((SimulInterpBinding) activity.binding).tvLangOut.setText(LangNameHelper.getDisplayName(activity, activity.langOut));
                }
                break;
            case 2:
                if (activity.viewModel.engine.isRunning()) {
                    ToastHelper.showToast(activity, activity.getString(R.string.please_stop_record));
                } else {
                    activity.showLanguagePopup(view, LangDirection.SRC);
                }
                break;
            case 3:
                if (activity.viewModel.engine.isRunning()) {
                    ToastHelper.showToast(activity, activity.getString(R.string.please_stop_record));
                } else {
                    activity.showLanguagePopup(view, LangDirection.OUT);
                }
                break;
            default:
                int INT = SimulInterpActivity.DEFAULT_VALUE;
                ActivityContextHelper.startActivity(activity, SimulInterpListActivity.class);
                break;
        }
    }
}
