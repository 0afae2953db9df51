// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, TIMSDK 5.x source module) callback IUIKitCallBack.
package com.tencent.qcloud.tim.uikit.base;

/**
 * Result of a TUIKit call; the stand-in calls back on the main thread.
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
