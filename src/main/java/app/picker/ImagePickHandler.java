package app.picker;

import android.content.Context;

import java.util.ArrayList;

import app.device.DeviceInfo2;

/** Takes images the user picked (Uris) for processing; results go to callback. */
public interface ImagePickHandler {
    void onPickImages(Context context, ArrayList images, DeviceInfo2 callback);
}
