package defaults;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/** The extras a view-model provider starts from for an owner. */
public final class ExtrasDefaults {
    private ExtrasDefaults() {
    }

    /** The owner's own extras (application, saved state, arguments) when it has any, else none. */
    public static CreationExtras defaultCreationExtras(ViewModelStoreOwner owner) {
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
