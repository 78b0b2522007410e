package nc;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** Gives a screen its view models: c(type) is the screen's one instance of that type. */
public final class c_2 {
    private final ViewModelProvider provider;

    public c_2(ViewModelStoreOwner owner) {
        this.provider = new ViewModelProvider(owner);
    }

    public <T extends ViewModel> T c(Class<T> type) {
        return provider.get(type);
    }
}
