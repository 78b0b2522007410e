/*
 * Feeds avatar choices on the user-info screen into an ImagePicker that allows up to 100 images
 * and reports back through a ConfigHolder built with code 16. Images arrive either as a list
 * through onPickImages or as a single Uri through onActivityResult. A pair of paths from that flow
 * ends in onPair, which picks one of the two strings, logs it and asks the activity to upload it
 * as the avatar.
 */
package app.listeners2;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.textfield.e_2;
import com.selviro.ai.ui.UserInfoActivity;

import java.util.ArrayList;
import java.util.Collections;

import app.audio.FeatureLogger;
import app.device.DeviceInfo2;
import app.image.ImagePicker;
import app.picker.ImagePickHandler;
import app.prefs.ConfigHolder;
import app.core.DebugLog;
import callback.PairCallback;

public final class AvatarPickCallback implements ActivityResultCallback, PairCallback, ImagePickHandler {

    public final UserInfoActivity activity;

    public AvatarPickCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onPickImages(Context context, ArrayList arrayList, DeviceInfo2 callback) {
        int i = UserInfoActivity.DEFAULT_MODE;
        activity.getClass();
        ImagePicker picker = new ImagePicker(context);
        picker.setImages(arrayList);
        picker.maxCount = 100;
        picker.callback = new ConfigHolder(activity, 16, callback);
        picker.start();
    }

    @Override
    public final void onActivityResult(Object object) {
        Uri uri = (Uri) object;
        int n = UserInfoActivity.DEFAULT_MODE;
        activity.getClass();
        // A null Uri means nothing was picked, so no picker is started.
        if (uri == null) return;
        // Wraps the single Uri in a mutable list, the same form that onPickImages passes to
        // setImages.
        ArrayList arrayList = new ArrayList(Collections.unmodifiableList(new ArrayList(Collections.singletonList(uri))));
        UserInfoActivity userInfoActivity = activity;
        // A new callback for the same activity goes into the ConfigHolder, in place of the
        // DeviceInfo2 used by onPickImages.
        AvatarPickCallback callback = new AvatarPickCallback(userInfoActivity);

        UserInfoActivity userActivity3 = activity;
        ImagePicker imagePicker = new ImagePicker(userActivity3);
        imagePicker.setImages(arrayList);
        imagePicker.maxCount = 100;
        imagePicker.callback = new ConfigHolder(activity, 16, callback);
        imagePicker.start();
    }

    @Override
    public final void onPair(String string, String string2) {
        int i = UserInfoActivity.DEFAULT_MODE;
        activity.getClass();
        // string2 is used unless e_2.L(string2) holds. The chosen value is then checked again with
        // e_2.L, and if that holds, no log entry is written and no upload happens.
        if (!e_2.L(string2)) {
            string = string2;
        }
        if (e_2.L(string)) return;
        String str = DebugLog.format("choose path = ", string);
        UserInfoActivity userActivity = activity;
        FeatureLogger.logInfo(userActivity.tag, str);
        activity.uploadAvatar(string);
    }
}
