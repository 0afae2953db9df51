// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) profile class V2TIMUserFullInfo.
package com.tencent.imsdk.v2;

/**
 * A user's IM profile. For setSelfInfo only the fields that were set are changed.
 */
public class V2TIMUserFullInfo {

    public static final int V2TIM_FRIEND_ALLOW_ANY = 0;
    public static final int V2TIM_FRIEND_NEED_CONFIRM = 1;
    public static final int V2TIM_FRIEND_DENY_ANY = 2;

    String userID;
    String nickName;
    String faceUrl;
    int allowType = V2TIM_FRIEND_ALLOW_ANY;
    boolean nickNameSet;
    boolean faceUrlSet;
    boolean allowTypeSet;

    public String getUserID() {
        return userID;
    }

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

    public int getAllowType() {
        return allowType;
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
        allowTypeSet = true;
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID;
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.allowType = allowType;
        return c;
    }
}
