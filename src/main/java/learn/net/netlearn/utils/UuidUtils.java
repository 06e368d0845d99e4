/*
 * Generates random UUIDs as upper-case 36-character strings, cased with a fixed locale.
 */
package learn.net.netlearn.utils;

import java.util.Locale;
import java.util.UUID;

public class UuidUtils {
    /**
     * 生成一个UUId
     */
    public static String generateUUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString().toUpperCase(Locale.CHINA);

    }
}
