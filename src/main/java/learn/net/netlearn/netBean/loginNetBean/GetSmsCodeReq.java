/*
 * Wraps a phone number as the "p" parameter of an SMS code request. The constructor stores it
 * before building params, so the value is set when it is put.
 */
package learn.net.netlearn.netBean.loginNetBean;

import learn.net.netlearn.netBean.RqUrl;
import learn.net.netlearn.utils.GsonUtils;

public class GetSmsCodeReq extends RqUrl {

    public GetSmsCodeReq(String phone){
        this.p = phone;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams(){
        super.generateHttpParams();
        params.put("p",p);
    }

    @Override
    public String toString(){
        return GsonUtils.toJson(this);
    }

    private String p;
}
