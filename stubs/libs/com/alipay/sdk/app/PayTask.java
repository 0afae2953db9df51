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

    /** Blocking, off the main thread. The result part carries the order back when paid. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        String result = "9000".equals(status) ? String.valueOf(orderInfo) : "";
        return "resultStatus={" + status + "};memo={" + memo(status) + "};result={" + result + "}";
    }

    private static String memo(String status) {
        if ("9000".equals(status)) {
            return "";
        }
        if ("8000".equals(status)) {
            return "正在处理中";
        }
        if ("4000".equals(status)) {
            return "订单支付失败";
        }
        if ("6001".equals(status)) {
            return "用户取消";
        }
        if ("6002".equals(status)) {
            return "网络连接出错";
        }
        return "";
    }
}
