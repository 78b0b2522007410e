// Stand-in for the iFlytek AIKit SDK (licensed wake-word engine, not served by Maven Central): engine log levels.
package com.iflytek.aikit.core;

public enum LogLvl {
    VERBOSE, DEBUG, INFO, WARN, ERROR, FATAL, OFF
}
