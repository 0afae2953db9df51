// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) class modules.group.member.GroupMemberInfo.
package com.tencent.qcloud.tim.uikit.modules.group.member;

import java.io.Serializable;

/**
 * A member picked for a new group: its user id (the face url and name card are set but not kept).
 */
public class GroupMemberInfo implements Serializable {

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setIconUrl(String iconUrl) {
    }

    public void setNameCard(String nameCard) {
    }
}
