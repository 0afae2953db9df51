// Stand-in for Tencent TUIKitLive (com.tencent.qcloud.tim.tuikit.live) entry point TUIKitLive.
package com.tencent.qcloud.tim.tuikit.live;

import com.tencent.imsdk.v2.V2TIMCallback;

/**
 * The live module's entry point. The stand-in keeps no copy of the logged-in user's profile.
 */
public class TUIKitLive {

    /**
     * Does nothing: there is no live module copy of the profile to reload, and the app passes a
     * null listener.
     */
    public static void refreshLoginUserInfo(final V2TIMCallback listener) {
    }
}
