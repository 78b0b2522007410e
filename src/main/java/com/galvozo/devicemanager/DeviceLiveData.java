package com.galvozo.devicemanager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** A device value that screens observe: f observes for good, j stops observing. */
public class DeviceLiveData<T> extends MutableLiveData<T> {
    public void f(Observer<? super T> observer) {
        observeForever(observer);
    }

    public void j(Observer<? super T> observer) {
        removeObserver(observer);
    }
}
