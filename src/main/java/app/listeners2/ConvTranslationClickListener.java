/*
 * Click handler for the conversation translation screen, switched on the type given at
 * construction. Type 0 leaves the screen unless recording is running, and type 1 swaps the two
 * languages. Types 2 and 3 open the language picker for the source or output side. Any other type
 * asks, through the activity's tip dialog, for confirmation before the conversation is deleted.
 */
package app.listeners2;

import android.view.View;

import com.garnelix.audio.R;
import com.selviro.ai.ui.ConvTranslationActivity;

import app.ai.TaskCallbacks;
import databinding.ConvTranslationBinding;
import lang.LangDirection;
import app.lang.LangNameHelper;
import app.prefs.ConfigHolder;
import dialog.ConfirmDialogFragment;

public final class ConvTranslationClickListener implements View.OnClickListener {

    public final int type;
    public final ConvTranslationActivity activity;

    public ConvTranslationClickListener(ConvTranslationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // While the engine is running the screen is not closed; the activity's record tip
                // is shown instead.
                if (activity.viewModel.engine.isRunning()) {
                    activity.showRecordTip();
                } else {
                    activity.finish();
                }
                break;
            case 1:
                // Swap input and output languages and persist them
                String oldIn = activity.inputLang;
                // The old input is kept in oldIn before this assignment, because inputLang is
                // overwritten with outputLang on this line.
                String newIn = activity.inputLang = activity.outputLang;
                activity.outputLang = oldIn;
                // The saved copies follow the swap so they stay equal to inputLang and outputLang. For
                // example, in "en" and out "zh" become in "zh" and out "en".
                activity.srcLocale = newIn;
                activity.dstLocale = oldIn;
                // Both languages are written under ct_lang_in and ct_lang_out. The input and
                // output labels in the language bar and in the talk area are then all refreshed
                // with display names.
                ConfigHolder.getInstance().putString2("ct_lang_in", activity.inputLang);
                ConfigHolder.getInstance().putString2("ct_lang_out", activity.outputLang);
                ((ConvTranslationBinding) activity.binding).tvLangIn.setText(LangNameHelper.getDisplayName(activity, activity.inputLang));
                ((ConvTranslationBinding) activity.binding).tvLangOut.setText(LangNameHelper.getDisplayName(activity, activity.outputLang));
                ((ConvTranslationBinding) activity.binding).tvTalkLangIn.setText(LangNameHelper.getDisplayName(activity, activity.inputLang));
                ((ConvTranslationBinding) activity.binding).tvTalkLangOut.setText(LangNameHelper.getDisplayName(activity, activity.outputLang));
                break;
            case 2:
                int INT = ConvTranslationActivity.DEFAULT_MODE;
                activity.showLanguagePopup(view, LangDirection.SRC);
                break;
            case 3:
                int INT2 = ConvTranslationActivity.DEFAULT_MODE;
                activity.showLanguagePopup(view, LangDirection.OUT);
                break;
            default:
                ConfirmDialogFragment dialog = activity.tipDialog;
                // The dialog is filled in and shown only when it is not on screen, so repeated
                // taps do not open it twice.
                if (!dialog.isShowing()) {
                    dialog.title = activity.getString(R.string.ai_tip);
                    dialog.message = activity.getString(R.string.delete_confirm_tip);
                    dialog.listener = new TaskCallbacks(15, activity);
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                break;
        }
    }
}
