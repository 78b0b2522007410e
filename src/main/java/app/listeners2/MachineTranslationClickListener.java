/*
 * Handles clicks on the machine-translation screen, with the action code fixed at construction
 * selecting the behaviour. The codes cover closing, confirming deletion, translating the input,
 * copying the result, swapping languages and opening a language picker for either side.
 * Translation looks up the activity's stored language codes in the language list and passes their
 * getItsLang values to the view model's TranslateModel. After that, it records a usage event when
 * analytics allows it. A swap saves the new pair in ConfigHolder under mt_lang_in and mt_lang_out.
 */
package app.listeners2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import ads.AdsInitializer;
import app.ai.TranslateModel;
import databinding.MachineTranslationBinding;
import lang.LangDirection;
import app.lang.LangNameHelper;
import app.viewmodel2.TaskViewModel;
import app.work.ToastHelper;
import app.prefs.ConfigHolder;
import com.garnelix.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.MachineTranslationActivity;
import dialog.ConfirmDialogFragment;

import java.util.HashMap;

public final class MachineTranslationClickListener implements View.OnClickListener {
    /**
     * The codes are: 0 close, 1 delete confirmation, 2 translate, 3 copy, 4 swap, 5 source picker,
     * and any other value the target picker.
     */
    public final int action;
    public final MachineTranslationActivity activity;

    public MachineTranslationClickListener(MachineTranslationActivity machineTranslationActivity, int i) { this.action = i; this.activity = machineTranslationActivity; }

