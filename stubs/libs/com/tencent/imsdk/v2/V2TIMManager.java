// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk) entry point V2TIMManager: an in-process IM
// (the served SDK ships only native libraries that don't load on this JVM). Only what the app's code calls.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fast.association.base.BaseContent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * In-process IM. State is static and lives as long as the process: the logged-in user, user
 * profiles (nickname, face url), groups (type, name, face url, owner, join option, members with
 * roles, pending join requests) and each group's text messages. Every call changes or reads that
 * state at once, then reports through its callback, posted to the main thread
 * ({@code new Handler(Looper.getMainLooper())}); a null callback is allowed. Every call except
 * login needs a logged-in user (error 6014 otherwise). It starts with the backend stand-in's groups
 * (the {@code groups} of its seed file, system property {@code backend.seed}, default
 * {@code stubs/server/seed.json}): the owner is owner and only member, the join option is
 * {@code add_opt} (a V2TIMGroupInfo.V2TIM_GROUP_ADD_* value), and {@code {base}} in a face url is the
 * app's server address ({@code BaseContent.baseUrl}) when it is read.
 *
 * <p>API (all on {@code V2TIMManager.getInstance()}):
 * <ul>
 * <li>{@code login(userID, userSig, V2TIMCallback)}: both non-empty; {@code getLoginUser()} (null
 *     before login).</li>
 * <li>{@code setSelfInfo(V2TIMUserFullInfo, V2TIMCallback)}: changes the fields that were set;
 *     {@code getUsersInfo(List<String> userIDs, V2TIMValueCallback<List<V2TIMUserFullInfo>>)}.</li>
 * <li>{@code createGroup(V2TIMGroupInfo, List<String> memberIDs, V2TIMValueCallback<String>)} (what
 *     GroupChatManagerKit.createGroupChat uses): the group id may be null/empty (an id like
 *     "@TGS#2..." is made), the logged-in user becomes the owner, the members are added and the join
 *     option is taken from the info. The callback gets the group id.</li>
 * <li>{@code getGroupsInfo(List<String> groupIDs, V2TIMValueCallback<List<V2TIMGroupInfoResult>>)}:
 *     per group result code 0 or 10010 (no such group); {@code V2TIMGroupInfo.getRole()} is the
 *     logged-in user's role (0 = not a member, 200 member, 400 owner).</li>
 * <li>{@code getGroupMemberList(groupID, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>)}: members only.</li>
 * <li>{@code joinGroup(groupID, message, V2TIMCallback)}: V2TIM_GROUP_ADD_ANY joins at once,
 *     V2TIM_GROUP_ADD_AUTH records a join request (success), FORBID fails 10007, a member fails 10013;
 *     {@code getGroupApplicationList(groupID, V2TIMValueCallback<List<String>>)}: user ids with a
 *     pending request, oldest first.</li>
 * <li>{@code sendGroupTextMessage(text, groupID, priority, V2TIMValueCallback<V2TIMMessage>)}: members
 *     only, non-empty text; the callback gets the stored message.</li>
 * <li>{@code getGroupHistoryMessageList(groupID, count, V2TIMValueCallback<List<V2TIMMessage>>)}:
 *     members only; the last {@code count} messages (all when count <= 0), oldest first, newest last.</li>
 * <li>{@code getConversationList(V2TIMValueCallback<List<V2TIMConversation>>)}: one conversation per
 *     group the logged-in user belongs to, the most recently active first (last message, else creation).</li>
 * <li>{@code V2TIMManager.getOfflinePushManager().setOfflinePushConfig(V2TIMOfflinePushConfig, V2TIMCallback)}:
 *     checks the logged-in user's device push token (nothing is kept).</li>
 * </ul>
 * Error codes: 6014 not logged in, 6017 invalid parameter, 10007 no permission, 10010 no such group,
 * 10013 already a member, 10021 group id in use.
 */
public class V2TIMManager {

    public static final String GROUP_TYPE_PUBLIC = "Public";

    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int ERR_NO_PERMISSION = 10007;
    private static final int ERR_GROUP_NOT_FOUND = 10010;
    private static final int ERR_ALREADY_MEMBER = 10013;
    private static final int ERR_GROUP_ID_IN_USE = 10021;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final Object LOCK = new Object();

    private static String loginUser;
    private static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private static final Map<String, Group> groups = new LinkedHashMap<>();
    /** Orders events (group creation, messages) so that "most recent" is exact. */
    private static long eventSeq;
    private static long groupCounter;

