// Stand-in for the bokecc (CC) live push SDK's chat message model (com.bokecc.sdk.mobile.push.chat.model).
package com.bokecc.sdk.mobile.push.chat.model;

/**
 * A live room chat message and its send time ("HH:mm:ss").
 */
public class ChatMsg {

    private final String msg;
    private final String time;

    public ChatMsg(String msg, String time) {
        this.msg = msg;
        this.time = time;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }
}
