/*
 * Handles confirm actions for the user-info screen's dialogs. Kind 0 logs out: it enqueues the
 * logout call, clears CommonUtils.nullTracker, opens LoginActivity with the autoJumpAi flag and
 * finishes this screen without waiting for the call. Any other kind enqueues logoff with a
 * CallbackDispatcher of kind 18, and that dispatcher's onSuccess and onFail cast its target back
 * to this listener to reach the activity.
 */
package app.listeners2;

import android.content.Intent;

import app.app.CommonUtils;
import app.viewmodel.ViewModelTask;
import app.viewmodel2.LoginViewModel;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.UserInfoActivity;
import dialog.DialogActionListener;
import app.dispatch3.MultiCallback;

public final class UserInfoListener implements DialogActionListener {
    
    public final int kind;
    
    public final UserInfoActivity activity;
    

    @Override
    public final void onDismiss2() {
    }

    @Override
    public final void onPositive() {
        if (kind != 0) {
            LoginViewModel viewModel = activity.viewModel;
            CallbackDispatcher callback = new CallbackDispatcher(18, this);
            viewModel.apiService.logoff().enqueue(new ViewModelTask(viewModel, 2, callback));
            return;
        }
        LoginViewModel viewModel = activity.viewModel;
        viewModel.apiService.logout().enqueue(new MultiCallback(11, viewModel));
        CommonUtils.nullTracker.clear();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("is_auto_jump_ai", activity.autoJumpAi);
        activity.startActivity(intent);
        activity.finish();
    }
    
    public UserInfoListener(UserInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
