// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) callback V2TIMValueCallback.
package com.tencent.imsdk.v2;

/**
 * Result of an IM call that returns a value. The in-process stand-in calls back on the main thread.
 */
public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}
