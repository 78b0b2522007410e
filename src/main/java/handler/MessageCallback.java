package handler;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

/** Handles messages posted to a main-thread handler; kind 1: message 1 recycles the resource it carries. */
public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public MessageCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((Resource) message.obj).recycle();
            return true;
        }
        return false;
    }
}
