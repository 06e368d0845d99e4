/*
 * Read-only holder of one item of the found list: its id, couresid, title, lecturer name,
 * lecturerlog, course image and creation date, all strings with getters and no setters.
 */
package learn.net.netlearn.netBean.homebean;

/**
 * A news item of the found list.
 */
public class KejianBean {

    private String id;
    /**
     * couresid keeps this spelling, and getCouresid matches it.
     */
    private String couresid;
    private String title;
    private String lecturername;
    private String lecturerlog;
    private String courseimg;
    private String createdate;

    public String getId() {
        return id;
    }

    public String getCouresid() {
        return couresid;
    }

    public String getTitle() {
        return title;
    }

    public String getLecturername() {
        return lecturername;
    }

    public String getLecturerlog() {
        return lecturerlog;
    }

    public String getCourseimg() {
        return courseimg;
    }

    public String getCreatedate() {
        return createdate;
    }
}