    @Override
    public final void onClick(View view) {
    	LangDirection langDirection;
        int h = action;
        MachineTranslationActivity activity = this.activity;
        switch (h) {
        	case 0:
        		int flag = MachineTranslationActivity.DEFAULT_INT;
        		activity.finish();
        		return;
        	case 1:
        		// The confirm dialog is shared, and the click is skipped when it is already added,
        		// so one fragment is never shown twice.
        		ConfirmDialogFragment tipDialog = activity.confirmDialog;
                if (tipDialog.isAdded()) {
                    return;
                }
                tipDialog.title = activity.getString(R.string.ai_tip);
                tipDialog.message = activity.getString(R.string.delete_confirm_tip);
                // CallbackDispatcher with code 10 handles the delete confirmation.
                tipDialog.listener = new CallbackDispatcher(10, activity);
                tipDialog.show(activity.p(), activity.tag);
                return;
            case 2:
            	int flag1 = MachineTranslationActivity.DEFAULT_INT;
                ((MachineTranslationBinding) activity.binding).inputText.clearFocus();
                // Focus is cleared before the input is read, and the text is used as entered,
                // without trimming.
                String trim = ((MachineTranslationBinding) activity.binding).inputText.getText().toString();
                // When e_2.L reports true for the input, a toast is shown and the method returns
                // before any translation or analytics.
                if (com.google.android.material.textfield.e_2.L(trim)) {
                    ToastHelper.show(activity, activity.getString(R.string.please_input_text_tip));
                    return;
                }
                TaskViewModel taskViewModel = activity.viewModel;
                String str = activity.tag;
                String str2 = activity.sourceLang;
                String str3 = activity.targetLang;
                TranslateModel translateModel = taskViewModel.worker;
                // Both mode branches look up the codes the same way. If either code has no entry
                // in the language list, translate is not called and no message is shown.
                switch (translateModel.mode) {
                	case 0:
                		LanguageListItem langItem = LangNameHelper.findByCode(str2, LangNameHelper.getLanguageList());
                        LanguageListItem langItem2 = LangNameHelper.findByCode(str3, LangNameHelper.getLanguageList());
                        if (langItem != null && langItem2 != null) {
                            // The activity's tag goes in as the first argument to translate, and
                            // the last argument is null.
                            translateModel.translate(str, langItem.getItsLang(), langItem2.getItsLang(), trim, null);
                        }
                        break;
                    default:
                        LanguageListItem langItem3 = LangNameHelper.findByCode(str2, LangNameHelper.getLanguageList());
                        LanguageListItem langItem4 = LangNameHelper.findByCode(str3, LangNameHelper.getLanguageList());
                        if (langItem3 != null && langItem4 != null) {
                            translateModel.translate(str, langItem3.getItsLang(), langItem4.getItsLang(), trim, null);
                        }
                		break;
                }
                com.bumptech.glide.manager.r_2 analyticsConfig = AdsInitializer.analyticsConfig;
                // The usage event is sent only when analyticsConfig.b is true, with a count of 1
                // per tap, including when translate was skipped.
                if (analyticsConfig.b) {
                    HashMap<String, Object> paramMap = new HashMap<>();
                    paramMap.put("count", 1);
                    MobclickAgent.onEventObject((Context) analyticsConfig.d, "text_translation_use", paramMap);
                }
                return;
            case 3:
            	int flag2 = MachineTranslationActivity.DEFAULT_INT;
                CharSequence text3 = ((MachineTranslationBinding) activity.binding).resultText.getText();
                // Copy reads the result view's text; when e_2.L reports true for it, a toast is
                // shown and the clipboard is not touched.
                if (com.google.android.material.textfield.e_2.L(text3.toString())) {
                    ToastHelper.show(activity, activity.getString(R.string.please_input_text));
                    return;
                }
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", text3));
                String string = activity.getString(R.string.text_copy_tip);
                ConfirmDialogFragment tipDialog2 = activity.confirmDialog;
                if (tipDialog2.isAdded()) {
                    return;
                }
                // Before showing, the shared dialog is set up as a success notice with no positive
                // or negative button that the user can cancel.
                tipDialog2.iconResId = R.drawable.ai_ic_success;
                tipDialog2.message = string;
                tipDialog2.showNegative = false;
                tipDialog2.showPositive = false;
                tipDialog2.setCancelable(true);
                tipDialog2.cancelable = true;
                tipDialog2.show(activity.p(), activity.tag);
                return;
            case 4:
                // A swap exchanges the codes, relabels both sides, and swaps the input and result
                // text. For example, a screen showing en to fr with hello and bonjour becomes fr
                // to en with bonjour as the input and hello as the result.
                String str4 = activity.sourceLang;
                activity.sourceLang = activity.targetLang;
                activity.targetLang = str4;
                ((MachineTranslationBinding) activity.binding).sourceLangText.setText(LangNameHelper.getDisplayName(activity, activity.sourceLang));
                ((MachineTranslationBinding) activity.binding).targetLangText.setText(LangNameHelper.getDisplayName(activity, activity.targetLang));
                String trim2 = ((MachineTranslationBinding) activity.binding).inputText.getText().toString();
                String trim3 = ((MachineTranslationBinding) activity.binding).resultText.getText().toString();
                ((MachineTranslationBinding) activity.binding).inputText.setText(trim3);
                ((MachineTranslationBinding) activity.binding).resultText.setText(trim2);
                // Both codes are saved after every swap, so the stored direction matches the
                // screen.
                ConfigHolder.getInstance().putString2("mt_lang_in", activity.sourceLang);
                ConfigHolder.getInstance().putString2("mt_lang_out", activity.targetLang);
                return;
            case 5:
            	int flag3 = MachineTranslationActivity.DEFAULT_INT;
            	// Both pickers use showLanguagePopup anchored on the clicked view; only the
            	// LangDirection differs.
            	langDirection = LangDirection.SRC;
            	activity.showLanguagePopup(view, langDirection);
            	return;
	        default:
	        	int flag4 = MachineTranslationActivity.DEFAULT_INT;
	        	// Any code other than 0 to 5 opens the picker for the output side.
	        	langDirection = LangDirection.OUT;
	        	activity.showLanguagePopup(view, langDirection);
	        	return;
        }
    }
}
