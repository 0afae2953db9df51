// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) group member class V2TIMGroupMemberFullInfo.
package com.tencent.imsdk.v2;

/**
 * A group member with its role.
 */
public class V2TIMGroupMemberFullInfo {

    public static final int V2TIM_GROUP_MEMBER_UNDEFINED = 0;
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    private final String userID;
    private final String nickName;
    private final String faceUrl;
    private final int role;

    V2TIMGroupMemberFullInfo(String userID, String nickName, String faceUrl, int role) {
        this.userID = userID;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.role = role;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getRole() {
        return role;
    }
}
