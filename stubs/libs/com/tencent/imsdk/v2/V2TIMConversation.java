// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) class V2TIMConversation (group conversations).
package com.tencent.imsdk.v2;

/**
 * One of the logged-in user's conversations: a group the user belongs to and its last message.
 */
public class V2TIMConversation {

    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String groupID;
    private final String groupType;
    private final String showName;
    private final String faceUrl;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String groupID, String groupType, String showName, String faceUrl, V2TIMMessage lastMessage) {
        this.groupID = groupID;
        this.groupType = groupType;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.lastMessage = lastMessage;
    }

    /** "group_" followed by the group id. */
    public String getConversationID() {
        return "group_" + groupID;
    }

    public int getType() {
        return V2TIM_GROUP;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    /** The group's name. */
    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The newest message, or null when the group has none. */
    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
