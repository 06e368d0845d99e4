// Stand-in for the media player library's DASH download action (named bl.a_2 as this app's callers
// name it): a plain stand-in written from those callers, not the library.
package bl;

import com.google.android.exoplayer2.offline.DownloadAction;

public class a_2 extends DownloadAction {
    /**
     * The DASH action's deserializer.
     */
    public static final DownloadAction.Deserializer g = new DownloadAction.Deserializer();
}
