package characteristics;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;
import java.util.Map;

/** Reads a camera's characteristics, keeping each value once read (they never change). */
public final class CharacteristicsReader {
    public final CameraCharacteristics characteristics;
    private final Map<CameraCharacteristics.Key<?>, Object> values = new HashMap<>();

    public CharacteristicsReader(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The value for key, or null when the camera does not report it. */
    public synchronized <T> T get(CameraCharacteristics.Key<T> key) {
        if (this.values.containsKey(key)) {
            return (T) this.values.get(key);
        }
        T value = this.characteristics.get(key);
        this.values.put(key, value);
        return value;
    }
}
