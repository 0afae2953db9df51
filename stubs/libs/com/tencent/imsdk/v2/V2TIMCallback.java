// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) callback V2TIMCallback.
package com.tencent.imsdk.v2;

/**
 * Result of an IM call that returns no value. The in-process stand-in calls back on the main thread.
 */
public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
