package client;

/** A client of a bound remote service; service is the remote interface once connected. */
public abstract class BaseClient {
    public volatile Object service;

    /** The connected remote interface; throws while not connected. */
    public Object getService() {
        Object connected = this.service;
        if (connected == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return connected;
    }
}
