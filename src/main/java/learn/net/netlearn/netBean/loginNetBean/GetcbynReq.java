/*
 * Wraps a name as the "n" request parameter. generateHttpParams lets the base class add its
 * entries first, then appends the name.
 */
package learn.net.netlearn.netBean.loginNetBean;

import learn.net.netlearn.netBean.RqUrl;
import learn.net.netlearn.utils.GsonUtils;

public class GetcbynReq extends RqUrl {
    public GetcbynReq(String name){
        this.n = name;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams(){
        super.generateHttpParams();
        params.put("n",n);
    }

    @Override
    public String toString(){
        return GsonUtils.toJson(this);
    }

    private String n;
}
