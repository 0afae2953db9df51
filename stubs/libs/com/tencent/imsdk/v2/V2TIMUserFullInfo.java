// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) profile class V2TIMUserFullInfo.
package com.tencent.imsdk.v2;

/**
 * A user's IM profile. For setSelfInfo only the fields that were set are changed.
 */
public class V2TIMUserFullInfo {

    String nickName;
    String faceUrl;
    boolean nickNameSet;
    boolean faceUrlSet;

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
        nickNameSet = true;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        faceUrlSet = true;
    }

    /** Not kept: the app only ever sets it. */
    public void setAllowType(int allowType) {
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        return c;
    }
}
