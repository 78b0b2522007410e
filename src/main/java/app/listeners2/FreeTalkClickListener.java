package app.listeners2;

import android.view.View;

import com.selviro.ai.ui.FreeTalkActivity;

import app.ai.TaskCallbacks;
import app.lang.LangNameHelper;
import app.prefs.ConfigHolder;
import lang.LangDirection;

/** Free-talk screen clicks: 0 back, 1 swap the two languages, 2/3 pick input/output language, 4 clear. */
public final class FreeTalkClickListener implements View.OnClickListener {
    public final FreeTalkActivity activity;
    public final int kind;

    public FreeTalkClickListener(FreeTalkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FreeTalkActivity act = activity;
        switch (kind) {
            case 0:
                act.finish();
                return;
            case 1: {
                String in = act.inputLanguage;
                act.inputLanguage = act.outputLanguage;
                act.outputLanguage = in;
                ConfigHolder.getInstance().putString2("ft_lang_in", act.inputLanguage);
                ConfigHolder.getInstance().putString2("ft_lang_out", act.outputLanguage);
                act.binding.tvLanguageIn.setText(LangNameHelper.getLanguageName(act, act.inputLanguage));
                act.binding.tvLanguageOut.setText(LangNameHelper.getLanguageName(act, act.outputLanguage));
                return;
            }
            case 2:
                act.showLanguagePopup(view, LangDirection.SRC);
                return;
            case 3:
                act.showLanguagePopup(view, LangDirection.OUT);
                return;
            default:
                // Clearing asks first; confirming empties the list and its saved copy.
                if (!act.tipDialog.isShowing()) {
                    act.tipDialog.title = act.getString(com.garnelix.audio.R.string.ai_tip);
                    act.tipDialog.message = act.getString(com.garnelix.audio.R.string.delete_confirm_tip);
                    act.tipDialog.listener = new TaskCallbacks(19, act);
                    act.tipDialog.show(act.getSupportFragmentManager(), act.tag);
                }
        }
    }
}
