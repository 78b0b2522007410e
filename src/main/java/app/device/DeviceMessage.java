package app.device;

/**
 * Base type of the listeners that the device manager notifies; EventMessage carries the kind.
 */
public abstract class DeviceMessage {
}
