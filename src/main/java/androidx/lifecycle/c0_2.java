package androidx.lifecycle;

import android.os.Looper;

/** Mutable live data whose setOrPostValue sets the value on the main thread and posts it from other threads. */
public class c0_2 extends MutableLiveData<Object> {
    public c0_2() {
    }

    public c0_2(Object value) {
        super(value);
    }

    /** Sets the value; from a background thread it is posted to the main thread instead. */
    public void setOrPostValue(Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
