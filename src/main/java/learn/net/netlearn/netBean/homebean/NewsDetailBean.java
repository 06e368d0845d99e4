/*
 * A data holder for a news or advert entry, with getters and setters over nine fields. All fields
 * are Strings except cretedate, and unset fields stay null.
 */
package learn.net.netlearn.netBean.homebean;

public class NewsDetailBean {

    private String id;
    private String advcontent;
    private String status;
    private String title;
    private String couresid;
    private String couresname;
    /**
     * Typed Object, so it keeps whatever value type the deserializer produces, and callers must
     * check its type before casting. It is a separate field from createdate, and setting one does
     * not change the other.
     */
    private Object cretedate;
    /**
     * The String date field; it is independent of cretedate above.
     */
    private String createdate;
    private String usercode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getCouresid() {
        return couresid;
    }

    public void setCouresid(String couresid) {
        this.couresid = couresid;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdvcontent() {
        return advcontent;
    }

    public void setAdvcontent(String advcontent) {
        this.advcontent = advcontent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



    /**
     * Returns the raw Object as stored, without any conversion to text.
     */
    public Object getCretedate() {
        return cretedate;
    }

    public void setCretedate(Object cretedate) {
        this.cretedate = cretedate;
    }
    public String getCouresname() {
        return couresname;
    }

    public void setCouresname(String couresname) {
        this.couresname = couresname;
    }
    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }
}
