/*
 * A plain data holder for a lesson or course, with thirty String fields and a getter and setter
 * for each. Its field list matches CSCDBean, so keep the two in step when fields change. Nothing
 * is defaulted or checked: unset fields read as null.
 */
package learn.net.netlearn.netBean.homebean;

public class LessonBean {

    private String iscoursecombination;
    private String status;
    private String lecturername;
    private String courseimg;
    private String coursecode;
    /**
     * Spelled couresdes; anything that maps by field name must use this exact spelling.
     */
    private String couresdes;
    private String tag;
    private String title;
    /**
     * discountprice, purchaseprice and price are Strings, so sums or comparisons need parsing
     * first, and that parsing fails on null or empty values.
     */
    private String discountprice;
    private String purchaseprice;
    private String vicetitle;
    private String usercode;
    private String classid2;
    private String classid1;
    private String modifydate;
    /**
     * videotime, totalclasshour and the date fields are unparsed text in whatever format they were
     * set.
     */
    private String videotime;
    private String createdate;
    private String uid;
    private String totalclasshour;
    private String lecturerlog;
    private String coursestart;
    private String classname3;
    private String classname2;
    /**
     * classid, classid1 and classid2 are separate values; nothing here keeps them consistent with
     * each other or with the classname fields.
     */
    private String classid;
    private String classname1;
    private String courseend;
    private String id;
    /**
     * free is a String, so a check for a free lesson must compare text, not test a boolean.
     */
    private String free;
    private String coursename;
    private String price;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        // Setters store any value, null included, and do no validation.
        this.uid = uid;
    }

    public String getCoursecode() {
        return coursecode;
    }

    public void setCoursecode(String coursecode) {
        this.coursecode = coursecode;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(String purchaseprice) {
        this.purchaseprice = purchaseprice;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getTotalclasshour() {
        return totalclasshour;
    }

    public void setTotalclasshour(String totalclasshour) {
        this.totalclasshour = totalclasshour;
    }

    public String getLecturername() {
        return lecturername;
    }

    public void setLecturername(String lecturername) {
        this.lecturername = lecturername;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassid1() {
        return classid1;
    }

    public void setClassid1(String classid1) {
        this.classid1 = classid1;
    }

    public String getClassid2() {
        return classid2;
    }

    public void setClassid2(String classid2) {
        this.classid2 = classid2;
    }

    public String getCourseimg() {
        return courseimg;
    }

    public void setCourseimg(String courseimg) {
        this.courseimg = courseimg;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getCourseend() {
        return courseend;
    }

    public void setCourseend(String courseend) {
        this.courseend = courseend;
    }

    public String getModifydate() {
        return modifydate;
    }

    public void setModifydate(String modifydate) {
        this.modifydate = modifydate;
    }

    public String getCouresdes() {
        return couresdes;
    }

    public void setCouresdes(String couresdes) {
        this.couresdes = couresdes;
    }

    public String getVideotime() {
        return videotime;
    }

    public void setVideotime(String videotime) {
        this.videotime = videotime;
    }

    public String getIscoursecombination() {
        return iscoursecombination;
    }

    public void setIscoursecombination(String iscoursecombination) {
        this.iscoursecombination = iscoursecombination;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCoursestart() {
        return coursestart;
    }

    public void setCoursestart(String coursestart) {
        this.coursestart = coursestart;
    }

    public String getClassname3() {
        return classname3;
    }

    public void setClassname3(String classname3) {
        this.classname3 = classname3;
    }

    public String getLecturerlog() {
        return lecturerlog;
    }

    public void setLecturerlog(String lecturerlog) {
        this.lecturerlog = lecturerlog;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public String getClassname2() {
        return classname2;
    }

    public void setClassname2(String classname2) {
        this.classname2 = classname2;
    }

    public String getClassname1() {
        return classname1;
    }

    public void setClassname1(String classname1) {
        this.classname1 = classname1;
    }
    public String getVicetitle() {
        return vicetitle;
    }

    public void setVicetitle(String vicetitle) {
        this.vicetitle = vicetitle;
    }
    public String getDiscountprice() {
        return discountprice;
    }

    public void setDiscountprice(String discountprice) {
        this.discountprice = discountprice;
    }
}
