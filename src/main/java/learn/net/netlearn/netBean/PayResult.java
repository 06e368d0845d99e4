package learn.net.netlearn.netBean;

import android.text.TextUtils;

/**
 * The payment SDK's answer, "resultStatus={9000};memo={...};result={...}": its status and result
 * parts (the memo is not used).
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
    }

    /**
     * The text between "key={" and the next "};" (or the last "}"); null when the key is missing.
     */
    private static String getValue(String rawResult, String key) {
        String prefix = key + "={";
        int start = rawResult.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = rawResult.indexOf("};", start);
        if (end < 0) {
            end = rawResult.lastIndexOf("}");
        }
        return rawResult.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
