// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask: billing is a payment service, so every payment is
// answered as not paid (resultStatus 6001, cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Pays an order string. The answer has Alipay's form "resultStatus={..};memo={..};result={..}".
 */
public class PayTask {

    /** The answer's status; only code in this package (a test helper) may change it, e.g. to "9000". */
    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Blocking, off the main thread. Only resultStatus is read by the app; memo and result stay empty. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }
}
