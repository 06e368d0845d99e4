// Stand-in for the video player library's index listener (named k_2 as this app's callers name it):
// a plain stand-in written from those callers, not the library.
package chuangyuan.ycj.videolibrary.listener;

public interface k_2 {
    void onCurrentIndex(int currentIndex, int mediaSourceSize);
}
