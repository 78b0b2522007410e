package services;

import android.app.Service;
import android.os.Binder;

/** Local binder of a service (kind 0: the call translation float window). */
public final class ServiceSession extends Binder {
    public final Service service;
    public final int kind;

    public ServiceSession(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }
}
