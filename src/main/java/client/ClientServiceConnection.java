package client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.function.Function;

/** The connection of one BaseClient to its service: it sets or clears the client's remote interface. */
public final class ClientServiceConnection implements ServiceConnection {
    public final BaseClient client;
    public final Function<IBinder, Object> asInterface;

    public ClientServiceConnection(BaseClient client, Function<IBinder, Object> asInterface) {
        this.client = client;
        this.asInterface = asInterface;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        this.client.service = this.asInterface.apply(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.client.service = null;
    }
}
