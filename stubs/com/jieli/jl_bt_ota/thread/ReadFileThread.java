// Stand-in for the JieLi OTA SDK (earbud device SDK, not served by Maven Central): reads a firmware file and hands its bytes to a callback.
package com.jieli.jl_bt_ota.thread;

import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ReadFileThread extends Thread {
    /** Error code of an unreadable file. */
    public static final int ERR_READ_FILE = 0x4001;
    private final String path;
    private final IActionCallback<byte[]> callback;

    public ReadFileThread(String path, IActionCallback<byte[]> callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            b(this, Files.readAllBytes(Paths.get(path)));
        } catch (IOException e) {
            a(this, new BaseError(ERR_READ_FILE, "read " + path + " failed: " + e.getMessage()));
        }
    }

    public static void b(ReadFileThread thread, byte[] data) {
        if (thread.callback != null) thread.callback.onSuccess(data);
    }

    public static void a(ReadFileThread thread, BaseError error) {
        if (thread.callback != null) thread.callback.onError(error);
    }
}
