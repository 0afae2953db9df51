// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) class modules.chat.base.ChatInfo.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * What a chat screen opens: the group id and the title (the conversation type is set but not kept).
 */
public class ChatInfo implements Serializable {

    private String id;
    private String chatName;

    public void setType(int type) {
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
