package learn.net.netlearn.system;

import android.text.TextUtils;

import learn.net.netlearn.app.MosApplication;
import learn.net.netlearn.utils.UuidUtils;
import learn.net.netlearn.utils.security.MD5Util;

/**
 * Holds the server config, system config and IMEI. The static accessors all go through
 * getInstance.
 */
public class GlobalConfig {

    private ServerIPConfig iPConfig;
    private SystemConfig systemConfig;
    private String imei;

    private static GlobalConfig otherGlobalConfig = new GlobalConfig();

    /**
     * Resolved once, on first access from getInstance. If the application returns null here, or is
     * not created yet so that this initializer fails, the fallback instance is used from then on.
     */
    private static class SingletonInstance {
        private static final GlobalConfig instance = MosApplication
                .getInstance().getGlobalConfig();
    }

    /**
     * Uses the application's instance when it is non-null and the lookup does not throw. A failed
     * holder initializer gives ExceptionInInitializerError once and NoClassDefFoundError after, so
     * those are caught too. Otherwise it uses otherGlobalConfig.
     */
    private static GlobalConfig getInstance() {
        GlobalConfig globalConfig = null;
        try {
            globalConfig = SingletonInstance.instance;
        } catch (Exception | ExceptionInInitializerError | NoClassDefFoundError e) {
        }

        if (globalConfig == null) {
            globalConfig = otherGlobalConfig;
        }

        return globalConfig;
    }

    /**
     * Passing null installs a fresh empty config, so the fallback is never null. This only
     * replaces the fallback and does not change a non-null application instance.
     */
    public static void setGlobalConfig(GlobalConfig globalConfig) {
        otherGlobalConfig = globalConfig;
        if (globalConfig == null) {
            otherGlobalConfig = new GlobalConfig();
        }
    }

    public ServerIPConfig takeIPConfig() {
        return iPConfig;
    }

    public void fillIPConfig(ServerIPConfig iPConfig) {
        this.iPConfig = iPConfig;
    }

    public SystemConfig takeSystemConfig() {
        return systemConfig;
    }

    public void fillSystemConfig(SystemConfig systemConfig) {
        this.systemConfig = systemConfig;
    }

    public static ServerIPConfig getIPConfig() {
        return getInstance().takeIPConfig();
    }

    public static void setIPConfig(ServerIPConfig iPConfig) {
        getInstance().fillIPConfig(iPConfig);
    }

    public static SystemConfig getSystemConfig() {
        return getInstance().takeSystemConfig();
    }

    public static void setSystemConfig(SystemConfig systemConfig) {
        getInstance().fillSystemConfig(systemConfig);
    }

    public String takeImei() {
        return imei;
    }

    public void fillImei(String imei) {
        this.imei = imei;
    }

    public static String getImei() {
        return getInstance().takeImei();
    }

    public static void setImei(String imei) {
        getInstance().fillImei(imei);
    }

    /**
     * A missing or empty IMEI adds nothing. Otherwise the IMEI is appended after the UuidUtils
     * value, and the combined string is hashed with MD5Encode.
     */
    public static String generateUUID() {
        String originUUID = getImei();
        if (TextUtils.isEmpty(originUUID))
            originUUID = "";
        originUUID = UuidUtils.generateUUID() + originUUID;
        return new MD5Util().MD5Encode(originUUID, false);
    }

}
