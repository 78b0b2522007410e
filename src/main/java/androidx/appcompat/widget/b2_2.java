package androidx.appcompat.widget;

/** Turns raw bytes into the data a loader hands on: B() converts, a() is the data's class. */
public interface b2_2 {
    Object B(byte[] data);

    Class a();
}
