package android.support.v4.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.selviro.ai.service.AudioRecordService;

import app.ai.AiChatCallModel;
import app.ai.ChatCallModelImpl;
import services.RecordBinder;
import telemetry.TaggedCallback;

/**
 * Connection to the recording service of a chat call model (b): kind 2 for ChatCallModelImpl,
 * kind 3 for AiChatCallModel. Binding hands the model the service (and, for kind 2, gives the
 * service its listener); losing it clears both.
 */
public final class h_2 implements ServiceConnection {
    public final int kind;
    public final Object b;

    public h_2(int kind, Object model) {
        this.kind = kind;
        this.b = model;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        AudioRecordService service = ((RecordBinder) binder).service;
        if (kind == 2) {
            ((ChatCallModelImpl) b).audioService = service;
            ((ChatCallModelImpl) b).serviceBound = true;
            // The recorder's audio and state reach the call's recognition through this connection.
            service.muteListener = new TaggedCallback(16, this);
        } else {
            ((AiChatCallModel) b).audioService = service;
            ((AiChatCallModel) b).serviceBound = true;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (kind == 2) {
            ((ChatCallModelImpl) b).audioService = null;
            ((ChatCallModelImpl) b).serviceBound = false;
        } else {
            ((AiChatCallModel) b).audioService = null;
            ((AiChatCallModel) b).serviceBound = false;
        }
    }
}
