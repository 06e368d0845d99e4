// Stand-in for the video player library's player manager (named a_2 as this app's callers name it):
// a plain stand-in written from those callers, not the library. It decodes nothing; it keeps the
// uri it was given and whether it is playing, so that what the screen asked for can be seen.
package chuangyuan.ycj.videolibrary.video;

import android.app.Activity;
import android.content.res.Configuration;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;
import chuangyuan.ycj.videolibrary.listener.k_2;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class a_2 {
    private final Activity activity;
    private final VideoPlayerView playerView;
    private final DataSourceListener dataSource;
    private k_2 indexListener;
    private String uri;
    private boolean playing;
    // Set by c() when it pauses a playing video, so that b() resumes only that.
    private boolean paused;
    private boolean fullScreen;
    private boolean dSetting;

    public a_2(Activity activity, VideoPlayerView playerView, DataSourceListener dataSource) {
        this.activity = activity;
        this.playerView = playerView;
        this.dataSource = dataSource;
    }

    /**
     * Sets the index listener.
     */
    public void a(k_2 indexListener) {
        this.indexListener = indexListener;
    }

    /**
     * Sets what to play.
     */
    public void a(String uri) {
        this.uri = uri;
    }

    /**
     * Starts playing the uri last set.
     */
    public void g() {
        playing = true;
        paused = false;
    }

    /**
     * Resumes what c() paused.
     */
    public void b() {
        if (paused) {
            playing = true;
            paused = false;
        }
    }

    /**
     * Pauses.
     */
    public void c() {
        paused = playing;
        playing = false;
    }

    /**
     * Releases the player.
     */
    public void e() {
        playing = false;
        paused = false;
    }

    /**
     * Whether back may close the screen: true when not full screen.
     */
    public boolean w() {
        return !fullScreen;
    }

    /**
     * Takes the new configuration: landscape counts as full screen.
     */
    public void a(Configuration newConfig) {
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
