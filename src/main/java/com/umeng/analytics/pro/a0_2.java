package com.umeng.analytics.pro;

import java.util.concurrent.CancellationException;

import concurrent.CaptureCallback;

/** Small static helpers: work state names, string building, and cancelling a pending camera callback. */
public final class a0_2 {
    private static final String[] WORK_STATES = {"ENQUEUED", "RUNNING", "SUCCEEDED", "FAILED", "BLOCKED", "CANCELLED"};

    private a0_2() {
    }

    /** Name of a work state code; "null" for a code outside the known states. */
    public static String D(int state) {
        return state >= 0 && state < WORK_STATES.length ? WORK_STATES[state] : "null";
    }

    /** prefix + value + suffix. */
    public static String i(StringBuilder prefix, int value, String suffix) {
        return prefix.append(value).append(suffix).toString();
    }

    /** Ends a pending camera callback with a cancellation carrying message. */
    public static void q(String message, CaptureCallback callback) {
        callback.setException(new CancellationException(message));
    }
}
