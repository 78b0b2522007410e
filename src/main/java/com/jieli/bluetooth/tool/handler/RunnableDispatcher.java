package com.jieli.bluetooth.tool.handler;

import android.content.Context;

import com.selviro.lib.util.LogUtil;

import java.io.File;

import app.ai.ResultCallback2;
import app.ai.RtAsrModelImpl;
import app.app.CommonUtils;
import app.constants.Constants;
import app.media.LanguageCodes;
import app.work.ToastHelper;

/**
 * Merged deferred task run on a recognition model's executor. Kinds 10 (regular model) and 11
 * (overseas model): the recording is finished, its PCM file is converted to an MP3 named by the
 * current time in the app's audio folder, and the callback gets the MP3 path, or null when the
 * conversion failed.
 */
public final class RunnableDispatcher implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public RunnableDispatcher(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        RtAsrModelImpl model = (RtAsrModelImpl) target;
        ResultCallback2 callback = (ResultCallback2) payload;
        String logTag = kind == 10 ? "RTASRModelImplIf" : "RTASRModelImplIfOversea";
        // Closed first, so the conversion reads the file only after recording writes stopped.
        model.closePcmOutputStream();
        Context context = ToastHelper.appContext;
        String pcmPath = context.getCacheDir() + File.separator + "temp_record_audio.pcm";
        String mp3Path = context.getFilesDir() + Constants.audioDir + CommonUtils.formatDateTime(System.currentTimeMillis()) + ".mp3";
        File file = new File(mp3Path);
        if (!file.exists()) {
            LogUtil.logDebug(logTag, "mkdirs result " + file.getParentFile().mkdirs());
        }
        callback.onResult(LanguageCodes.pcmToMp3(pcmPath, mp3Path, (short) 1) ? mp3Path : null);
    }
}
