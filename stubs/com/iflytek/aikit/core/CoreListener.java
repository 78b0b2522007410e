// Stand-in for the iFlytek AIKit SDK (licensed wake-word engine, not served by Maven Central): the licence (auth) state callback.
package com.iflytek.aikit.core;

public interface CoreListener {
    void onAuthStateChange(ErrType type, int code);
}
