// Stand-in for the bokecc (CC) live push SDK's chat listener (com.bokecc.sdk.mobile.push.core.listener).
package com.bokecc.sdk.mobile.push.core.listener;

import com.bokecc.sdk.mobile.push.chat.model.ChatMsg;
import com.bokecc.sdk.mobile.push.chat.model.ChatUser;

/**
 * Chat messages of the live room, on the main thread (the publisher's own messages come back too).
 */
public interface OnChatMsgListener {

    void onReceivedPublic(ChatUser fromUser, ChatMsg msg);

    void onReceivedPrivate(ChatUser fromUser, ChatUser toUser, ChatMsg msg);

    /** A message could not be sent, with the reason. */
    void onError(String errorMsg);
}
