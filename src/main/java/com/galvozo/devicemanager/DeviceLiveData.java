package com.galvozo.devicemanager;

import androidx.lifecycle.MutableLiveData;

/** A device value that screens observe. */
public class DeviceLiveData<T> extends MutableLiveData<T> {
}
