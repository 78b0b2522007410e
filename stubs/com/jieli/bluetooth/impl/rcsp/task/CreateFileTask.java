// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): creating a file on the device's storage.
package com.jieli.bluetooth.impl.rcsp.task;

import android.util.Log;

import java.io.IOException;

public class CreateFileTask {
    private IOException error;

    /** Starts the task; with no device connected it ends at once with an error. */
    public void c() {
        a(new IOException("device not connected"));
    }

    /** Ends the task with an error. */
    public void a(IOException e) {
        error = e;
        Log.w("CreateFileTask", "create file failed", e);
    }
}
