package f8;

import com.bumptech.glide.manager.r_2;

/**
 * An asynchronous location request: complete once it has finished, with its result or failure;
 * prefs queues the listeners that wait for it (lock c, queue d) and P(task) tells them.
 */
public final class LocationTask {
    public final Object lock = new Object();
    public final r_2 prefs = new r_2((util.StringUtil2) null);
    public boolean complete;
    private Object result;
    private Exception failure;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && failure == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /** Finishes with result (which may be null when nothing is known). */
    public void setResult(Object value) {
        synchronized (lock) {
            result = value;
            complete = true;
        }
        prefs.notifyLocationListeners(this);
    }

    public void setException(Exception e) {
        synchronized (lock) {
            failure = e;
            complete = true;
        }
        prefs.notifyLocationListeners(this);
    }
}
