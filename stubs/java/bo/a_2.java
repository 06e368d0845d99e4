// Stand-in for the media player library's SmoothStreaming download action (named bo.a_2 as this
// app's callers name it): a plain stand-in written from those callers, not the library.
package bo;

import com.google.android.exoplayer2.offline.DownloadAction;

public class a_2 extends DownloadAction {
    /**
     * The SmoothStreaming action's deserializer.
     */
    public static final DownloadAction.Deserializer g = new DownloadAction.Deserializer();
}
