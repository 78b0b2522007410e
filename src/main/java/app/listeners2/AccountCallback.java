package app.listeners2;

import android.content.Intent;

import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.UserInfoActivity;

import app.app.CommonUtils;
import dialog.DialogActionListener;

/**
 * Kind 0: the tip shown once the account is deleted; confirming it clears the tracked user state
 * and opens the login screen in place of the profile (CallbackDispatcher's target is the
 * UserInfoListener of the profile screen).
 */
public final class AccountCallback implements DialogActionListener {
    public final int kind;
    public final CallbackDispatcher dispatcher;

    public AccountCallback(int kind, CallbackDispatcher dispatcher) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onPositive() {
        UserInfoActivity activity = ((UserInfoListener) dispatcher.target).activity;
        CommonUtils.nullTracker.clear();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("is_auto_jump_ai", activity.autoJumpAi);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onDismiss2() {
    }
}
