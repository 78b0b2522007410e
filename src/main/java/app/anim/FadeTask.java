package app.anim;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.List;

/** A fade animation's state: the listeners told about it and whether it is still running. */
public class FadeTask {
    public final List<Animator.AnimatorListener> listeners = new ArrayList<>();
    public boolean animationRunning;

    /** Drops every listener of the task, so nobody hears about it any more. */
    public static void removeAllListener(FadeTask task) {
        task.listeners.clear();
    }
}
