// Stand-in for the JieLi file-browse SDK (earbud device SDK, not served by Maven Central): the listener of device file browsing.
package com.jieli.filebrowse.interfaces;

import java.util.List;

public interface FileObserver {
    void onFileReceiver(List fileStructs);

    void onSdCardStatusChange(List sdCards);

    void onFileReadStop(boolean isEnd);

    void onFileReadStart(boolean isRoot);
}
