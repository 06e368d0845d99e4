/*
 * A request that adds a uc parameter to the shared timestamp and sign, built at construction.
 */
package learn.net.netlearn.netBean.homebean;

import learn.net.netlearn.netBean.RqUrl;
import learn.net.netlearn.utils.GsonUtils;

public class GetOrderListReq extends RqUrl {
    protected String uc;

    public GetOrderListReq(String uc) {
        this.uc = uc;
        // Runs after uc is assigned; calling it earlier would put null under "uc".
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("uc", uc);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
