// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) class modules.group.info.GroupInfoProvider.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.Collections;
import java.util.List;

/**
 * Reads a group's profile from IM.
 */
public class GroupInfoProvider {

    private static final String TAG = "GroupInfoProvider";

    /**
     * Success data is the group's V2TIMGroupInfoResult (its getGroupInfo().getRole() is the
     * logged-in user's role, 0 when not a member); an unknown group is an error (10010).
     */
    public void loadGroupPublicInfo(String groupID, final IUIKitCallBack callBack) {
        V2TIMManager.getInstance().getGroupsInfo(Collections.singletonList(groupID), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                V2TIMGroupInfoResult result = results.get(0);
                if (result.getResultCode() != 0) {
                    callBack.onError(TAG, result.getResultCode(), result.getResultMessage());
                } else {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }
        });
    }
}
