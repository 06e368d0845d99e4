// Stand-in for the media player library's offline DownloadManager: a plain stand-in written from
// this app's callers, not the library. It runs no downloads and writes no action file; it keeps the
// listeners registered with it.
package com.google.android.exoplayer2.offline;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    private final List<Listener> listeners = new ArrayList<>();

    public DownloadManager(DownloaderConstructorHelper constructorHelper, int maxSimultaneousDownloads,
                           int minRetryCount, File actionFile, DownloadAction.Deserializer[] deserializers) {
    }

    /**
     * Registers a listener.
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public interface Listener {
    }
}
