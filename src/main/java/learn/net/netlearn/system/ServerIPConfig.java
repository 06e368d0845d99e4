/*
 * Holds the server base address in a static field shared by every instance and derives addresses
 * from it: the service root, full request URLs and the host part. When the field is null, two of
 * the static getters refill it from the IP config held in GlobalConfig.
 */
package learn.net.netlearn.system;

import android.text.TextUtils;

public class ServerIPConfig {

    public static String serverBaseAddress = "http://www.mos-server.example/";

    private static final String WS_MODULE_PATH = "/";

    public String getServerRoot() {
        return serverBaseAddress;
    }

    public String getWSRoot() {
        // The base already ends in "/", so that one is dropped before the module path is added.
        String root = getServerRoot();
        return (root.endsWith("/") ? root.substring(0, root.length() - 1) : root) + WS_MODULE_PATH;
    }

    public static void setServerBaseAddress(String serverBaseAddress) {
        ServerIPConfig.serverBaseAddress = serverBaseAddress;
    }

    public static String getServerBaseAddress() {
        if (serverBaseAddress == null) {
            serverBaseAddress = GlobalConfig.getIPConfig().getServerRoot();
        }
        return ServerIPConfig.serverBaseAddress;
    }

    public static String getUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return serverBaseAddress + path;
    }

    public static String getServerDomain() {
        if (serverBaseAddress == null) {
            serverBaseAddress = GlobalConfig.getIPConfig().getServerRoot();
        }
        return serverBaseAddress.substring(serverBaseAddress.indexOf("://") + 3);
    }

}
