/*
 * Background work that posts a DelayedTask to the main thread's looper and reports success at
 * once, without waiting for that task to run.
 */
package com.garnelix.audio.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.DelayedTask;

public class WhiteNoisePlayViewModel$StopMusicWorker extends Worker {

    public WhiteNoisePlayViewModel$StopMusicWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // The main-looper Handler runs the task on the UI thread rather than on the worker thread.
        new Handler(Looper.getMainLooper()).post(new DelayedTask(3));
        return new ListenableWorker.Result.Success(Data.EMPTY);
    }
}
