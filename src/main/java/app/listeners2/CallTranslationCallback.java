/*
 * Serves the record-name dialog and a Boolean LiveData for CallTranslationActivity. Confirming
 * picks a session name, wraps it with the view model and a ViewEventHandler into an ActionHolder,
 * and runs it on the SpeechManager's executor. Dismissing clears the view model's chatItems.
 * onChanged drives switchView's selected state.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import app.viewmodel.ViewEventHandler;

import com.google.android.material.textfield.e_2;
import com.jieli.bluetooth.tool.handler.a_2;
import com.selviro.ai.ui.CallTranslationActivity;

import databinding.CallTranslationBinding;

import dialog.EditDialogListener;

import app.ai.SpeechManager;

import action.ActionHolder;

import app.app.CommonUtils;

import app.viewmodel2.CallTransViewModel;

public final class CallTranslationCallback implements EditDialogListener, Observer {
    public final CallTranslationActivity activity;

    public CallTranslationCallback(CallTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInputConfirmed(String localSessionName) {
        CallTranslationActivity activity = this.activity;
        CallTransViewModel viewModel = activity.viewModel;
        ViewEventHandler callback = new ViewEventHandler(23, this);
        // An empty name falls back to the current date and time.
        String sessionName;
        if (e_2.L(localSessionName)) {
            sessionName = CommonUtils.formatDateTime(System.currentTimeMillis());
        } else {
            sessionName = localSessionName;
        }

        // The ActionHolder carries code 12, and ViewEventHandler carries code 23 with this object
        // as its target.
        ActionHolder action = new ActionHolder(viewModel, sessionName, callback, 12);
        SpeechManager repository = viewModel.engine;
        a_2 task = new a_2(repository, 8, action);
        // The work goes to the engine's executor rather than running here, so the dialog callback
        // returns at once.
        repository.executor.execute(task);
    }

    @Override
    public final void onDismiss() {
        this.activity.viewModel.chatItems.clear();
    }

    @Override
    public final void onChanged(Object obj) {
        ((CallTranslationBinding) this.activity.binding).switchView.setSelected(!((Boolean) obj).booleanValue());
    }
}
