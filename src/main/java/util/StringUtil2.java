package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;

/** Static string, inflate and failure helpers shared by the app's merged classes. */
public final class StringUtil2 {
    private StringUtil2() {
    }

    public static String format(String label, Object value) {
        return label + value;
    }

    public static StringBuilder format(String label, Object value, String next) {
        return new StringBuilder().append(label).append(value).append(next);
    }

    public static String concat(String label, Object value) {
        return label + value;
    }

    public static String concatText(String text, String more) {
        return text.concat(more);
    }

    public static StringBuilder appendLabeled(String l1, Object v1, String l2, Object v2, String l3) {
        return new StringBuilder().append(l1).append(v1).append(l2).append(v2).append(l3);
    }

    public static StringBuilder join(String l1, Object v1, String l2, Object v2, String l3) {
        return appendLabeled(l1, v1, l2, v2, l3);
    }

    public static String join(String a, Object b, String c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }

    public static void appendAll(StringBuilder builder, Object a, String b, Object c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String appendAndBuild(StringBuilder builder, Object a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String finish(StringBuilder builder, Object a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static StringBuilder newBuilder(Object start) {
        return new StringBuilder(String.valueOf(start));
    }

    /** Capacity for a builder holding text plus extra fixed characters. */
    public static int capacityFor(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Tells an observer that its source changed; a null observer is skipped. */
    public static void notifyChanged(Observer<Object> observer) {
        if (observer != null) {
            observer.onChanged(null);
        }
    }

    /** Runs a payload callback when there is one. */
    public static void handleCallback(Object callback) {
        if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }

    /** Re-publishes a live value so that its observers refresh. */
    @SuppressWarnings("unchecked")
    public static void update(Object value) {
        if (value instanceof MutableLiveData) {
            MutableLiveData<Object> data = (MutableLiveData<Object>) value;
            data.postValue(data.getValue());
        }
    }

    public static JsonElement parse(Object json) {
        return JsonParser.parseString(String.valueOf(json));
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("value must not be null");
        }
    }

    public static void validateState(int state, String name) {
        if (state < 0) {
            throw new IllegalArgumentException(name + " must not be negative: " + state);
        }
    }

    public static void raise(Object reason) {
        throw new JsonIOException(String.valueOf(reason));
    }

    public static void requireType(Object value) {
        throw new IllegalStateException("Unexpected type: " + value);
    }

    public static void fail(Object holder) {
        throw new IllegalStateException("Not completed: " + holder);
    }
}
