package learn.net.netlearn.network.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters, kept in the order they were put.
 */
public class HttpParams {

    private final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }
}
