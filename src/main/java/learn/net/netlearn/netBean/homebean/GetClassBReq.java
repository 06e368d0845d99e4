/*
 * A request that adds one id parameter to the shared timestamp and sign.
 */
package learn.net.netlearn.netBean.homebean;

import learn.net.netlearn.netBean.RqUrl;
import learn.net.netlearn.utils.GsonUtils;

public class GetClassBReq extends RqUrl {
    protected String id;

    public GetClassBReq(String id) {
        this.id = id;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        // Runs after super, which creates the map.
        params.put("id", id);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
