/*
 * Copies the whole input stream into the file stream with android.os.FileUtils.copy, which needs
 * API 29 or later; neither stream is closed here.
 */
package app.audio;

import android.os.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class StreamCopyUtil {
    public static void copy(InputStream inputStream, FileOutputStream fileOutputStream) throws IOException {
        FileUtils.copy(inputStream, fileOutputStream);
    }
}
