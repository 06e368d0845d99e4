/*
 * Builds the parameters for a request about one order code. The constructor stores the code and
 * then puts it into the inherited params under the key "oc".
 */
package learn.net.netlearn.netBean.homebean;

import learn.net.netlearn.netBean.RqUrl;
import learn.net.netlearn.utils.GsonUtils;

public class ZFReq extends RqUrl {

    public ZFReq(String orderCode){
        this.oc = orderCode;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("oc",oc);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

    protected  String oc ;

}
