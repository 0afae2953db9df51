// Stand-in for Huawei HMS Core push's com.huawei.hms.aaid.HmsInstanceId: device push is not supported here.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * HMS push token access; HMS Core is missing on this device, so getToken always fails.
 */
public class HmsInstanceId {

    /** ConnectionResult.SERVICE_MISSING */
    private static final int SERVICE_MISSING = 1;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(SERVICE_MISSING, "HMS Core is not available on this device");
    }
}
