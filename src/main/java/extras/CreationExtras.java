package extras;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values a view-model factory may read while creating a model, by key. ownerExtras are the ones
 * the owner itself supplies (androidx), looked up when map has no value for the key.
 */
public abstract class CreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
    public androidx.lifecycle.viewmodel.CreationExtras ownerExtras;

    @SuppressWarnings("unchecked")
    public Object get(Object key) {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        if (ownerExtras != null && key instanceof androidx.lifecycle.viewmodel.CreationExtras.Key) {
            return ownerExtras.get((androidx.lifecycle.viewmodel.CreationExtras.Key<Object>) key);
        }
        return null;
    }

    /** The same values as androidx extras, for factories of the served library. */
    @SuppressWarnings("unchecked")
    public androidx.lifecycle.viewmodel.CreationExtras toLibraryExtras() {
        androidx.lifecycle.viewmodel.MutableCreationExtras extras = new androidx.lifecycle.viewmodel.MutableCreationExtras(
                ownerExtras != null ? ownerExtras : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE);
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            if (entry.getKey() instanceof androidx.lifecycle.viewmodel.CreationExtras.Key) {
                extras.set((androidx.lifecycle.viewmodel.CreationExtras.Key<Object>) entry.getKey(), entry.getValue());
            }
        }
        return extras;
    }
}
