/*
 * Listens for the result of a third-party authorization and turns a success into a thirdPartyLogin
 * request; the Retrofit response reaches callback through a type 4 LoginCallback.
 */
package app.viewmodel;

import com.selviro.lib.util.GsonUtil;
import com.selviro.lib.util.LogUtil;

import app.config.AuthListener;
import app.core2.MultiTypeHandler;
import app.listeners.LoginCallback;
import app.net.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;

public final class LoginRequestCallback extends AuthListener {
    public final AvatarViewModel owner;
    public final Callback callback;

    public LoginRequestCallback(AvatarViewModel owner, LoginCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onError(String str) {
        LogUtil.info("UserViewModel", "onFail:" + str);
        // An authorization error reaches callback as a failure with a null call and a null
        // throwable, so the receiver must accept nulls.
        this.callback.onFailure(null, null);
    }

    @Override
    public final void onSuccess(MultiTypeHandler data) {
        LogUtil.info("UserViewModel", "onSuccess:" + GsonUtil.toJson(data));

        // The three parts of data are cast to String; a non-String value throws ClassCastException
        // before any request is sent.
        String primary = (String) data.primary;
        String secondary = (String) data.secondary;
        String extra = (String) data.extra;

        Call call = ApiProvider.getApi().thirdPartyLogin(primary, "1", secondary, extra);
        call.enqueue(new app.viewmodel.LoginCallback(this.callback, 4));
    }
}
