/*
 * Handles the reply to an image-generation request made by AiDrawModelImpl.chat. A failed call, an
 * unsuccessful response, a missing body, an empty data list or an empty URL clears the owner's
 * busy flag and stops. Otherwise the first image URL, the sid and the "/images/ai/" folder go to a
 * TaskRunnable2 started on a new thread, together with a TaggedCallback that wraps this object.
 */
package app.ai;

import android.text.TextUtils;

import com.selviro.ai.data.response.GptDrawResponse;

import java.util.List;

import telemetry.TaggedCallback;
import app.core.TaskRunnable2;
import app.audio.FeatureLogger;

public final class DrawImageCallback implements ve.g_2 {

    public final AiDrawModelImpl owner;
    public final String sid;
    public final String prompt;

    public DrawImageCallback(AiDrawModelImpl aiDrawModelImpl, String sid, String prompt) {
        this.owner = aiDrawModelImpl;
        this.sid = sid;
        this.prompt = prompt;
    }

    @Override // ve.g_2
    public final void r(ve.d_2 call, Throwable throwable) {
        FeatureLogger.logError("AIDrawModelImplGpt", "Chat onFailure result " + throwable.getMessage());
        this.owner.busy = false;
    }

    @Override // ve.g_2
    public final void A(ve.d_2 call, ve.q0_2 response) {
        AiDrawModelImpl aIDrawModelImpl = this.owner;
        if (!response.a()) {
            aIDrawModelImpl.busy = false;
            return;
        }
        GptDrawResponse gptDrawResponse = (GptDrawResponse) response.b;
        if (gptDrawResponse == null) {
            aIDrawModelImpl.busy = false;
            return;
        }
        List<GptDrawResponse.DataBean> data = gptDrawResponse.getData();
        if (data == null || data.isEmpty()) {
            aIDrawModelImpl.busy = false;
            return;
        }
        // Only the first returned image is used; any further entries are ignored.
        String url = data.get(0).getUrl();
        if (TextUtils.isEmpty(url)) {
            aIDrawModelImpl.busy = false;
            return;
        }
        String date = this.sid;
        TaggedCallback taggedCallback = new TaggedCallback(17, this);
        new Thread(new TaskRunnable2(date, "/images/ai/", taggedCallback, url, 8)).start();
    }
}
