package learn.net.netlearn.utils.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string as hex.
 */
public class MD5Util {

    /**
     * MD5 of the UTF-8 bytes, lower-case hex unless upperCase.
     */
    public String MD5Encode(String origin, boolean upperCase) {
        String hex = string2MD5(origin, "UTF-8");
        return upperCase ? hex.toUpperCase() : hex;
    }

    /**
     * MD5 of the string's bytes in charsetName, lower-case hex.
     */
    public String string2MD5(String origin, String charsetName) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return SHA1.toHex(md5.digest(origin.getBytes(charsetName)));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
