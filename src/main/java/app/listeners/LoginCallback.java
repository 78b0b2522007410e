/*
 * Receives API results for the login screen and turns each into a result dialog. The mode fixed at
 * construction names the login path: 0 is password, 1 is device, and anything else is WeChat. All
 * three paths handle a response the same way and differ only in the object passed to the dialog on
 * success. A non-success response, a network failure or a null body all show the generic
 * login-failure message.
 */
package app.listeners;

import com.garnelix.audio.R;
import com.garnelix.audio.data.ResponseCode;
import com.garnelix.audio.data.response.LoginResponse;
import com.garnelix.audio.ui.LoginActivity;

import app.bluetooth.upgrade.DialogListener;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.BluetoothHolder;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class LoginCallback implements ApiCallback {
	public final LoginActivity activity;
	public final int mode;

	public LoginCallback(LoginActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiCall call, ApiResponse response) {
		switch (mode) {
			case 0: // 密码登录回调
				if (response.isSuccess()) {
					LoginResponse result = (LoginResponse) response.data;
					// Success needs both a successful response and an error code of 0 in the body.
					// For example, code 0 opens the success dialog, while any other code shows the
					// text ResponseCode maps it to.
					if (result != null && result.getErrorCode() == 0) {
						// On success the dialog gets a follow-up object built around this
						// callback: ActionDispatcher code 17 here, DialogListener 8 and
						// BluetoothHolder 10 in the other modes. Failure dialogs get none.
						activity.showResultDialog(true, activity.getString(R.string.login_success), new ActionDispatcher(17, this));
					} else {
						String hint = result != null ? ResponseCode.getCodeString(activity, result.getErrorCode()) : activity.getString(R.string.login_fail);
						activity.showResultDialog(false, hint, null);
					}
				} else {
					String hint = activity.getString(R.string.login_fail);
					activity.showResultDialog(false, hint, null);
				}
				break;
			case 1: // 设备登录回调
				if (response.isSuccess()) {
					LoginResponse result2 = (LoginResponse) response.data;
					if (result2 != null && result2.getErrorCode() == 0) {
						activity.showResultDialog(true, activity.getString(R.string.login_success), new DialogListener(8, this));
					} else {
						String hint2 = result2 != null ? ResponseCode.getCodeString(activity, result2.getErrorCode()) : activity.getString(R.string.login_fail);
						activity.showResultDialog(false, hint2, null);
					}
				} else {
					String hint3 = activity.getString(R.string.login_fail);
					activity.showResultDialog(false, hint3, null);
				}
				break;
			default: // 微信登录回调
				if (response.isSuccess()) {
					LoginResponse result3 = (LoginResponse) response.data;
					if (result3 != null && result3.getErrorCode() == 0) {
						activity.showResultDialog(true, activity.getString(R.string.login_success), new BluetoothHolder(10, this));
					} else {
						String hint4 = result3 != null ? ResponseCode.getCodeString(activity, result3.getErrorCode()) : activity.getString(R.string.login_fail);
						activity.showResultDialog(false, hint4, null);
					}
				} else {
					String hint5 = activity.getString(R.string.login_fail);
					activity.showResultDialog(false, hint5, null);
				}
				break;
		}
	}

	@Override
	public void onFailure(ApiCall call, Throwable t) {
		// Transport failures show the same failure text in every mode, and the switch only mirrors
		// the one in onResponse.
		switch (mode) {
			case 0:
				String hint = activity.getString(R.string.login_fail);
				activity.showResultDialog(false, hint, null);
				break;
			case 1:
				String hint2 = activity.getString(R.string.login_fail);
				activity.showResultDialog(false, hint2, null);
				break;
			default:
				String hint3 = activity.getString(R.string.login_fail);
				activity.showResultDialog(false, hint3, null);
				break;
		}
	}
}
