/*
 * Relays lyric-read callbacks through CbBasicHelper: each LrcReadObserver method wraps its
 * argument in an event object and passes it to postCbEvent, while the two static helpers call a
 * given observer directly with no event wrapping.
 */
package com.jieli.filebrowse.callback;

import android.os.Handler;

import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.filebrowse.interfaces.lrc.LrcReadObserver;

import events.LrcFailedEvent;

import app.callback2.LrcObserverPermissionCallback;

import x5.ApiConverterFactory;

public class LrcReadObserverCbManager extends CbBasicHelper<LrcReadObserver> implements LrcReadObserver {
    public LrcReadObserverCbManager(Handler handler) {
        super(handler);
    }

    @Override
    public void onLrcReadFailed(int status) {
        postCbEvent(new LrcFailedEvent(status, 2));
    }

    @Override
    public void onLrcReadStart() {
        postCbEvent(new ApiConverterFactory(18));
    }

    @Override
    public void onLrcReadStop(String srtContent) {
        postCbEvent(new LrcObserverPermissionCallback(srtContent));
    }

    /**
     * Calls the observer at once on the calling thread, bypassing postCbEvent.
     */
    public static void notifyLrcReadFailed(int i, LrcReadObserver lrcReadObserver) {
        lrcReadObserver.onLrcReadFailed(i);
    }

    public static void notifyLrcReadStop(String str, LrcReadObserver lrcReadObserver) {
        lrcReadObserver.onLrcReadStop(str);
    }
}
