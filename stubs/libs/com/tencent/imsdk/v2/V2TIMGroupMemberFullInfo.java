// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) group member class V2TIMGroupMemberFullInfo.
package com.tencent.imsdk.v2;

/**
 * A group member.
 */
public class V2TIMGroupMemberFullInfo {

    public static final int V2TIM_GROUP_MEMBER_UNDEFINED = 0;
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    private final String userID;

    V2TIMGroupMemberFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
