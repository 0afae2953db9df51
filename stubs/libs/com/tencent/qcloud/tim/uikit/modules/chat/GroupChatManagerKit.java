// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) class modules.chat.GroupChatManagerKit.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoProvider;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Group chat helper: creates groups and gives the group info provider.
 */
public class GroupChatManagerKit {

    private static final String TAG = "GroupChatManagerKit";
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();

    private final GroupInfoProvider provider = new GroupInfoProvider();

    private GroupChatManagerKit() {
    }

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }

    public GroupInfoProvider getProvider() {
        return provider;
    }

    /**
     * Creates the group in IM with the logged-in user as owner and the member details' accounts as
     * members; on success reports the group id (a String) as data.
     */
    public static void createGroupChat(final GroupInfo groupInfo, final IUIKitCallBack callBack) {
        V2TIMGroupInfo v2TIMGroupInfo = new V2TIMGroupInfo();
        v2TIMGroupInfo.setGroupType(groupInfo.getGroupType());
        v2TIMGroupInfo.setGroupName(groupInfo.getGroupName());
        v2TIMGroupInfo.setGroupAddOpt(groupInfo.getJoinType());
        List<String> memberIDs = new ArrayList<>();
        if (groupInfo.getMemberDetails() != null) {
            for (GroupMemberInfo member : groupInfo.getMemberDetails()) {
                memberIDs.add(member.getAccount());
            }
        }
        V2TIMManager.getInstance().createGroup(v2TIMGroupInfo, memberIDs, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupId) {
                callBack.onSuccess(groupId);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }
        });
    }
}
