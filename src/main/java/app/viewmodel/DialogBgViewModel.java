package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.v0_2;

/**
 * Both holders stay null until DialogBgCallback creates them on the first successful response.
 */
public final class DialogBgViewModel extends v0_2 {
    public c0_2 dialogBgCates;
    public c0_2 dialogBgs;
}
