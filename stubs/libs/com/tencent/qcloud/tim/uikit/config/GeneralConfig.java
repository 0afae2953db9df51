// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) class config.GeneralConfig.
package com.tencent.qcloud.tim.uikit.config;

/**
 * The logged-in user's face url and nickname as TUIKit shows them.
 */
public class GeneralConfig {

    private String userFaceUrl;
    private String userNickname;

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
