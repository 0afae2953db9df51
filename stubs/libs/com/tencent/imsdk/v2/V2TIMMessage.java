// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) message class V2TIMMessage (group text messages only).
package com.tencent.imsdk.v2;

/**
 * A group text message kept by the in-process IM stand-in.
 */
public class V2TIMMessage {

    /** Priority argument of V2TIMManager.sendGroupTextMessage (kept for the SDK's signature). */
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    private final String sender;
    private final String nickName;
    private final long timestamp;
    private final V2TIMTextElem textElem;

    V2TIMMessage(String sender, String nickName, long timestamp, String text) {
        this.sender = sender;
        this.nickName = nickName;
        this.timestamp = timestamp;
        this.textElem = new V2TIMTextElem(text);
    }

    /** Sender's nickname when sent (the user id if the sender had none). */
    public String getNickName() {
        return nickName;
    }

    /** Send time in seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /** True when the logged-in user sent this message. */
    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
