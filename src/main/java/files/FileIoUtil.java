package files;

import java.io.File;

/** File helpers of the log screens. */
public final class FileIoUtil {
    private FileIoUtil() {
    }

    /** Deletes the file at path; true when it is gone afterwards. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.delete() || !file.exists();
    }
}
