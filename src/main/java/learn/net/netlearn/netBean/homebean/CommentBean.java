/*
 * Read-only holder of one course comment: author name, creation date, text and head image, all
 * strings with getters only.
 */
package learn.net.netlearn.netBean.homebean;

/**
 * A comment on a course.
 */
public class CommentBean {

    private String username;
    private String createdate;
    private String content;
    private String headimg;

    public String getUsername() {
        return username;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getContent() {
        return content;
    }

    public String getHeadimg() {
        return headimg;
    }
}
