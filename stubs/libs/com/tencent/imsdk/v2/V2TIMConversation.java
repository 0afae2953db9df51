// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) class V2TIMConversation (group conversations).
package com.tencent.imsdk.v2;

/**
 * One of the logged-in user's conversations: a group the user belongs to and its last message.
 */
public class V2TIMConversation {

    public static final int V2TIM_GROUP = 2;

    private final String groupID;
    private final String showName;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String groupID, String showName, V2TIMMessage lastMessage) {
        this.groupID = groupID;
        this.showName = showName;
        this.lastMessage = lastMessage;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The group's name. */
    public String getShowName() {
        return showName;
    }

    /** The newest message, or null when the group has none. */
    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
