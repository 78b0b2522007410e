package app.viewmodel2;

import androidx.lifecycle.c0_2;

/**
 * The authorised-device list of the AI account (AuthDeviceListActivity): the list fetched from the
 * server is posted to dataLive, which the screen observes as deviceList (one and the same live data).
 */
public final class IdleViewModel extends androidx.lifecycle.ViewModel {
    public c0_2 deviceList = new c0_2();
    public c0_2 dataLive = deviceList;
}
