/*
 * Callback a lesson row uses to ask the host to play it.
 */
package learn.net.netlearn.activity.lesson;

public interface OnLessonClick {
     boolean onLessonClick(String url,String title,String free);
}
