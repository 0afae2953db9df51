// Stand-in for the OPPO (Heytap) push SDK's com.heytap.msp.push.callback.ICallBackResultService.
package com.heytap.msp.push.callback;

/**
 * Result of HeytapPushManager.register; response code 0 is success.
 */
public interface ICallBackResultService {

    void onRegister(int responseCode, String registerID);
}
