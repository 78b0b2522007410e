package app.mediautil;

/** Called for each listener after a round of events, with the flags of the events sent. */
public interface EventsHandledListener {
    void onEvent(Object listener, EventFlags flags);
}
