package com.galvozo.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** File helpers of the firmware update. */
public class FileUtils {
    /** The whole file; IOException when it is missing or unreadable. */
    public static byte[] readFile(String path) throws IOException {
        if (path == null) throw new IOException("no file");
        return Files.readAllBytes(new File(path).toPath());
    }
}
