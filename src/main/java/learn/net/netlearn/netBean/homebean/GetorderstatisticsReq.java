/*
 * A request carrying uc and a fixed type of "1" besides the shared timestamp and sign.
 */
package learn.net.netlearn.netBean.homebean;

import learn.net.netlearn.netBean.RqUrl;
import learn.net.netlearn.utils.GsonUtils;

public class GetorderstatisticsReq extends RqUrl {
    protected String uc;
    /**
     * Field initializers run before the constructor body, so type is already "1" when
     * generateHttpParams reads it.
     */
    protected String type = "1";

    public GetorderstatisticsReq(String uc) {
        this.uc = uc;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("uc", uc);
        params.put("type", type);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
