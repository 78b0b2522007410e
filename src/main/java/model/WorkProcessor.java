package model;

import java.util.ArrayList;
import java.util.List;

/** Runs background work and tells its listeners, under lock, when each piece finishes. */
public final class WorkProcessor {
    public final Object lock = new Object();
    public final List<WorkListener> listeners = new ArrayList<>();
}
