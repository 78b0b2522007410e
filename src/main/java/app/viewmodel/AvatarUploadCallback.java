/*
 * Turns the reply to an avatar upload into one ResultCallback outcome: onSuccess with the uploaded
 * file's path, or onFail. A handles a response that arrived, and r handles a call that ended with
 * a Throwable; each path calls the callback exactly once.
 */
package app.viewmodel;

import com.garnelix.audio.data.response.UploadFileResponse;
import com.selviro.lib.util.LogUtil;

import ve.d_2;
import ve.g_2;
import ve.q0_2;

public final class AvatarUploadCallback implements g_2 {
    public final ResultCallback callback;

    public AvatarUploadCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void A(d_2 call, q0_2 response) {
        LogUtil.info("UserViewModel", "uploadPic " + response);
        UploadFileResponse body = (UploadFileResponse) response.b;
        if (body == null) {
            this.callback.onFail();
            return;
        }
        LogUtil.info("UserViewModel", "uploadPic response " + body);
        // A nonzero error code means the server rejected the upload even though a body came back.
        if (body.getErrorCode() != 0) {
            this.callback.onFail();
            return;
        }
        UploadFileResponse.UploadFileData data = body.getData();
        if (data == null) {
            this.callback.onFail();
            return;
        }
        // Success is reported only when the body, a zero error code and the data object are all
        // present.
        this.callback.onSuccess(data.getPath());
    }

    @Override
    public final void r(d_2 call, Throwable throwable) {
        LogUtil.info("UserViewModel", "editAvatar " + throwable);
        this.callback.onFail();
    }
}
