package app.task;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.Map;

/** Date formatters by pattern, one map per thread (SimpleDateFormat is not thread-safe). */
public final class DateFormatHolder {
    public static final ThreadLocal<Map<String, DateFormat>> FORMATS = ThreadLocal.withInitial(HashMap::new);

    private DateFormatHolder() {
    }
}
