/*
 * A request that adds a cid parameter to the shared timestamp and sign, filled once in the
 * constructor.
 */
package learn.net.netlearn.netBean.homebean;

import learn.net.netlearn.netBean.RqUrl;
import learn.net.netlearn.utils.GsonUtils;

public class GetCourseListReq extends RqUrl {
    protected String cid;

    public GetCourseListReq(String cid) {
        this.cid = cid;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        // Must follow the super call, which creates the params map this writes into.
        params.put("cid", cid);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

}
