/*
 * Backs the image-understanding screen. onPositive resets the conversation in a fixed order: LLM
 * history is cleared if an LLM exists, items are cleared, listLive is created if needed and given
 * an empty list, then ASR UI, session and playback are stopped. onChanged submits each new list to
 * chatAdapter and posts ttsCallback 100 ms later. openImage opens ImageBrowseActivity for items of
 * type 1 that have a file path.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.lifecycle.c0_2;

import com.google.android.material.textfield.e_2;
import com.iflytek.sparkchain.core.LLM;
import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.ImageBrowseActivity;

import dialog.DialogActionListener;

import app.viewmodel2.ImageChatViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ImageUnderstandingCallback implements DialogActionListener, Observer {
    public final AIImageUnderstandingActivity activity;

    public ImageUnderstandingCallback(AIImageUnderstandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositive() {
        AIImageUnderstandingActivity activity = this.activity;
        ImageChatViewModel chatViewModel = activity.session;
        LLM llm = chatViewModel.llmHolder.llm;
        // llm is null-checked; when it is null, only the local list and session state are reset.
        if (llm != null) {
            llm.clearHistory();
        }
        chatViewModel.items.clear();
        if (chatViewModel.listLive == null) {
            // listLive is created on demand, so the empty list can be published even if nothing
            // created it earlier.
            chatViewModel.listLive = new c0_2();
        }
        chatViewModel.listLive.setOrPostValue(new ArrayList());
        activity.stopASRUI();
        activity.session.stopSession();
        activity.session.stopPlayback(null);
    }

    @Override
    public final void onDismiss2() {
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        AIImageUnderstandingActivity activity = this.activity;
        activity.chatAdapter.submitList(list);
        activity.mainHandler.postDelayed(activity.ttsCallback, 100L);
    }

    public final void openImage(AIChatImageUnderstandingListItem item) {
        // Items of other types are ignored, and so are type-1 items whose path is rejected by L.
        // The path becomes a file Uri via Uri.fromFile and is passed as the "uri" extra.
        if (item.getType() == 1) {
            String path = item.getFilePath();
            if (e_2.L(path)) {
                return;
            }
            Uri uri = Uri.fromFile(new File(path));
            AIImageUnderstandingActivity activity = this.activity;
            Intent intent = new Intent(activity, ImageBrowseActivity.class);
            intent.putExtra("uri", uri);
            activity.startActivity(intent);
        }
    }
}
