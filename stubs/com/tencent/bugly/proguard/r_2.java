// Stand-in for the Bugly crash-report service's user-session reporter (the service itself isn't reached): it writes reports to the log.
package com.tencent.bugly.proguard;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the crash-report service's user-session reporter: it records session events by
 * type and hands them on, no earlier than its due time (b). Nothing leaves the device: a report is
 * written to the log.
 */
public final class r_2 {
    private final long dueTime;
    private final List<Integer> pending = new ArrayList<>();

    public r_2(long dueTime) {
        this.dueTime = dueTime;
    }

    /** When the reporter may report, in epoch milliseconds. */
    public static long b(r_2 reporter) {
        return reporter.dueTime;
    }

    /** Records a session event of the given type; with upload set, reports at once. */
    public synchronized void a(int type, boolean upload) {
        this.pending.add(type);
        if (upload) {
            a();
        }
    }

    /** Reports the recorded events and forgets them. */
    public synchronized void a() {
        if (!this.pending.isEmpty()) {
            Log.d("CrashReport", "user session events " + this.pending);
            this.pending.clear();
        }
    }
}
