package androidx.databinding;

import com.selviro.ai.DataBinderMapperImpl;

/** The app's data binder mapper, shared by every data-bound layout. */
public final class c_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private c_2() {
    }
}
