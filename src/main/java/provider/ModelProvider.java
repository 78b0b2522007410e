package provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hands out one view model per owner (screen) and class, created with its no-argument
 * constructor on first request and kept while the owner lives. A screen's view models live in its
 * ViewModelStore (androidx's ViewModelProvider), so they are cleared (onCleared) when the screen
 * is gone for good; other owners and classes keep them here.
 */
public final class ModelProvider {
    private static final Map<Object, Map<Class<?>, Object>> STORES = new WeakHashMap<>();
    private final Object owner;

    public ModelProvider(Object owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public Object get(Class<?> modelClass) {
        if (owner instanceof ViewModelStoreOwner && ViewModel.class.isAssignableFrom(modelClass)) {
            return new ViewModelProvider((ViewModelStoreOwner) owner).get((Class<? extends ViewModel>) modelClass);
        }
        synchronized (STORES) {
            Map<Class<?>, Object> store = STORES.get(owner);
            if (store == null) {
                store = new HashMap<>();
                STORES.put(owner, store);
            }
            Object model = store.get(modelClass);
            if (model == null) {
                try {
                    model = modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
                store.put(modelClass, model);
            }
            return model;
        }
    }
}
