package device;

/** The host a notification inflater works for (NotificationInflater.host). */
public class DeviceCommand {
}
