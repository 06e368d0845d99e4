/*
 * A request with eight String fields added on top of the shared timestamp and sign. The
 * constructor stores them and then builds the parameters once.
 */
package learn.net.netlearn.netBean.homebean;

import learn.net.netlearn.netBean.RqUrl;
import learn.net.netlearn.utils.GsonUtils;

public class ShppcReq extends RqUrl {
    protected String cid;
    protected String uc;
    protected String vc;
    protected String vcn;
    protected String bp;
    protected String dp;
    protected String pp;
    protected String vcimg;

    /**
     * All eight parameters share one type, so swapping arguments compiles and silently sends the
     * values under the wrong keys.
     */
    public ShppcReq(String cid, String uc, String vc, String vcn, String bp, String dp, String pp, String vcimg) {
        this.cid = cid;
        this.uc = uc;
        this.vc = vc;
        this.vcn = vcn;
        this.bp = bp;
        this.dp = dp;
        this.pp = pp;
        this.vcimg = vcimg;
        // Called last so that every field holds its value before it is put.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        // Runs first because it creates the params map; each field is then added under its own
        // name as the key.
        super.generateHttpParams();
        params.put("cid", cid);
        params.put("uc", uc);
        params.put("vc", vc);
        params.put("vcn", vcn);
        params.put("bp", bp);
        params.put("dp", dp);
        params.put("pp", pp);
        params.put("vcimg", vcimg);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
