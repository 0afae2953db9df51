// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) class V2TIMOfflinePushConfig.
package com.tencent.imsdk.v2;

/**
 * A device push token and the push certificate id registered for it in the IM console.
 */
public class V2TIMOfflinePushConfig {

    final long businessID;
    final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }
}
