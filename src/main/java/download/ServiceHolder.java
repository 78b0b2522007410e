/*
 * Abstract base that gives its subclasses one public, mutable DownloadService reference.
 */
package download;

import com.google.android.exoplayer2.offline.DownloadService;

public abstract class ServiceHolder {
   public DownloadService service;
}
