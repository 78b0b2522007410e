package sorting;

import java.io.File;
import java.util.Comparator;

/** Orders files; kind 16 (log files) puts the most recently modified first, ties by name. */
public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        int byTime = Long.compare(b.lastModified(), a.lastModified());
        return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
    }
}
