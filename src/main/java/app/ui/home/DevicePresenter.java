package app.ui.home;

/** Lets the device pop-up dialog act on the device list page. */
public final class DevicePresenter {
    public final DiscoveryFragment fragment;

    public DevicePresenter(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }
}
