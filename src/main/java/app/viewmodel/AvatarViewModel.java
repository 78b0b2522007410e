/*
 * View model that sends account requests through the shared ApiService: sending a verification
 * code, loading the user's info and uploading an avatar image as a multipart form part. Each
 * request is queued asynchronously, and the result reaches the caller's callback, through
 * AvatarUploadCallback or UserInfoCallback where the response needs checking first.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.net.ApiProvider;
import app.net.ApiService;
import app.ui.UserInfoListener;

import ae.k_2;
import fe.e0_2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import retrofit2.Callback;

import com.selviro.lib.util.StringUtil;

import java.io.File;
import java.util.regex.Pattern;

public final class AvatarViewModel extends ViewModel {
    public final ApiService api = ApiProvider.getApi();

    public final void sendCode(String phone, String code, String country, String codeType, Callback callback) {
        // The plus sign is stripped before sending, so "+44123" is sent as "44123".
        String clean = phone.replace("+", "");
        this.api.sendVerifyCode(clean, code, country, codeType).enqueue(callback);
    }

    /** Loads the signed-in user's info; UserInfoCallback stores it and tells listener. */
    public final void getUserInfo(UserInfoListener listener) {
        this.api.getUserInfo().enqueue(new UserInfoCallback(listener));
    }

    public final void uploadAvatar(String path, ResultCallback callback) {
        // A null or empty path fails at once, without any network call.
        if (StringUtil.isNullOrEmpty(path)) {
            callback.onFail();
            return;
        }
        File file = new File(path);
        Pattern pattern = k_2.d;
        MediaType mime = k_2.K("image/*");
        e0_2 body = new e0_2(mime, file, 0);
        // The image is sent under the form field name "image", carrying the local file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), body);
        this.api.uploadPicture(part).enqueue(new AvatarUploadCallback(callback));
    }
}
