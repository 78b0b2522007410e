package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;

/** Accepts the app's feature log files (plain files named ...FeatureAILog.txt). */
public final class d_2 implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith("FeatureAILog.txt");
    }
}
