/*
 * A request that carries only the shared timestamp and sign parameters, built when the object is
 * constructed.
 */
package learn.net.netlearn.netBean.homebean;

import learn.net.netlearn.netBean.RqUrl;
import learn.net.netlearn.utils.GsonUtils;

public class BaseUrlReq extends RqUrl {

     public BaseUrlReq() {
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
