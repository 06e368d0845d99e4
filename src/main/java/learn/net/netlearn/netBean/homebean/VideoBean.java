/*
 * Holds the attributes of one video or lesson entry as plain mutable properties. Each property has
 * a matching getter and setter that store or return the value with no validation or conversion.
 * Every field starts as null and stays null until its setter runs, so callers must expect null
 * from any getter. Nearly all values are kept as text, including size, time and the free flag, so
 * any parsing is left to the code that reads them.
 */
package learn.net.netlearn.netBean.homebean;

public class VideoBean {

    private String usercode;
    private String status;
    private String tag;
    private String createdate;
    private String serialnumber;
    private String coursetitle;
    private String coursename;
    private String modifydate;
    private String id;
    private String thirdpartyid;
    /**
     * Stored as a String rather than a boolean. The getter returns exactly the text that was set,
     * so any check must compare against that text.
     */
    private String free;
    /**
     * Held as text, not a number. A caller that wants arithmetic must parse it and handle a null
     * or non-numeric value.
     */
    private String videosize;
    private String title;
    private String videocouresid;
    private String vicetitle;
    private String videocode;
    private String classid;


    public String getModifydate() {
        return modifydate;
    }

    public void setModifydate(String modifydate) {
        this.modifydate = modifydate;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public String getCoursetitle() {
        return coursetitle;
    }

    public void setCoursetitle(String coursetitle) {
        this.coursetitle = coursetitle;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThirdpartyid() {
        return thirdpartyid;
    }

    public void setThirdpartyid(String thirdpartyid) {
        this.thirdpartyid = thirdpartyid;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getVideosize() {
        return videosize;
    }

    public void setVideosize(String videosize) {
        this.videosize = videosize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideocouresid() {
        return videocouresid;
    }

    public void setVideocouresid(String videocouresid) {
        this.videocouresid = videocouresid;
    }

    public String getVicetitle() {
        return vicetitle;
    }

    public void setVicetitle(String vicetitle) {
        this.vicetitle = vicetitle;
    }

    public String getVideocode() {
        return videocode;
    }

    public void setVideocode(String videocode) {
        this.videocode = videocode;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getVideourl1() {
        return videourl1;
    }

    public void setVideourl1(String videourl1) {
        this.videourl1 = videourl1;
    }

    /**
     * Declared below its accessors. In Java, field position does not affect the getter and setter
     * above, which already refer to it.
     */
    private String videourl1;


    public String getVideotime() {
        return videotime;
    }

    public void setVideotime(String videotime) {
        this.videotime = videotime;
    }

    /**
     * Text, like videosize, so it must be parsed before any duration arithmetic.
     */
    private String videotime;


    public Object getVideourl2(){
        return videourl2;
    }

    public void setVideourl2(Object videourl2){
        this.videourl2 = videourl2;
    }

    /**
     * Typed as Object, unlike videourl1, so it can hold any value. Callers must check its runtime
     * type before casting, because a wrong cast throws ClassCastException.
     */
    private Object videourl2;

    public Object getVideourl3(){
        return videourl3;
    }

    public void setVideourl3(Object videourl3) {
        this.videourl3 = videourl3;
    }

    /**
     * Typed as Object, like videourl2, with the same need to test the type before use.
     */
    private Object videourl3;
}
