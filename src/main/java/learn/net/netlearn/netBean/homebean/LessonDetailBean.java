/*
 * Read-only holder of one order in the user's order list: order code, payment status, name, price
 * paid and payment time. Each value, the price included, is kept as a string.
 */
package learn.net.netlearn.netBean.homebean;

/**
 * An order of the user's order list.
 */
public class LessonDetailBean {

    private String ordercode;
    private String paystatus;
    private String ordername;
    private String payprice;
    private String paytime;

    public String getOrdercode() {
        return ordercode;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public String getOrdername() {
        return ordername;
    }

    public String getPayprice() {
        return payprice;
    }

    public String getPaytime() {
        return paytime;
    }
}
