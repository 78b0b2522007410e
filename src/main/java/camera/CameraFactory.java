package camera;

import java.util.Set;

import support.CameraUnavailableException;

/** Lists the device's cameras by id and gives the camera for an id. */
public interface CameraFactory {
    Set<String> getAvailableCameraIds();

    Object getCamera(String cameraId) throws CameraUnavailableException;
}
