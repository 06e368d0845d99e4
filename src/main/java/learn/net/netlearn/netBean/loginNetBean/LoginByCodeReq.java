/*
 * Carries a phone number and an SMS code as the parameters "p" and "sc" for a code login. Both
 * fields are assigned before generateHttpParams runs, so neither is put as null.
 */
package learn.net.netlearn.netBean.loginNetBean;

import learn.net.netlearn.netBean.RqUrl;
import learn.net.netlearn.utils.GsonUtils;

public class LoginByCodeReq extends RqUrl {


    public LoginByCodeReq(String phone,String smsCode) {
        this.p = phone;
        this.sc = smsCode;

        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("p",p);
        params.put("sc",sc);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

    private String p;
    private String sc;
}
