/*
 * A data holder for invitation details: four String fields and one int, each with a plain getter
 * and setter. Unset String fields stay null, while userTimes defaults to 0, so a missing count
 * cannot be told apart from a real zero.
 */
package learn.net.netlearn.netBean.homebean;

public class InvitationBean {
    private String invitationLmbNumber;
    private String invitationCode;
    private String downloadLoadUrl;
    private String registLmbNumber;
    /**
     * The only numeric field; the others are text even where they hold counts or links.
     */
    private int userTimes;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getDownloadLoadUrl() {
        return downloadLoadUrl;
    }

    public void setDownloadLoadUrl(String downloadLoadUrl) {
        this.downloadLoadUrl = downloadLoadUrl;
    }

    /**
     * The two Lmb numbers are Strings and need parsing before any arithmetic.
     */
    public String getInvitationLmbNumber() {
        return invitationLmbNumber;
    }

    public void setInvitationLmbNumber(String invitationLmbNumber) {
        this.invitationLmbNumber = invitationLmbNumber;
    }

    public String getRegistLmbNumber() {
        return registLmbNumber;
    }

    public void setRegistLmbNumber(String registLmbNumber) {
        this.registLmbNumber = registLmbNumber;
    }

    public int getUserTimes() {
        return userTimes;
    }

    public void setUserTimes(int userTimes) {
        this.userTimes = userTimes;
    }
}
