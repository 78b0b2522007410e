/*
 * Handles clicks on the voice translation screen: going back, swapping the source and target
 * languages, opening the language popup for either side anchored to the tapped view, and
 * confirming deletion through a shared dialog.
 */
package app.listeners2;

import android.view.View;

import app.databinding.VoiceTranslationBinding;
import com.garnelix.audio.R;
import com.selviro.ai.ui.VoiceTranslationActivity;
import app.prefs.ConfigHolder;
import dialog.ConfirmDialogFragment;
import lang.LangDirection;
import app.lang.LangNameHelper;

public final class VoiceTranslationClickListener implements View.OnClickListener {
    public final int actionId;
    public final VoiceTranslationActivity activity;

    public VoiceTranslationClickListener(VoiceTranslationActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch(this.actionId) {
            case 0:
                VoiceTranslationActivity host = this.activity;
                int defaultValue = VoiceTranslationActivity.DEFAULT_VALUE;
                host.finish();
                return;
            case 1:
                // The swap writes both languages to ConfigHolder under vt_lang_in and vt_lang_out
                // and then refreshes both labels. English to Chinese becomes Chinese to English
                // both on screen and in storage.
                String tmp = this.activity.fromLanguage;
                this.activity.fromLanguage = this.activity.toLanguage;
                this.activity.toLanguage = tmp;
                ConfigHolder.getInstance().putString2("vt_lang_in", this.activity.fromLanguage);
                ConfigHolder.getInstance().putString2("vt_lang_out", this.activity.toLanguage);
                ((VoiceTranslationBinding)this.activity.binding).tvLangIn.setText(LangNameHelper.getDisplayName(this.activity, this.activity.fromLanguage));
                ((VoiceTranslationBinding)this.activity.binding).tvLangOut.setText(LangNameHelper.getDisplayName(this.activity, this.activity.toLanguage));
                return;
            case 2:
                host = this.activity;
                defaultValue = VoiceTranslationActivity.DEFAULT_VALUE;
                // Action 2 picks the source language with LangDirection.SRC, and action 3 picks
                // the output language with LangDirection.OUT.
                host.showLanguagePopup(it, LangDirection.SRC);
                return;
            case 3:
                host = this.activity;
                defaultValue = VoiceTranslationActivity.DEFAULT_VALUE;
                host.showLanguagePopup(it, LangDirection.OUT);
                return;
            default:
                // The confirm dialog belongs to the activity as playbackHelper and is reused
                // across clicks.
                ConfirmDialogFragment dialog = this.activity.playbackHelper;
                // A dialog that is already showing is left alone. Otherwise its title, message and
                // a CallbackDispatcher tagged 19 are set each time before it is shown.
                if (!dialog.isShowing()) {
                    dialog.title = this.activity.getString(R.string.ai_tip);
                    dialog.message = this.activity.getString(R.string.delete_confirm_tip);
                    dialog.listener = new CallbackDispatcher(19, this.activity);
                    dialog.show(this.activity.getSupportFragmentManager(), this.activity.TAG);
                }
        }
    }
}
