/*
 * Builds the parameters for a payment request. It adds eight order fields on top of the shared
 * timestamp and sign, and fills them once at construction.
 */
package learn.net.netlearn.netBean.homebean;

import learn.net.netlearn.netBean.RqUrl;
import learn.net.netlearn.utils.GsonUtils;

public class AppPayReq extends RqUrl {
    protected String trade_no;
    protected String tradename;
    protected String tradeamount;
    protected String uc;
    protected String cid;
    protected String tradedescribe;
    protected  String t;
    protected  String tid;

    /**
     * All eight arguments are Strings, so passing them in the wrong order compiles but sends
     * values under the wrong keys.
     */
    public AppPayReq(String trade_no, String tradename, String tradeamount, String uc, String cid, String tradedescribe, String t, String tid) {
        this.trade_no = trade_no;
        this.tradename = tradename;
        this.tradeamount = tradeamount;
        this.uc = uc;
        this.cid = cid;
        this.tradedescribe = tradedescribe;
        this.t = t;
        this.tid = tid;

        // This must come after the assignments, or every field would be put as null.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        // super creates the params map, so putting entries before this call would hit a null map
        // or be discarded.
        super.generateHttpParams();
        params.put("trade_no", trade_no);
        params.put("tradename", tradename);
        params.put("tradeamount", tradeamount);
        params.put("uc", uc);
        params.put("cid", cid);
        params.put("tradedescribe", tradedescribe);
        params.put("t", t);
        params.put("tid", tid);

    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
