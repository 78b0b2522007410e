// Stand-in for the JieLi file-browse SDK (earbud device SDK, not served by Maven Central): the listener of lyric reading.
package com.jieli.filebrowse.interfaces.lrc;

public interface LrcReadObserver {
    void onLrcReadStart();

    void onLrcReadStop(String lrcContent);

    void onLrcReadFailed(int reason);
}
