package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** A view-model factory: h creates a model of the class asked for; n does the same with extras. */
public interface x0_2 {
    ViewModel h(Class<?> modelClass);

    /** Factories that need no extras create the model as h does. */
    default ViewModel n(Class<?> modelClass, CreationExtras extras) {
        return h(modelClass);
    }
}
