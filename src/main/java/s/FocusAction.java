package s;

/** A focus and metering request handed to CameraControl.startFocusAndMetering. */
public interface FocusAction {
}