    private static class Group {
        String id;
        String type;
        String name;
        String faceUrl;
        String owner;
        int addOpt;
        long lastEvent;
        final Map<String, Integer> members = new LinkedHashMap<>();
        final LinkedHashSet<String> applications = new LinkedHashSet<>();
        final List<V2TIMMessage> messages = new ArrayList<>();
    }

    static {
        for (JsonElement e : BackendServer.seed().getAsJsonArray("groups")) {
            JsonObject seed = e.getAsJsonObject();
            Group group = new Group();
            group.id = seed.get("group_id").getAsString();
            group.type = GROUP_TYPE_PUBLIC;
            group.name = seed.get("name").getAsString();
            group.faceUrl = seed.get("face_url").getAsString();
            group.owner = seed.get("owner_id").getAsString();
            group.addOpt = seed.get("add_opt").getAsInt();
            group.members.put(group.owner, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            group.lastEvent = ++eventSeq;
            groups.put(group.id, group);
        }
    }

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return V2TIMOfflinePushManager.INSTANCE;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        if (TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userSig is empty");
            return;
        }
        synchronized (LOCK) {
            loginUser = userID;
            profileOf(userID);
        }
        succeed(callback);
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        synchronized (LOCK) {
            return loginUser;
        }
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "info is null");
                return;
            }
            V2TIMUserFullInfo profile = profileOf(loginUser);
            if (info.nickNameSet) {
                profile.nickName = info.nickName == null ? "" : info.nickName;
            }
            if (info.faceUrlSet) {
                profile.faceUrl = info.faceUrl == null ? "" : info.faceUrl;
            }
        }
        succeed(callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (userIDList == null || userIDList.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
                return;
            }
            for (String id : userIDList) {
                if (!TextUtils.isEmpty(id)) {
                    result.add(profileOf(id).copy());
                }
            }
        }
        succeed(callback, result);
    }

    public void createGroup(V2TIMGroupInfo info, List<String> memberIDs, V2TIMValueCallback<String> callback) {
        String id;
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info == null || TextUtils.isEmpty(info.getGroupType()) || TextUtils.isEmpty(info.getGroupName())) {
                fail(callback, ERR_INVALID_PARAMETERS, "group type and name are required");
                return;
            }
            id = info.getGroupID();
            if (TextUtils.isEmpty(id)) {
                do {
                    groupCounter++;
                    id = "@TGS#2" + Long.toString(System.currentTimeMillis() * 1000 + groupCounter, 36).toUpperCase();
                } while (groups.containsKey(id));
            } else if (groups.containsKey(id)) {
                fail(callback, ERR_GROUP_ID_IN_USE, "group id in use");
                return;
            }
            Group group = new Group();
            group.id = id;
            group.type = info.getGroupType();
            group.name = info.getGroupName();
            group.faceUrl = info.getFaceUrl() == null ? "" : info.getFaceUrl();
            group.addOpt = info.getGroupAddOpt();
            group.owner = loginUser;
            group.members.put(loginUser, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            if (memberIDs != null) {
                for (String member : memberIDs) {
                    if (!TextUtils.isEmpty(member) && !group.members.containsKey(member)) {
                        group.members.put(member, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                    }
                }
            }
            group.lastEvent = ++eventSeq;
            groups.put(id, group);
        }
        succeed(callback, id);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> result = new ArrayList<>();
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (groupIDList == null || groupIDList.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "groupIDList is empty");
                return;
            }
            for (String id : groupIDList) {
                Group group = groups.get(id);
                V2TIMGroupInfo info = new V2TIMGroupInfo();
                info.setGroupID(id);
                if (group == null) {
                    result.add(new V2TIMGroupInfoResult(ERR_GROUP_NOT_FOUND, "group not found", info));
                    continue;
                }
                info.setGroupType(group.type);
                info.setGroupName(group.name);
                info.setFaceUrl(faceUrl(group));
                info.setGroupAddOpt(group.addOpt);
                info.setOwner(group.owner);
                Integer role = group.members.get(loginUser);
                info.setRole(role == null ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_UNDEFINED : role);
                result.add(new V2TIMGroupInfoResult(0, "", info));
            }
        }
        succeed(callback, result);
    }

    public void getGroupMemberList(String groupID, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
        synchronized (LOCK) {
            Group group = memberGroup(groupID, callback);
            if (group == null) {
                return;
            }
            for (String member : group.members.keySet()) {
                result.add(new V2TIMGroupMemberFullInfo(member));
            }
        }
        succeed(callback, result);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group group = groups.get(groupID);
            if (group == null) {
                fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (group.members.containsKey(loginUser)) {
                fail(callback, ERR_ALREADY_MEMBER, "already a group member");
                return;
            }
            if (group.addOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID) {
                fail(callback, ERR_NO_PERMISSION, "the group forbids joining");
                return;
            }
            if (group.addOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY) {
                group.applications.remove(loginUser);
                group.members.put(loginUser, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            } else {
                group.applications.remove(loginUser);
                group.applications.add(loginUser);
            }
        }
        succeed(callback);
    }

    public void getGroupApplicationList(String groupID, V2TIMValueCallback<List<String>> callback) {
        List<String> result;
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group group = groups.get(groupID);
            if (group == null) {
                fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            result = new ArrayList<>(group.applications);
        }
        succeed(callback, result);
    }

    public void sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message;
        synchronized (LOCK) {
            Group group = memberGroup(groupID, callback);
            if (group == null) {
                return;
            }
            if (TextUtils.isEmpty(text)) {
                fail(callback, ERR_INVALID_PARAMETERS, "text is empty");
                return;
            }
            V2TIMUserFullInfo profile = profileOf(loginUser);
            String nick = TextUtils.isEmpty(profile.nickName) ? loginUser : profile.nickName;
            message = new V2TIMMessage(loginUser, nick, System.currentTimeMillis() / 1000, text);
            group.messages.add(message);
            group.lastEvent = ++eventSeq;
        }
        succeed(callback, message);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result;
        synchronized (LOCK) {
            Group group = memberGroup(groupID, callback);
            if (group == null) {
                return;
            }
            int size = group.messages.size();
            int from = count <= 0 ? 0 : Math.max(0, size - count);
            result = new ArrayList<>(group.messages.subList(from, size));
        }
        succeed(callback, result);
    }

    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        List<V2TIMConversation> result = new ArrayList<>();
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<Group> mine = new ArrayList<>();
            for (Group group : groups.values()) {
                if (group.members.containsKey(loginUser)) {
                    mine.add(group);
                }
            }
            Collections.sort(mine, new Comparator<Group>() {
                @Override
                public int compare(Group a, Group b) {
                    return Long.compare(b.lastEvent, a.lastEvent);
                }
            });
            for (Group group : mine) {
                V2TIMMessage last = group.messages.isEmpty() ? null : group.messages.get(group.messages.size() - 1);
                result.add(new V2TIMConversation(group.id, group.name, last));
            }
        }
        succeed(callback, result);
    }

    void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (config == null || TextUtils.isEmpty(config.token)) {
                fail(callback, ERR_INVALID_PARAMETERS, "token is empty");
                return;
            }
        }
        succeed(callback);
    }

    /** Holding LOCK: the group when logged in and a member; otherwise reports the error and returns null. */
    private static Group memberGroup(String groupID, Object callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        Group group = groups.get(groupID);
        if (group == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
            return null;
        }
        if (!group.members.containsKey(loginUser)) {
            fail(callback, ERR_NO_PERMISSION, "not a group member");
            return null;
        }
        return group;
    }

    /** A group's face url, a seeded one on the server that the app talks to. */
    private static String faceUrl(Group group) {
        return group.faceUrl.replace("{base}", BaseContent.baseUrl.replaceAll("/+$", ""));
    }

    /** Holding LOCK: the stored profile of a user, made empty on first use. */
    private static V2TIMUserFullInfo profileOf(String userID) {
        V2TIMUserFullInfo profile = profiles.get(userID);
        if (profile == null) {
            profile = new V2TIMUserFullInfo();
            profile.nickName = "";
            profile.faceUrl = "";
            profiles.put(userID, profile);
        }
        return profile;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void succeed(final V2TIMCallback callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private static <T> void succeed(final V2TIMValueCallback<T> callback, final T value) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    /** callback is a V2TIMCallback, a V2TIMValueCallback or null. */
    private static void fail(final Object callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof V2TIMCallback) {
                    ((V2TIMCallback) callback).onError(code, desc);
                } else {
                    ((V2TIMValueCallback<?>) callback).onError(code, desc);
                }
            }
        });
    }
}
