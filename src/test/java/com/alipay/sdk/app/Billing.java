package com.alipay.sdk.app;

/** Test-only switch of the billing stand-in's answer (PayTask.resultStatus), e.g. "9000" for paid. */
public final class Billing {

    private Billing() {
    }

    public static void answer(String resultStatus) {
        PayTask.resultStatus = resultStatus;
    }
}
