// Stand-in for the payment SDK's PayTask: a plain stand-in written from this app's callers, not the
// SDK. No payment can be made here, so every call answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Always answers unpaid: resultStatus is 6001, never 9000, whatever the order or setting.
     */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={支付不可用};result={}";
    }
}
