package fb;

/** The location service client that location requests are addressed to. */
public final class GmsClients {
    public static final Object CLIENT = new Object();

    private GmsClients() {
    }
}
