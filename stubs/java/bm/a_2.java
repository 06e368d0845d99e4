// Stand-in for the media player library's HLS download action (named bm.a_2 as this app's callers
// name it): a plain stand-in written from those callers, not the library.
package bm;

import com.google.android.exoplayer2.offline.DownloadAction;

public class a_2 extends DownloadAction {
    /**
     * The HLS action's deserializer.
     */
    public static final DownloadAction.Deserializer g = new DownloadAction.Deserializer();
}
