// Stand-in for the JieLi OTA SDK (earbud device SDK, not served by Maven Central): the result of an OTA action.
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IActionCallback<T> {
    void onSuccess(T result);

    void onError(BaseError error);
}
