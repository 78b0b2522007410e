/*
 * Gathers static helpers for an Android app: locale switching saved to shared preferences,
 * log-message formatting with stack traces, clock and duration text, recursive zipping, ZXing
 * barcode decoding, JSON parsing with a fallback reader, and hex encoding. The class is abstract
 * and declares two callbacks, onError and onMessage, for subclasses, but its static helpers need
 * no instance. applyLocale delegates to setAppLocale, which writes the chosen locale to
 * ActivityContextHelper.prefs, creating it on first use, before it updates the resources. logError
 * and logWarning both build their text through formatErrorMessage. zipFiles owns a single
 * ZipOutputStream and drives the recursive addFileToZip through it.
 */
package app.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bumptech.glide.manager.r_2;
import com.google.android.material.textfield.e_2;
import com.google.gson.internal.d_2;

import app.core2.ObjectHolder;
import app.permission.PermissionMediaHelper;
import util.StringUtil2;
import app.util.ActivityContextHelper;
import tasklog.LogEntry;
import tasklog.LogMeta;
import tasklog.LogRegistry;
import json.JsonParser;
import json.JsonResult;
import json.JsonSource;
import language.LocaleTypes;
import text.charset.JsonStreamReader;
import text.charset.JsonStringReader;
import text.StringMatching;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class CommonUtils {
    /**
     * Starts as null and is not assigned anywhere in this class.
     */
    public static ObjectHolder currentConfig = null;
    public static final ObjectHolder defaultConfig =new ObjectHolder(null, null, null, 13, 0);
    public static final r_2 nullTracker=new r_2((StringUtil2) null);
    /**
     * Chinese user-facing error texts held in a plain array, so callers reach a message by its
     * integer index.
     */
    public static final String[] errorMessages = new String[]{
            "",
            "没有检查到网络",
            "获取结果超时",
            "网络连接发生异常",
            "未设置有效权限",
            "无法解析的结果",
            "无法连接服务,请检查网络",
            "无效的参数",
            "发生未知错误",
            "启动录音失败",
            "没有匹配的结果",
            "您好像没有说话哦",
            "无法支持的编码格式",
            "无有效的文本信息",
            "无法读写文件",
            "播放音频错误",
            "内存不足",
            "文本过长",
            "用户校验失败",
            "网络繁忙，请稍候",
            "上传数据格式不正确",
            "未找到有效的语法文件",
            "无法找到本地资源",
            "无效的用户名",
            "密码错误",
            "未经授权的语音应用",
            "系统未安装浏览器，请安装后再查看",
            "引擎繁忙，请稍候",
            "引擎初始化失败",
            "组件未安装",
            "本地引擎错误",
            "脚本运行错误",
            "无效的授权",
            "您好像没有传图片哦",
            "您的图片中未检测到内容",
            "无语音或音量太小",
            "信噪比低或有效语音过短",
            "非试卷数据",
            "试卷内容有误",
            "录音格式有误",
            "其他评测数据异常",
            "试卷格式有误",
            "存在未登录词",
            "未检测到人脸 ",
            "人脸向左偏 ",
            "人脸向右偏 ",
            "人脸顺时针旋转",
            "人脸逆时针旋转",
            "图片尺寸错误",
            "图片光照异常",
            "人脸被遮挡",
            "非法模型数据",
            "输入数据类型非法",
            "输入的数据不完整",
            "输入的数据过多",
            "内核异常",
            "rgn超过最大支持次数9",
            "音频波形发生截幅",
            "太多噪音",
            "声音太小",
            "没检测到音频",
            "音频太短",
            "音频内容与给定文本不一致",
            "音频长度达不到自由说的要求",
            "模型数据不存在",
            "模型数据正在生成",
            "模型或记录已存在",
            "指定的组不存在",
            "空组",
            "组内没有该用户",
            "达到数量上限",
            "不合法的用户ID"
    };
	public static final String[] errorLabels = new String[]{"错误码", "发生未知错误"};

    public CommonUtils() {
    }

    /**
     * The mode argument is ignored, so this constructor behaves exactly like the no-argument one.
     */
    public CommonUtils(int mode) {
    }

    public static final void logDebug(LogEntry entry, LogMeta meta, String label) {
        Logger logger = LogRegistry.logger;
        String tag = meta.tag;
        Object[] args = new Object[]{label};
        // Left-aligns the label in a 22-character field, so "start" is followed by 17 spaces and
        // the messages line up in columns; a longer label is not cut.
        String paddedLabel = String.format("%-22s", Arrays.copyOf(args, args.length));
        // Logged at FINE, so the line only appears when the logger's level lets FINE through.
        logger.fine(tag + " " + paddedLabel + ": " + entry.message);
    }
    public static void applyLocale(Context context, int localeId, int fallbackId) {
        // localeId wins over fallbackId; when both are negative, the JVM default locale is applied
        // but, unlike the other two paths, it is not saved to preferences.
        Reference<Context> contextRef = new WeakReference<>(context);
        if(localeId >= 0) {
            setAppLocale((Context)contextRef.get(), LocaleTypes.toLocale(localeId));
        } else if (fallbackId >= 0) {
            setAppLocale((Context)contextRef.get(), LocaleTypes.toLocale(fallbackId));
        } else {
            context=(Context)contextRef.get();
            Resources resources = context.getResources();
            Configuration localeConfig = resources.getConfiguration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Locale defaultLocale = Locale.getDefault();
            localeConfig.setLocale(defaultLocale);

            context.createConfigurationContext(localeConfig);
            // This in-place update is what changes the resources of this context;
            // createConfigurationContext returns a separate context that is not kept.
            resources.updateConfiguration(localeConfig, displayMetrics);
        }
    }
    public static boolean equalsNullSafe(String str1, String str2) {
        // The reference check makes two nulls equal; past it, a single null gives false.
        if (str1 == str2) {
            return true;
        } else if (str1!= null && str2!= null) {
            // Comparing lengths first is only a shortcut, because equals gives the same answer.
            return str1.length()!= str2.length()? false : str1.equals(str2);
        } else {
            return false;
        }
    }

    public static String formatErrorMessage(String message, Throwable throwable) {
        String details = null;
        if (throwable != null){
            // Walks the whole cause chain, so an UnknownHostException wrapped at any depth
            // replaces the full stack trace with a short no-network note.
            for (Throwable cause = throwable;cause != null;cause=cause.getCause()){
                if (cause instanceof UnknownHostException){
                    details="UnknownHostException (no network)";
                    break;
                }
            }
            if (details==null){
                details=Log.getStackTraceString(throwable).trim().replace("\t", "    ");
            }
        }
        // With no throwable, details stays null and the message is returned unchanged.
        if (!TextUtils.isEmpty(details)){
            // String.valueOf turns a null message into "null" instead of failing.
            String prefix=String.valueOf(message);
            String indented=details.replace("\n", "\n  ");
            StringBuilder builder=new StringBuilder(StringUtil2.capacityFor(indented, prefix.length()+4));
            // Each detail line is indented two spaces, so "Load failed" with details "A\nB"
            // becomes "Load failed\n  A\n  B\n".
            builder.append(prefix).append("\n  ").append(indented).append('\n');
            message=builder.toString();
        }
        return message;
    }

    public static final boolean isFlacFile(String fileName) {
        Locale defaultLocale = Locale.getDefault();
        String lowerCase = fileName.toLowerCase(defaultLocale);
        return StringMatching.endsWith(lowerCase, ".flac");
    }

	   public static final boolean isRtmpUrl(String url) {
        Locale defaultLocale = Locale.getDefault();
        String lowerCase = url.toLowerCase(defaultLocale);
        return StringMatching.startsWith(lowerCase, "rtmp://", false);
    }

    public static String formatHms(long duration) {
        // Hours are not wrapped at 24: 3,723,000 ms gives 1, 2 and 3, which prints "01:02:03", and
        // 100 hours prints "100:00:00".
        Object[] parts = new Object[]{duration / 1000 / 3600, duration / 1000 % 3600 / 60, duration / 1000 % 60};
        String formatted = String.format("%02d:%02d:%02d", Arrays.copyOf(parts, parts.length));
        return formatted;
    }
    public static String formatMs(long ms) {
        // Minutes are not carried into hours, so 125,000 ms gives "02:05" and 3,600,000 ms gives
        // "60:00".
        Object[] parts = new Object[]{ms / 1000 / 60, ms / 1000 % 60};
        String formatted = String.format("%02d:%02d", Arrays.copyOf(parts, parts.length));
        return formatted;
    }
    public static void logError( String tag,
                         String message,  Throwable throwable) {
        Log.e(tag, formatErrorMessage(message, throwable));
    }

    /** Decodes a barcode in source with reader (its hints already set); null when none is found. */
    public static com.google.zxing.Result decodeBarcode(com.google.zxing.MultiFormatReader reader, com.google.zxing.LuminanceSource source) {
        try {
            // HybridBinarizer turns the luminance data into a black-and-white bitmap;
            // decodeWithState reuses the hints already set on the reader instead of resetting
            // them.
            return reader.decodeWithState(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source)));
        } catch (com.google.zxing.NotFoundException e) {
            return null;
        }
    }

    public static String formatDateTime(long millis) {
        // A new SimpleDateFormat is made on each call because that class keeps mutable state and
        // must not be shared between threads; it uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(  "yyyy-MM-dd HH:mm:ss",Locale.getDefault());
        return sdf.format(new Date(millis));
    }

    public static String formatDateWithPattern(long millis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(new Date(millis));
    }
    public static void logWarning(String tag, String msg, Exception exc) {
        Log.w(tag, formatErrorMessage(msg, exc));
    }
    public static final Object[] newObjectArray(int size) {
        // Zero gives an empty array; only negative sizes are rejected.
        if (size >= 0) {
            return new Object[size];
        }     else {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }
    }
    public static long unboxOrZero(Long value) {
        return value != null ? value.longValue() : 0L;
    }
    public static final void fillNulls(int fromIndex, int toIndex, Object[] array) {
        // Clears the half-open range: (2, 5) nulls indices 2, 3 and 4, and from >= to does
        // nothing.
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }
    public static void setAppLocale(Context context, Locale locale) {
        // Stored as language and country joined by "$", so Locale("zh", "CN") is saved as "zh$CN".
        String localeStr = locale.getLanguage() + "$" + locale.getCountry();
        if(ActivityContextHelper.prefs==null) {
            // Mode 0 is Context.MODE_PRIVATE; the preferences are opened once and then cached in
            // the shared static field.
            ActivityContextHelper.prefs = context.getSharedPreferences("PictureSpUtils", 0);
        }
        // apply() writes in the background, so the value may not be on disk yet when this method
        // returns.
        ActivityContextHelper.prefs.edit().putString("KEY_LOCALE", localeStr).apply();
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // Resources are reconfigured only when language or country actually differs, which avoids
        // needless configuration updates.
        if (!equalsNullSafe(config.locale.getLanguage(), locale.getLanguage())
                || !equalsNullSafe(config.locale.getCountry(), locale.getCountry())) {
            DisplayMetrics dm = resources.getDisplayMetrics();
            config.setLocale(locale);
            context.createConfigurationContext(config);
            resources.updateConfiguration(config, dm);
        }
    }

    public static final String formatMillisAsClock(int millis) {
        int minutes = millis / 60000;
        // Whole minutes are split off first and the remaining milliseconds become fractional
        // seconds.
        float extraSeconds = (float) (millis % 60000) / 1000;
        if (Float.isNaN(extraSeconds)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        long seconds = Math.round(extraSeconds);
        // Rounding can reach 60: 59,600 ms gives 0 minutes and 59.6 seconds, which round to 60 and
        // carry over to print "01:00".
        if (seconds >= 60) {
            minutes++;
            seconds -= 60;
        }
        StringBuilder builder = new StringBuilder();
        if (minutes < 10) {
            builder.append("0");
        }
        builder.append(minutes);
        builder.append(":");
        if (seconds < 10) {
            builder.append("0");
        }
        builder.append(seconds);
        String timeString = builder.toString();
        return timeString;
    }

    public static final int getResourceIdByName(Context context, String resourceName, String resourceType) {
        Resources resources;
        Context appContextCheck = context.getApplicationContext();
        // The package name and the Resources both come from the application context, so the lookup
        // runs against the app's own package; getIdentifier returns 0 when no match exists.
        String packageName = appContextCheck.getPackageName();
        Context appContext = context.getApplicationContext();
        resources = appContext.getResources();

        int resourceId = resources.getIdentifier(resourceName, resourceType, packageName);
        return resourceId;
    }
    public static boolean zipFiles(ArrayList<File> files, File dest) throws IOException {
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(dest));
            for (File file : files) {
                // Top-level files get an empty parent, so entry names start at each file's own
                // name.
                if (!addFileToZip(file, "", zos)) {
                    return false;
                }
            }
            return true;
        } finally {
            if (zos != null) {
                zos.finish();
                zos.close();
            }
        }
    }
    public static boolean addFileToZip(File file, String parentDir, ZipOutputStream zos) throws IOException {
        BufferedInputStream bis = null;
        // A null or whitespace-only parent gets no separator prefix
        boolean blankParent = true;
        if (parentDir != null) {
            for (int index = 0; index < parentDir.length(); index++) {
                if (!Character.isWhitespace(parentDir.charAt(index))) {
                    blankParent = false;
                    break;
                }
            }
        }
        // A non-blank parent "docs" and file "a.txt" give the entry name "docs" + File.separator +
        // "a.txt".
        String parentPath = StringUtil2.newBuilder(parentDir)
                .append(blankParent ? "" : File.separator)
                .append(file.getName())
                .toString();
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length <= 0) {
                // An empty directory (or one whose listing failed and gave null) still gets its
                // own entry ending in "/", so it survives in the archive; a non-empty directory
                // gets no entry of its own, only its children.
                ZipEntry entry = new ZipEntry(parentPath + "/");
                entry.setComment(null);
                zos.putNextEntry(entry);
                zos.closeEntry();
            } else {
                for (File f : files) {
                    if (!addFileToZip(f, parentPath, zos)) {
                        return false;
                    }
                }
            }
        } else {
            try {
                bis = new BufferedInputStream(new FileInputStream(file));
                ZipEntry entry = new ZipEntry(parentPath);
                entry.setComment(null);
                zos.putNextEntry(entry);
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[8192];
                while (true) {
                    int length = bis.read(buffer, 0, buffer.length);
                    if (length == -1) {
                        break;
                    }
                    zos.write(buffer, 0, length);
                }
                zos.closeEntry();
            } finally {
                // The input stream is closed on both success and failure; the zip stream stays
                // open for the caller to use.
                if (bis != null) {
                    bis.close();
                }
            }
        }
        return true;
    }
    /**
     * Despite the name, this does not swallow failures. With no cause, a close failure propagates.
     * With a cause, the close failure is handed to e_2.addSuppressed together with that cause. Anything thrown
     * is rethrown unwrapped.
     */
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        e_2.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's check
            // that this path ends.
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Callback for subclasses; no code in this class calls it.
     */
    public abstract void onError( Throwable throwable);

    /**
     * Callback for subclasses; no code in this class calls it.
     */
    public abstract void onMessage(final PermissionMediaHelper message);

    // Tries the stream reader first and falls back to the string reader
    public static JsonResult parseJsonWithFallback(JsonParser parser, JsonSource source) {
        JsonResult result = null;
        try {
            // Any exception is discarded here, and a null result also sends control on to the
            // string-based reader.
            result = parser.parse(new d_2(new JsonStreamReader(source)));
        } catch (Exception ignored) {
        }
        // When both attempts fail, null is returned and the causes are lost.
        if (result == null) {
            try {
                result = parser.parse(new d_2(new JsonStringReader(source)));
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    public static final String formatDurationNanos(long duration) {
        String value;
        // Integer division truncates toward zero, so subtracting half a unit for negatives and
        // adding it for positives rounds away from zero: -1,500,000 gives -2 ms and 1,500,000
        // gives 2 ms.
        if(duration<=-999500000L){
            value = (duration - 500000000) / 1000000000 + " s ";
        } else if (duration<=-999500L){
            value = (duration - 500000) / 1000000 + " ms";
        } else if (duration <= 0) {
            value = (duration - 500) / 1000 + " µs";
        } else if (duration < 999500) {
            value = (duration + 500) / 1000 + " µs";
        } else if (duration < 999500000) {
            value = (duration + 500000) / 1000000 + " ms";
        } else {
            value = (duration + 500000000) / 1000000000 + " s ";
        }
        Object[] args = new Object[]{value};
        // Right-aligns in at least six characters, so "2 ms" becomes "  2 ms".
        String text = String.format("%6s", Arrays.copyOf(args, args.length));
        return text;
    }
    public static String toHexString( byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            Object[] args = new Object[]{b};
            // Formatter adds 256 to a negative Byte for %X, so -1 prints "FF"; each byte always
            // gives two uppercase digits, and an empty array gives "".
            String hex = String.format("%02X", Arrays.copyOf(args, args.length));
            builder.append(hex);
        }
        String hexString = builder.toString();
        return hexString;
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime; T is inferred as an
        // unchecked type at the call site, which lets checked exceptions pass through without a
        // throws clause.
        throw (T) thrown;
    }
}
