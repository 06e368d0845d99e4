package learn.net.netlearn.netBean.loginNetBean;

/**
 * The logged-in user as the server returns it; SystemPrefs keeps it in the config file.
 */
public class LoginRes {

    private String uniquecode;
    private String nickname;
    private String headimg;
    private String realname;
    private long phone;

    public String getUniquecode() {
        return uniquecode;
    }

    public void setUniquecode(String uniquecode) {
        this.uniquecode = uniquecode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getRealname() {
        return realname;
    }

    public long getPhone() {
        return phone;
    }
}
