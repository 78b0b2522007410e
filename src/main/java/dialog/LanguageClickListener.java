/*
 * Handles taps on LanguageSelectDialog's two views by action code. Code 0 dismisses the dialog
 * and, when both a listener and a selected language exist, passes the language code to the
 * RecordListActivity behind a RecordListCallback. That callback's own action then decides between
 * picking an audio file and opening RecordActivity. Any other code only dismisses.
 */
package dialog;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RecordListActivity;

import app.listeners2.RecordListCallback;

public final class LanguageClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageSelectDialog owner;

    public LanguageClickListener(LanguageSelectDialog languageSelectDialog, int action) {
        this.action = action;
        this.owner = languageSelectDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LanguageSelectDialog languageSelectDialog = this.owner;
        switch (action) {
            case 0: {
                int noSelection = LanguageSelectDialog.NO_SELECTION;
                // The dialog is dismissed before its fields are read. If selectedLanguage is null,
                // for example when no "cn" entry was found and nothing was picked, the tap only
                // closes the dialog.
                languageSelectDialog.dismissInternal(false, false);
                ActivityCallback activityCallback = languageSelectDialog.listener;
                if (activityCallback != null) {
                    LanguageListItem selectedLanguage = languageSelectDialog.selectedLanguage;
                    if (selectedLanguage != null) {
                        // The listener is cast to RecordListCallback, so any other
                        // ActivityCallback implementation throws ClassCastException here.
                        RecordListCallback recordListCallback = (RecordListCallback) activityCallback;
                        RecordListActivity activity = recordListCallback.activity;
                        switch (recordListCallback.action) {
                            case 2: {
                                int activityState = RecordListActivity.DEFAULT_POSITION;
                                activity.pendingText = selectedLanguage.getLang();
                                // Newer Android versions pick the file directly, older ones ask for storage access first
                                if (Build.VERSION.SDK_INT >= 32) {
                                    // GET_CONTENT is limited to audio MIME types. The pick is
                                    // delivered through resultLauncher.
                                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                                    intent.setType("audio/*");
                                    activity.resultLauncher.launch(intent);
                                    break;
                                }
                                // pendingText is stored before either branch starts, so the
                                // storage-permission route on older versions has the language code
                                // available, like the direct pick above.
                                new com.google.gson.internal.d_2(activity)
                                        .r("android.permission.READ_EXTERNAL_STORAGE").e(new RecordListCallback(activity, 4));
                                break;
                            }
                            default: {
                                int activityState = RecordListActivity.DEFAULT_POSITION;
                                String lang = selectedLanguage.getLang();
                                if (com.google.android.material.textfield.e_2.L(lang)) {
                                    break;
                                }
                                // Any other callback action opens RecordActivity, with the
                                // language code under the extra key "lang".
                                Intent intent = new Intent(activity, RecordActivity.class);
                                intent.putExtra("lang", lang);
                                activity.startActivity(intent);
                                break;
                            }
                        }
                    }
                }
                return;
            }
            default: {
                int noSelection = LanguageSelectDialog.NO_SELECTION;
                languageSelectDialog.dismissInternal(false, false);
                return;
            }
        }
    }
}
