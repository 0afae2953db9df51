// Stand-in for the bokecc (CC) live push SDK's chat message model (com.bokecc.sdk.mobile.push.chat.model).
package com.bokecc.sdk.mobile.push.chat.model;

/**
 * A live room chat message.
 */
public class ChatMsg {

    private final String msg;

    public ChatMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
