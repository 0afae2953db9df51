// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) class modules.chat.base.ChatInfo.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * What a chat screen opens: the conversation type (V2TIMConversation.V2TIM_C2C or V2TIM_GROUP),
 * the user or group id, and the title.
 */
public class ChatInfo implements Serializable {

    private int type;
    private String id;
    private String chatName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
