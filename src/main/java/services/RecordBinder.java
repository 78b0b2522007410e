package services;

import android.os.Binder;

import com.selviro.ai.service.AudioRecordService;

/** Binder of the recording service: bound clients reach the service through it. */
public final class RecordBinder extends Binder {
    public final AudioRecordService service;

    public RecordBinder(AudioRecordService service) {
        this.service = service;
    }
}
