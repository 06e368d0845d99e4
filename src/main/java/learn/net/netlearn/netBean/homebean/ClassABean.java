/*
 * A category record whose getter for the English name returns a derived icon path instead of the
 * stored value.
 */
package learn.net.netlearn.netBean.homebean;

public class ClassABean {
    private String classnameen;
    private String classnamech;
    private String id;

    // Returns the icon path built from the English class name
    public String getClassnameen() {
        // For example, "math" gives "img/appimg/math.png", and an unset name gives
        // "img/appimg/null.png". Because of this, a set followed by a get does not return the
        // original value.
        return "img/appimg/"+classnameen+".png";
    }

    public void setClassnameen(String classnameen) {
        this.classnameen = classnameen;
    }

    public String getClassnamech() {
        return classnamech;
    }

    public void setClassnamech(String classnamech) {
        this.classnamech = classnamech;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
