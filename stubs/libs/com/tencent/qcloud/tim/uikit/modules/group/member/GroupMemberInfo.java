// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) class modules.group.member.GroupMemberInfo.
package com.tencent.qcloud.tim.uikit.modules.group.member;

import java.io.Serializable;

/**
 * A member picked for a new group: user id, face url and name card.
 */
public class GroupMemberInfo implements Serializable {

    private String account;
    private String iconUrl;
    private String nameCard;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }
}
