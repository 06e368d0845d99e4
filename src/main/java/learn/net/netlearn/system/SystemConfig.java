/*
 * Mutable settings record that SystemPrefs stores as JSON in a cache file through GsonUtils and
 * keeps in GlobalConfig. It holds no logic: each getter and setter reads or writes one field.
 */
package learn.net.netlearn.system;

import learn.net.netlearn.netBean.loginNetBean.LoginRes;

public class SystemConfig {
    private String ignoreUpdateVersionCode;

    private int cacheVersionCode;
    /**
     * Starts true on a new instance; when Gson rebuilds the object through the implicit no-arg
     * constructor, a key missing from the saved JSON also leaves it true.
     */
    private boolean isFirstGuide = true;
    /**
     * Like isFirstGuide, defaults to true for new instances and for JSON without this key, while
     * the other booleans default to false.
     */
    private boolean isFirstCreateAppIcon = true;

    private long systemConfigBuildNo;
    private long currentSystemConfigBuildNo;
    private boolean remeberPassword;
    private boolean xieYiFlag;

    /**
     * Serialized together with the other fields, so the login result lands in the same cache file
     * as the flags.
     */
    private LoginRes userInfo;
    private String id;

    public int getCacheVersionCode() {
        return cacheVersionCode;
    }

    public void setCacheVersionCode(int cacheVersionCode) {
        this.cacheVersionCode = cacheVersionCode;
    }

    public boolean isFirstGuide() {
        return isFirstGuide;
    }

    public void setFirstGuide(boolean isFirstGuide) {
        this.isFirstGuide = isFirstGuide;
    }

    public boolean isFirstCreateAppIcon() {
        return isFirstCreateAppIcon;
    }

    public void setFirstCreateAppIcon(boolean isFirstCreateAppIcon) {
        this.isFirstCreateAppIcon = isFirstCreateAppIcon;
    }

    public long getSystemConfigBuildNo() {
        return systemConfigBuildNo;
    }

    public void setSystemConfigBuildNo(long systemConfigBuildNo) {
        this.systemConfigBuildNo = systemConfigBuildNo;
    }

    public long getCurrentSystemConfigBuildNo() {
        return currentSystemConfigBuildNo;
    }

    public void setCurrentSystemConfigBuildNo(long currentSystemConfigBuildNo) {
        this.currentSystemConfigBuildNo = currentSystemConfigBuildNo;
    }

    public String getIgnoreUpdateVersionCode() {
        return ignoreUpdateVersionCode;
    }

    public void setIgnoreUpdateVersionCode(String ignoreUpdateVersionCode) {
        this.ignoreUpdateVersionCode = ignoreUpdateVersionCode;
    }

    public boolean getRemeberPassword() {
        return remeberPassword;
    }

    public void setRemeberPassword(boolean remeberPassword) {
        this.remeberPassword = remeberPassword;
    }

    public boolean getXieYiFlag() {
        return xieYiFlag;
    }

    public void setXieYiFlag(boolean xieYiFlag) {
        this.xieYiFlag = xieYiFlag;
    }


    public LoginRes getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginRes userInfo) {
        this.userInfo = userInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Lower-case name pairs with setId; Gson reads and writes the fields, not these accessors, so
     * the JSON key stays "id".
     */
    public String getid() {
        return this.id;
    }

}
