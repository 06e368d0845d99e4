// Stand-in for the video player library's player: a plain stand-in written from this app's callers,
// not the library. It decodes nothing; it keeps the uri it was given and whether it is playing, so
// that what the screen asked for can be seen.
package chuangyuan.ycj.videolibrary.video;

import android.app.Activity;
import android.content.res.Configuration;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;
import chuangyuan.ycj.videolibrary.listener.OnWindowListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class ExoUserPlayer {
    private final Activity activity;
    private final VideoPlayerView playerView;
    private final DataSourceListener dataSource;
    private OnWindowListener windowListener;
    private String uri;
    private boolean playing;
    // Set by onPause() when it pauses a playing video, so that onResume() resumes only that.
    private boolean paused;
    private boolean fullScreen;
    private boolean dSetting;

    public ExoUserPlayer(Activity activity, VideoPlayerView playerView, DataSourceListener dataSource) {
        this.activity = activity;
        this.playerView = playerView;
        this.dataSource = dataSource;
    }

    /**
     * Sets the window listener.
     */
    public void setOnWindowListener(OnWindowListener windowListener) {
        this.windowListener = windowListener;
    }

    /**
     * Sets what to play.
     */
    public void setPlayUri(String uri) {
        this.uri = uri;
    }

    /**
     * Starts playing the uri last set.
     */
    public void startPlayer() {
        playing = true;
        paused = false;
    }

    /**
     * Resumes what onPause() paused.
     */
    public void onResume() {
        if (paused) {
            playing = true;
            paused = false;
        }
    }

    /**
     * Pauses.
     */
    public void onPause() {
        paused = playing;
        playing = false;
    }

    /**
     * Releases the player.
     */
    public void onDestroy() {
        playing = false;
        paused = false;
    }

    /**
     * Whether back may close the screen: true when not full screen.
     */
    public boolean onBackPressed() {
        return !fullScreen;
    }

    /**
     * Takes the new configuration: landscape counts as full screen.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        fullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Takes the setting; the stand-in only keeps it.
     */
    public void d(boolean value) {
        dSetting = value;
    }

    /**
     * Takes the setting; the stand-in has nothing to set.
     */
    public void o() {
    }

    public String getUri() {
        return uri;
    }

    public boolean isPlaying() {
        return playing;
    }
}
