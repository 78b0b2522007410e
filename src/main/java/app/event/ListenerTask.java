package app.event;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One pending delivery of data to a callback, registered in its owner's listener set until it has
 * run (DispatchRunnable kind 10 delivers it once, then removes it and marks it done).
 */
public final class ListenerTask {
    public final Owner owner;
    public final ListenerCallback callback;
    public final Object data;
    public boolean done;

    public ListenerTask(Owner owner, ListenerCallback callback, Object data) {
        this.owner = owner;
        this.callback = callback;
        this.data = data;
        owner.listeners.add(this);
    }

    /** The set of tasks still waiting to deliver. */
    public static final class Owner {
        public final Set<ListenerTask> listeners = new CopyOnWriteArraySet<>();
    }
}
