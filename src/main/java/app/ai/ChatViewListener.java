package app.ai;

import android.net.Uri;

import com.google.gson.internal.AiImageUnderstandingBinding;

import app.viewmodel2.RecordCallback;

/**
 * View events: clearing, history display, messages, and a picked image with its path.
 */
public interface ChatViewListener {

    void onClear();

    void onHistory(AiImageUnderstandingBinding binding);

    void onMessage(RecordCallback recordCallback);

    void onImageSelected(Uri uri, String imgPath);
}
