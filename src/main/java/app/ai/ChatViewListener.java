/*
 * Callbacks from a chat view: clearing, opening history, sending a message, and picking an image
 * with its path.
 */
package app.ai;

import android.net.Uri;

import com.google.gson.internal.d_2;

import app.viewmodel2.RecordCallback;

public interface ChatViewListener {

    void onClear();

    void onHistory(d_2 binding);

    void onMessage(RecordCallback recordCallback);

    void onImageSelected(Uri uri, String imgPath);
}
