package androidx.lifecycle;

import android.os.Looper;

/** Mutable live data under the app's short member names: i sets. */
public class c0_2 extends MutableLiveData<Object> {
    public c0_2() {
    }

    public c0_2(Object value) {
        super(value);
    }

    /** Sets the value; from a background thread it is posted to the main thread instead. */
    public void i(Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
