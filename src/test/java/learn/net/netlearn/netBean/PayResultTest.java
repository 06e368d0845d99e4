/*
 * Checks that PayResult splits an answer shaped like key={value};key={value} into its status and
 * result, covering a paid answer, an unpaid answer with an empty result, a result that holds
 * nested braces, and answers where the keys are missing.
 */
package learn.net.netlearn.netBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** PayResult reads the status and result parts of the payment SDK's answer (used by AlipayTask). */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void readsStatusAndResult() {
        String json = "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"out_trade_no\":\"1\"},\"sign\":\"s\"}";
        // The result's braces wrap the whole JSON text, and getResult strips only that outer pair.
        PayResult paid = new PayResult("resultStatus={9000};memo={处理成功};result={" + json + "}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals(json, paid.getResult());

        PayResult unpaid = new PayResult("resultStatus={6001};memo={用户取消};result={}");
        assertEquals("6001", unpaid.getResultStatus());
        assertEquals("", unpaid.getResult());

        // a result before the memo ends at its own "};"
        assertEquals("{\"a\":{\"b\":1}}", new PayResult("resultStatus={8000};result={{\"a\":{\"b\":1}}};memo={m}").getResult());

        // A key that is absent gives null, not an empty string.
        PayResult missing = new PayResult("memo={m}");
        assertNull(missing.getResultStatus());
        assertNull(missing.getResult());
        assertNull(new PayResult("").getResultStatus());
    }
}
