// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) group profile class V2TIMGroupInfo.
package com.tencent.imsdk.v2;

/**
 * A group's profile. Read back from getGroupsInfo, it also carries the logged-in user's role in
 * the group (0 when not a member).
 */
public class V2TIMGroupInfo {

    public static final int V2TIM_GROUP_ADD_FORBID = 0;
    public static final int V2TIM_GROUP_ADD_AUTH = 1;
    public static final int V2TIM_GROUP_ADD_ANY = 2;

    private String groupID;
    private String groupType;
    private String groupName;
    private String faceUrl = "";
    private int groupAddOpt = V2TIM_GROUP_ADD_AUTH;
    private String owner = "";
    private int role;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getGroupAddOpt() {
        return groupAddOpt;
    }

    public void setGroupAddOpt(int groupAddOpt) {
        this.groupAddOpt = groupAddOpt;
    }

    /** User id of the group owner. */
    public String getOwner() {
        return owner;
    }

    /** The logged-in user's role: 0, or a V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_* value. */
    public int getRole() {
        return role;
    }

    void setOwner(String owner) {
        this.owner = owner;
    }

    void setRole(int role) {
        this.role = role;
    }
}
