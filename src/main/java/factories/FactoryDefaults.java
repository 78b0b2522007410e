package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.x0_2;

/** The view-model factories a provider falls back on. */
public final class FactoryDefaults {
    private static x0_2 defaultFactory;

    private FactoryDefaults() {
    }

    /** Creates each model through its public no-argument constructor. */
    public static synchronized x0_2 defaultFactory() {
        if (defaultFactory == null) {
            defaultFactory = modelClass -> {
                try {
                    return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            };
        }
        return defaultFactory;
    }

    /** Hands creation on to a factory of the served library (an owner's default factory). */
    public static x0_2 of(ViewModelProvider.Factory factory) {
        return new x0_2() {
            @Override
            @SuppressWarnings("unchecked")
            public ViewModel h(Class<?> modelClass) {
                return factory.create((Class<ViewModel>) modelClass);
            }

            @Override
            @SuppressWarnings("unchecked")
            public ViewModel n(Class<?> modelClass, CreationExtras extras) {
                return factory.create((Class<ViewModel>) modelClass, extras);
            }
        };
    }
}
