// Stand-in for the bokecc (CC) live push SDK listener com.bokecc.sdk.mobile.push.core.listener.OnLoginStatusListener.
package com.bokecc.sdk.mobile.push.core.listener;

import com.bokecc.sdk.mobile.push.exception.DWPushException;

/**
 * Result of DWPushSession.login, on the main thread.
 */
public interface OnLoginStatusListener {

    void failed(DWPushException e);

    void successed();
}
