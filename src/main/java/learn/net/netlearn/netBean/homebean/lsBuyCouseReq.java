/*
 * Builds the parameters for checking a user against a course. It puts "uc" and "cid" after the
 * base class's own entries.
 */
package learn.net.netlearn.netBean.homebean;

import learn.net.netlearn.netBean.RqUrl;
import learn.net.netlearn.utils.GsonUtils;

public class lsBuyCouseReq extends RqUrl {

    public lsBuyCouseReq(String userCode,String courseId){

        // Both fields are assigned before generateHttpParams runs, so neither value is put as
        // null.
        this.uc = userCode;
        this.cid = courseId;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("uc",uc);
        params.put("cid",cid);
    }

    @Override
    public String toString(){
        return GsonUtils.toJson(this);
    }

    protected  String uc;
    protected  String cid;
}
