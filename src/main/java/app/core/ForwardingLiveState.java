package app.core;

import androidx.lifecycle.MutableLiveData;

/**
 * Live camera state that takes the values forwarded from its source.
 */
public class ForwardingLiveState extends MutableLiveData<Object> {
    /** Sets the forwarded value (main thread). */
    public void k(Object value) {
        setValue(value);
    }
}
