// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) class V2TIMGroupInfoResult.
package com.tencent.imsdk.v2;

/**
 * One group's answer in getGroupsInfo: result code 0 with the group's info, or an error code.
 */
public class V2TIMGroupInfoResult {

    private final int resultCode;
    private final String resultMessage;
    private final V2TIMGroupInfo groupInfo;

    V2TIMGroupInfoResult(int resultCode, String resultMessage, V2TIMGroupInfo groupInfo) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.groupInfo = groupInfo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public V2TIMGroupInfo getGroupInfo() {
        return groupInfo;
    }
}
