// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): shared "service unavailable" answer.
package com.iflytek.sparkchain.core;

import android.util.Log;

/** Every request of the stand-in SDK is refused with this code, as the real SDK does when it has no service. */
public final class SparkChainUnavailable {
    public static final int CODE = 18000;

    private SparkChainUnavailable() {
    }

    public static int refuse(String what) {
        Log.w("SparkChain", what + ": the iFlytek cloud service is not available in this build");
        return CODE;
    }
}
