// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) class V2TIMOfflinePushConfig.
package com.tencent.imsdk.v2;

/**
 * A device push token (the push certificate id registered for it in the IM console is not kept).
 */
public class V2TIMOfflinePushConfig {

    final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.token = token;
    }
}
