// Stand-in for the video player library's window listener: a plain stand-in written from this app's
// callers, not the library.
package chuangyuan.ycj.videolibrary.listener;

public interface OnWindowListener {
    void onCurrentIndex(int currentIndex, int windowCount);
}
