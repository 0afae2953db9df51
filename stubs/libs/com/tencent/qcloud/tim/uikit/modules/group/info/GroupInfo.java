// Stand-in for the app's modified Tencent TUIKit (com.tencent.qcloud.tim.uikit) class modules.group.info.GroupInfo
// (stock TUIKit's GroupInfo plus the owner's name, qzname).
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A group to create: type, name, join option (V2TIMGroupInfo.V2TIM_GROUP_ADD_*) and members (the
 * owner's name, qzname, is set but not kept).
 */
public class GroupInfo extends ChatInfo {

    private String groupType;
    private String groupName;
    private int joinType;
    private List<GroupMemberInfo> memberDetails = new ArrayList<>();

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

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public List<GroupMemberInfo> getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(List<GroupMemberInfo> memberDetails) {
        this.memberDetails = memberDetails;
    }

    public void setQzname(String qzname) {
    }
}
