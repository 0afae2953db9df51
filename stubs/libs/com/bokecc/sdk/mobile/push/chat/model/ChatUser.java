// Stand-in for the bokecc (CC) live push SDK's chat user model (com.bokecc.sdk.mobile.push.chat.model).
package com.bokecc.sdk.mobile.push.chat.model;

/**
 * A live room chat participant.
 */
public class ChatUser {

    private final String userId;
    private final String userName;

    public ChatUser(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
