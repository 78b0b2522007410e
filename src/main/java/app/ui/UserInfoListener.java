package app.ui;

import app.viewmodel.ResultCallback;

/** Listener of the user-info request: onSuccess gets the UserInfo, onFail a failed request. */
public interface UserInfoListener extends ResultCallback {
}
