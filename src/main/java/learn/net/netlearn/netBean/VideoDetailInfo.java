/*
 * Holds a video's title and path, and its getters return the public fields unchanged.
 */
package learn.net.netlearn.netBean;

public class VideoDetailInfo {
    public String title;
    public String videoPath;

    public String getVideoTitle() {
        return title;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
