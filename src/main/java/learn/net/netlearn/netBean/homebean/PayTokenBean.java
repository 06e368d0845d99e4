/*
 * Holds a pay certificate and its timestamps as two Strings, each with a plain getter and setter.
 */
package learn.net.netlearn.netBean.homebean;

public class PayTokenBean {
    private String payCertificate;
    /**
     * This is text and needs parsing before any time arithmetic.
     */
    private String payTimestamps;

    public String getPayCertificate() {
        return payCertificate;
    }

    public void setPayCertificate(String payCertificate) {
        this.payCertificate = payCertificate;
    }

    public String getPayTimestamps() {
        return payTimestamps;
    }

    public void setPayTimestamps(String payTimestamps) {
        this.payTimestamps = payTimestamps;
    }
}
