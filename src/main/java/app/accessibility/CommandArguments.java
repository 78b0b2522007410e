package app.accessibility;

import android.os.Bundle;

/**
 * The arguments of an accessibility action, as carried in the action's Bundle.
 */
public class CommandArguments {
    public final Bundle bundle;

    public CommandArguments(Bundle bundle) {
        this.bundle = bundle;
    }
}
