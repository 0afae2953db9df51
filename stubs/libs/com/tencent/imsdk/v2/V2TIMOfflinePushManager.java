// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) class V2TIMOfflinePushManager.
package com.tencent.imsdk.v2;

/**
 * Takes, for the logged-in user, the device push token IM would push offline messages to (checked, not kept).
 */
public class V2TIMOfflinePushManager {

    static final V2TIMOfflinePushManager INSTANCE = new V2TIMOfflinePushManager();

    private V2TIMOfflinePushManager() {
    }

    /** Needs a logged-in user (6014) and a non-empty token (6017). */
    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        V2TIMManager.getInstance().setOfflinePushConfig(config, callback);
    }
}
