// Stand-in for the StarrySky music library (not served by Maven Central): a repeating task and whether it is running.
package com.lzx.starrysky.utils;

public class TimerTaskManager {
    /** The task posted on each tick. */
    public Runnable c;
    /** Whether the task is scheduled. */
    public boolean d;

    /** Stops the task. */
    public void c() {
        d = false;
    }
}
