/*
 * Each level method writes to Logcat with the tag prefixed by "FeatureAILog " and then passes a
 * timestamped copy of the line to writeToFile. writeToFile picks a file for the current day under
 * the app's external files log folder, creates the folder and file if needed, and hands the write
 * to a single-thread executor. If creation fails, the line is dropped and an error goes to Logcat.
 * The folder path and the date formatter are cached in static fields on first use.
 */
package app.audio;

import com.selviro.lib.util.LogUtil;
import android.content.Context;
import android.util.Log;

import app.work.ToastHelper;

import com.google.android.material.textfield.e_2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import time.TimeFormatter;

public abstract class FeatureLogger {
    public static String logDirPath;
    public static SimpleDateFormat dateFormat;
    /**
     * One worker thread, so queued writes run one at a time in the order submitted.
     */
    public static final ExecutorService writer = Executors.newSingleThreadExecutor();

    public static void logDebug(String tag, String message) {
        String fullTag = "FeatureAILog " + tag;
        Log.d(fullTag, message);
        // The file line has the form "<time> FeatureAILog <tag>: <message>", with the time given
        // to the millisecond.
        writeToFile(TimeFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS") + " " + fullTag + ": " + message);
    }

    public static void logError(String tag, String message) {
        String fullTag = "FeatureAILog " + tag;
        Log.e(fullTag, message);
        writeToFile(TimeFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS") + " " + fullTag + ": " + message);
    }

    public static void logWarning(String tag, String message) {
        String fullTag = "FeatureAILog " + tag;
        Log.w(fullTag, message);
        writeToFile(TimeFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS") + " " + fullTag + ": " + message);
    }

    public static void logInfo(String tag, String message) {
        String fullTag = "FeatureAILog " + tag;
        Log.i(fullTag, message);
        writeToFile(TimeFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS") + " " + fullTag + ": " + message);
    }

    public static String getLogFilePrefix(Date date) {
        String dateString;
        // SimpleDateFormat is not thread-safe, so it is created and used only under the class
        // lock.
        synchronized (FeatureLogger.class) {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss.SSS ", Locale.getDefault());
            }
            // The first ten characters are the year, month and day joined by underscores, so every
            // entry of one day shares a file name; the time part is cut off.
            dateString = dateFormat.format(date).substring(0, 10);
        }
        // The result is the folder, "YS_APP_", the date and a trailing underscore; writeToFile
        // appends the rest of the name.
        return getLogDir() + "YS_APP_" + dateString + "_";
    }

    public static String getLogDir() {
        // Once logDirPath is set by the branch below, the cached value is returned; without an
        // application context the current value is returned unchanged.
        if (e_2.L(logDirPath)) {
            Context context = ToastHelper.appContext;
            if (context == null) {
                return logDirPath;
            }
            // getExternalFilesDir(null) is the app-specific external folder; the trailing
            // separator lets file names be appended directly.
            String logDir = context.getExternalFilesDir(null) + File.separator + "log" + File.separator;
            logDirPath = logDir;
        }
        return logDirPath;
    }

    /**
     * Returns an empty list when the folder path fails the check or the folder does not exist;
     * otherwise it returns the entries the d_2 filter accepts, in listFiles order.
     */
    public static ArrayList listLogFiles() {
        final String logDir = getLogDir();
        if (e_2.L(logDir)) {
            return new ArrayList();
        }
        File logDirFile = new File(logDir);
        if (!logDirFile.exists()) {
            return new ArrayList();
        }
        File[] files = logDirFile.listFiles(new com.blankj.utilcode.util.d_2());
        ArrayList fileList = new ArrayList();
        Collections.addAll(fileList, files);
        return fileList;
    }

    public static void writeToFile(String message) {
        // The name is computed on every call, so a line written after midnight goes to the next
        // day's file.
        String fileName = getLogFilePrefix(new Date()) + "FeatureAILog.txt";
        File file = new File(fileName);
        final String logTag = "LogUtil";
        boolean ready;
        if (file.exists()) {
            // An existing path counts only if it is a regular file, not a folder.
            ready = file.isFile();
        } else {
            File logDir = file.getParentFile();
            // mkdirs is tried only when the folder is missing; if it fails, the line is dropped.
            if (logDir != null && !logDir.exists() && !logDir.mkdirs()) {
                Log.e(logTag, "createOrExistsFile: mkdirs failed for " + logDir.getAbsolutePath());
                ready = false;
            } else {
                try {
                    // createNewFile returns false if the file appeared after the exists check,
                    // which also drops this line.
                    ready = file.createNewFile();
                } catch (IOException e) {
                    Log.e(logTag, "createOrExistsFile: " + e.getMessage());
                    ready = false;
                }
            }
        }
        if (!ready) {
            Log.e(logTag, "create " + fileName + " failed!");
            return;
        }
        // Only the write runs on the writer thread; the file checks above run on the caller's
        // thread.
        com.jieli.bluetooth.tool.handler.a_2 task = new com.jieli.bluetooth.tool.handler.a_2(fileName, 20, message);
        writer.execute(task);
    }
}
