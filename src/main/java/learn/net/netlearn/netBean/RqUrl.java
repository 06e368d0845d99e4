/*
 * Base for request objects. generateHttpParams builds a fresh HttpParams holding a timestamp in
 * seconds and a sign derived from that timestamp. Subclasses override it, call super first and
 * then add their own fields, and they call it from their constructors once those fields are
 * assigned.
 */
package learn.net.netlearn.netBean;

import java.util.Calendar;
import java.util.TimeZone;

import learn.net.netlearn.network.okgo.model.HttpParams;
import learn.net.netlearn.utils.GsonUtils;
import learn.net.netlearn.utils.security.MD5Util;
import learn.net.netlearn.utils.security.SHA1;

public class RqUrl {

    protected HttpParams params;
    protected String timestamp;
    protected String sign;

    public HttpParams getParams() {
        return params;
    }

    protected void generateHttpParams() {
        this.params = new HttpParams();
        Calendar instance=Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // Epoch milliseconds do not depend on the zone set above; for example, 1700000000123 ms
        // becomes "1700000000".
        timestamp=instance.getTimeInMillis()/1000+"";
        params.put("timestamp", timestamp);
        // The sign is the UTF-8 MD5 of the SHA-1 of a fixed prefix joined to the timestamp, so it
        // changes every second.
        params.put("sign", new MD5Util().string2MD5(SHA1.encode("SIGN_SALT_PLACEHOLDER"+ timestamp),"utf-8"));
        
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
