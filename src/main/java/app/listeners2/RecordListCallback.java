/*
 * Serves RecordListActivity in several roles, all sharing the activity reference. When permission
 * is granted, it launches a GET_CONTENT picker for audio through resultLauncher. The picker's
 * result arrives in c, which passes the chosen URI and the pending import language to the view
 * model's asrEngine. As an observer, it switches between the record list and the empty layout and
 * passes the list to the adapter.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.a_2;
import androidx.lifecycle.Observer;

import app.ai.ChatViewListener;
import app.audio.FeatureLogger;
import databinding.RecordListBinding;
import app.callback.CallbackDispatcher;
import app.permission.PermissionCallback;
import app.viewmodel2.RecordCallback;
import app.viewmodel2.RecordSaveViewModel;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.ui.RecordListActivity;
import dialog.ActivityCallback;
import java.util.List;

public final class RecordListCallback implements a_2, Observer<Object>, ActivityCallback, PermissionCallback {

    public final int action;
    public final RecordListActivity activity;

    public RecordListCallback(RecordListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void c(Object data) {
        ActivityResult result = (ActivityResult)data;
        int defaultPosition = RecordListActivity.DEFAULT_POSITION;
        RecordListActivity act = this.activity;
        // Import goes ahead only when the result code equals RESULT_OK and a data intent came back.
        // Otherwise the pick is dropped silently.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent dataIntent = result.getData();
            if (dataIntent != null) {
                Uri audioUri = dataIntent.getData();
                // pendingText serves as the import language; when e_2.L returns true for it, the
                // import is dropped with only an error log.
                if (e_2.L(act.pendingText)) {
                    FeatureLogger.logError(act.tag, "importAudioFileLang is null");
                } else {
                    FeatureLogger.logInfo(act.tag, "Selected audio URI: " + audioUri);
                    RecordSaveViewModel vm = act.viewModel;
                    String lang = act.pendingText;
                    CallbackDispatcher dispatcher = new CallbackDispatcher(26, act);
                    // extra (the import language) is set and raasrData cleared before the importer
                    // is configured.
                    vm.extra = lang;
                    vm.raasrData = null;
                    // The importer receives the URI and language first, and then its two listeners
                    // are attached in order: RecordCallback(vm, 1) through onMessage, and the
                    // dispatcher wrapper through onHistory.
                    ChatViewListener importer = vm.asrEngine;
                    importer.onImageSelected(audioUri, lang);
                    importer.onMessage(new RecordCallback(vm, 1));
                    importer.onHistory(new com.google.gson.internal.d_2(vm, 18, dispatcher));
                }
            }
        }
    }

    @Override
    public final void onDialogResult(boolean granted) {
        int defaultPosition = RecordListActivity.DEFAULT_POSITION;
        RecordListActivity act = this.activity;
        if (granted) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("audio/*");
            act.resultLauncher.launch(intent);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        List entities = (List)obj;
        int defaultPosition = RecordListActivity.DEFAULT_POSITION;
        RecordListActivity act = this.activity;
        // An empty list sets the RecyclerView's visibility to 4 and shows the empty layout, and a
        // non-empty list does the reverse; the adapter receives the list in both cases.
        if (entities.isEmpty()) {
            ((RecordListBinding)act.binding).rvRecords.setVisibility(4);
            ((RecordListBinding)act.binding).layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            ((RecordListBinding)act.binding).rvRecords.setVisibility(View.VISIBLE);
            ((RecordListBinding)act.binding).layoutEmpty.setVisibility(4);
        }
        act.adapter.c(entities);
    }
}
