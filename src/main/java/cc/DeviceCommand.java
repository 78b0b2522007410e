package cc;

/** The event handler that App gives the music player when the main process starts. */
public class DeviceCommand {
}
