package keys;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** The extras key under which a factory finds the store key of the model it creates. */
public final class ViewModelKey {
    public static final CreationExtras.Key<String> INSTANCE = ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;

    private ViewModelKey() {
    }
}
