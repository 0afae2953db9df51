// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) class config.GeneralConfig.
package com.tencent.qcloud.tim.uikit.config;

/**
 * The logged-in user's face url as TUIKit shows it (the nickname is set but not kept).
 */
public class GeneralConfig {

    private String userFaceUrl;

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }

    public void setUserNickname(String userNickname) {
    }
}
