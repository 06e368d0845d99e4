// Stand-in for the media player library's offline DownloadService: a plain stand-in written from
// this app's callers, not the library.
package com.google.android.exoplayer2.offline;

import android.app.Service;

public abstract class DownloadService extends Service {
}
