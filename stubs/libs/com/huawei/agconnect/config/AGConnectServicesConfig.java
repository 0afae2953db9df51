// Stand-in for Huawei AppGallery Connect's com.huawei.agconnect.config.AGConnectServicesConfig: device push services
// are not available here, so there is no agconnect-services configuration.
package com.huawei.agconnect.config;

import android.content.Context;

/**
 * The app's AppGallery Connect configuration; this device has none, so every value is null.
 */
public class AGConnectServicesConfig {

    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
