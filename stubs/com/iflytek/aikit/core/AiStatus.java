// Stand-in for the iFlytek AIKit SDK (licensed wake-word engine, not served by Maven Central): the position of a data block in a stream.
package com.iflytek.aikit.core;

public enum AiStatus {
    BEGIN, CONTINUE, END, ONCE
}
