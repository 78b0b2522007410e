package defaults;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import extras.CreationExtras;
import extras.EmptyCreationExtras;
import extras.MutableCreationExtras;

/** The extras a view-model provider starts from for an owner. */
public final class ExtrasDefaults {
    private ExtrasDefaults() {
    }

    /** The owner's own extras (application, saved state, arguments) when it has any, else none. */
    public static CreationExtras defaultCreationExtras(ViewModelStoreOwner owner) {
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            MutableCreationExtras extras = new MutableCreationExtras(EmptyCreationExtras.INSTANCE);
            extras.ownerExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            return extras;
        }
        return EmptyCreationExtras.INSTANCE;
    }
}
