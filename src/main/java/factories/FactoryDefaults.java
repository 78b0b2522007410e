package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** The view-model factories a provider falls back on. */
public final class FactoryDefaults {
    private static ViewModelProvider.Factory defaultFactory;

    private FactoryDefaults() {
    }

    /** Creates each model through its public no-argument constructor. */
    public static synchronized ViewModelProvider.Factory defaultFactory() {
        if (defaultFactory == null) {
            defaultFactory = new ViewModelProvider.Factory() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    try {
                        return modelClass.getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                    }
                }
            };
        }
        return defaultFactory;
    }

    /** Hands creation on to a factory of the served library (an owner's default factory). */
    public static ViewModelProvider.Factory of(ViewModelProvider.Factory factory) {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}
