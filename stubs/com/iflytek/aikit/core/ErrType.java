// Stand-in for the iFlytek AIKit SDK (licensed wake-word engine, not served by Maven Central): the kind of a core state change.
package com.iflytek.aikit.core;

public enum ErrType {
    AUTH, HTTP, UNKNOWN
}
