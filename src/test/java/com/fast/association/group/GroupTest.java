/*
 * Robolectric tests drive the app's group features through its real activities and fragments: they
 * start a logged-in session through the Ui helpers, switch tabs in the main tab host, click list
 * rows found by their text, and follow the activity that Ui.next reports as opened next. Results
 * are checked in three places: the text the views show, rows in Backend tables such as "groups"
 * and "users", and group data queried from the Tencent IM SDK through V2TIMManager. Asynchronous
 * loads are awaited with Ui.idleUntil under a timeout, and its boolean is asserted where the wait
 * matters. The helpers at the bottom find the group tab fragment, its child fragments, shown
 * dialogs and list rows, and fail with an AssertionError naming what was missing.
 */
package com.fast.association.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fast.association.Backend;
import com.fast.association.R;
import com.fast.association.Ui;
import com.fast.association.Im.chat.ChatActivity;
import com.fast.association.Im.conversation.ConversationFragment;
import com.fast.association.activity.AddGroupActivity.AddGroupActivity;
import com.fast.association.activity.AddGroupActivity.ApplyGroupActivity;
import com.fast.association.activity.AddGroupActivity.MyGroupActivity;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhot2Activity;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhotActivity;
import com.fast.association.activity.Homepage.GroupListFragment1;
import com.fast.association.activity.Homepage.HomePageFragment5;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.activity.MainActivity.MainActivity;
import com.fast.association.widget.MyFragmentTabHost;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** 群组 tab, recommended groups, applying, creating a group, chat and conversations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GroupTest {

    @Test
    public void loggedOutGroupTabOffersLoginAndGroupTapOpensLogin() {
        Activity main = Ui.startLoggedIn("13900000101");
        // Tab index 4 holds tv_login; while logged in, clicking it raises a logout confirmation
        // dialog, which tv_ok accepts.
        tab(main, 4);
        Ui.click(main.findViewById(R.id.tv_login));
        shownDialog("确定退出登录吗?").findViewById(R.id.tv_ok).performClick();
        assertTrue(Ui.next(5000) instanceof LoginActivity);
        // Ui.start relaunches without a session, so opening the group tab brings up the login
        // prompt dialog that the next lines confirm.
        main = Ui.start();
        assertTrue(main instanceof MainActivity);

        HomePageFragment5 f5 = groupTab(main);
        Dialog dialog = shownDialog("去登录");
        Ui.click(dialog.findViewById(R.id.tv_ok));
        Activity login = Ui.next(5000);
        assertTrue(login instanceof LoginActivity);
        // The login screen is expected to receive a "name" extra whose value is literally "name".
        assertEquals("name", login.getIntent().getStringExtra("name"));

        RecyclerView list = recommended(f5);
        Ui.click(rowOf(list, "皮肤病诊疗交流群").findViewById(R.id.tl_title));
        // While logged out, tapping a group row routes to login instead of chat.
        assertTrue(Ui.next(5000) instanceof LoginActivity);
    }

    @Test
    public void groupTabShowsBannerAndTabsAndOpensGroupsByRole() {
        Activity main = Ui.startLoggedIn("13800000000");
        HomePageFragment5 f5 = groupTab(main);
        // The banner fills in asynchronously, so its visibility is polled for up to ten seconds.
        assertTrue(Ui.idleUntil(() -> f5.getView().findViewById(R.id.homebanner).getVisibility() == View.VISIBLE, 10000));
        String tabs = Ui.text(f5.getView().findViewById(R.id.tl_tabs));
        assertTrue(tabs.contains("推荐群组") && tabs.contains("我的消息"));
        RecyclerView list = recommended(f5);
        assertTrue(Ui.text(list).contains("医学美容讨论组"));

        // The user is expected to already belong to this group, so its row opens chat; the next
        // group is one the user has not joined, so its row opens the apply screen.
        Ui.click(rowOf(list, "皮肤病诊疗交流群").findViewById(R.id.tl_title));
        Activity chat = Ui.next(5000);
        assertTrue(chat instanceof ChatActivity);
        assertTrue(Ui.text(chat.getWindow().getDecorView()).contains("皮肤病诊疗交流群"));

        Ui.click(rowOf(list, "青年医师成长群").findViewById(R.id.tl_title));
        Activity apply = Ui.next(5000);
        assertTrue(apply instanceof ApplyGroupActivity);
        assertTrue(Ui.text(apply.getWindow().getDecorView()).contains("青年医师成长群"));
        assertEquals("申请加入\n", Ui.text(apply.findViewById(R.id.tv_add)));
        Ui.click(apply.findViewById(R.id.tv_add));
        // Each poll runs a fresh IM member query, so the wait passes once user "1" is listed.
        // Joining this group takes effect at once, and the same row then opens chat.
        assertTrue(Ui.idleUntil(() -> members("@TGS#wacd0002").contains("1"), 5000));
        Ui.click(rowOf(list, "青年医师成长群").findViewById(R.id.tl_title));
        assertTrue(Ui.next(5000) instanceof ChatActivity);
    }

    @Test
    public void groupTapWithoutAccountOpensAccountForm() {
        Activity main = Ui.startLoggedIn("13900000102");
        RecyclerView list = recommended(groupTab(main));
        Ui.click(rowOf(list, "医学美容讨论组").findViewById(R.id.tl_title));
        assertTrue(Ui.next(5000) instanceof AddDoctorhotActivity);
    }

    @Test
    public void applyToJoinRecordsTheRequestInIm() {
        Activity main = Ui.startLoggedIn("13800000000");
        RecyclerView list = recommended(groupTab(main));
        // Unlike the previous test's group, applying here leaves only a pending request: the toast
        // reports that it awaits admin approval, and the IM application list holds user "1".
        Ui.click(rowOf(list, "医学美容讨论组").findViewById(R.id.tl_title));
        Activity apply = Ui.next(5000);
        assertTrue(apply instanceof ApplyGroupActivity);
        Ui.click(apply.findViewById(R.id.tv_add));
        assertTrue(Ui.idleUntil(() -> "申请成功,等待群管理员同意".equals(Ui.toast()), 5000));
        assertTrue(applicants("@TGS#wacd0003").contains("1"));
    }

    @Test
    public void applyWithoutAccountOffersProfileForm() {
        Activity main = Ui.startLoggedIn("13900000103");
        // The apply screen is opened directly with the group name, a username and the group id as
        // extras, skipping the list. For an account without a profile, the button offers to
        // complete the profile.
        Activity apply = Ui.open(new Intent(main, ApplyGroupActivity.class)
                .putExtra("name", "医学美容讨论组").putExtra("username", "4").putExtra("groupid", "@TGS#wacd0003"));
        assertTrue(Ui.text(apply.findViewById(R.id.tv_add)).contains("完善信息"));
        Ui.click(apply.findViewById(R.id.tv_add));
        Activity form = Ui.next(5000);
        assertTrue(form instanceof AddDoctorhot2Activity);
        assertEquals("个人资料", form.getIntent().getStringExtra("title"));
    }

    @Test
    public void createGroupMakesItInImRegistersItAndOpensChat() {
        Activity main = Ui.startLoggedIn("13800000000");
        Ui.click(groupTab(main).getView().findViewById(R.id.tv_addgroup));
        AddGroupActivity add = (AddGroupActivity) Ui.next(5000);
        RecyclerView contacts = add.findViewById(R.id.rv_count);
        // Contacts load asynchronously; the list counts as ready once a known contact appears.
        assertTrue(Ui.idleUntil(() -> Ui.text(contacts).contains("王丽华"), 10000));

        ((EditText) add.findViewById(R.id.et_content)).setText("陈静");
        // Typing into et_content filters the contact list: the other contact must disappear while
        // the searched one stays.
        assertTrue(Ui.idleUntil(() -> !Ui.text(contacts).contains("王丽华") && Ui.text(contacts).contains("陈静"), 10000));
        // The searched contact is picked while the filter is active. Clearing the filter
        // afterwards must bring back the full list with that pick still kept.
        Ui.click(rowOf(contacts, "陈静").findViewById(R.id.iv_select));
        ((EditText) add.findViewById(R.id.et_content)).setText("");
        assertTrue(Ui.idleUntil(() -> Ui.text(contacts).contains("王丽华"), 10000));
        Ui.click(rowOf(contacts, "王丽华").findViewById(R.id.iv_select));
        Ui.click(rowOf(contacts, "刘建国").findViewById(R.id.iv_select));
        RecyclerView strip = add.findViewById(R.id.rv_list);
        // Three picks are expected in the strip before one is removed through its delete icon.
        Ui.idleUntil(() -> strip.getChildCount() == 3, 3000);
        Ui.click(rowOf(strip, "刘建国").findViewById(R.id.iv_delete));
        Ui.idleUntil(() -> !Ui.text(strip).contains("刘建国"), 3000);
        String picked = Ui.text(strip);
        assertTrue(picked.contains("陈静") && picked.contains("王丽华") && !picked.contains("刘建国"));

        // The nanoTime suffix keeps names apart across runs; for example, 123456789 % 100000 gives
        // 56789, so the name ends in "56789".
        String name = "创建测试群" + System.nanoTime() % 100000;
        ((EditText) add.findViewById(R.id.tv_login)).setText(name);
        // With a name entered and members picked, the create button is enabled.
        assertTrue(add.findViewById(R.id.iv_add).isEnabled());
        Ui.click(add.findViewById(R.id.iv_add));
        Activity chat = Ui.next(5000);
        assertTrue(chat instanceof ChatActivity);
        assertTrue(Ui.text(chat.getWindow().getDecorView()).contains(name));
        // The backend row appears asynchronously; it must name user "1" as owner.
        assertTrue(Ui.idleUntil(() -> Backend.row("groups", "name", name) != null, 10000));
        JsonObject row = Backend.row("groups", "name", name);
        assertEquals("1", row.get("owner_id").getAsString());
        List<String> members = members(row.get("group_id").getAsString());
        // The expected members are owner "1" plus "2" and "4", with "3" absent: two kept picks and
        // one removed pick.
        assertTrue(members.contains("1") && members.contains("2") && members.contains("4") && !members.contains("3"));

        // The test leaves the group tab and comes back before checking that the recommended list
        // includes the new group.
        tab(main, 0);
        RecyclerView list = recommended(groupTab(main));
        assertTrue(Ui.idleUntil(() -> Ui.text(list).contains(name), 10000));
    }

    @Test
    public void createStaysDisabledWithoutName() {
        Activity main = Ui.startLoggedIn("13800000000");
        Ui.click(groupTab(main).getView().findViewById(R.id.tv_addgroup));
        Activity add = Ui.next(5000);
        RecyclerView contacts = add.findViewById(R.id.rv_count);
        assertTrue(Ui.idleUntil(() -> Ui.text(contacts).contains("王丽华"), 10000));
        // This findViewById returns the first iv_select in the window, which these tests use as
        // the select-all control rather than a row's checkbox.
        Ui.click(add.findViewById(R.id.iv_select));
        assertFalse(add.findViewById(R.id.iv_add).isEnabled());
        // The row count is taken before the click. The assertFalse then requires the wait to time
        // out, so no group may be added within 1.5 seconds.
        int groups = Backend.get().rows("groups").size();
        Ui.click(add.findViewById(R.id.iv_add));
        assertFalse(Ui.idleUntil(() -> Backend.get().rows("groups").size() != groups, 1500));
    }

    @Test
    public void searchListStaysShownWhenStripOrSelectAllChanges() {
        Activity main = Ui.startLoggedIn("13800000000");
        Ui.click(groupTab(main).getView().findViewById(R.id.tv_addgroup));
        Activity add = Ui.next(5000);
        RecyclerView contacts = add.findViewById(R.id.rv_count);
        RecyclerView strip = add.findViewById(R.id.rv_list);
        assertTrue(Ui.idleUntil(() -> Ui.text(contacts).contains("陈静"), 10000));
        Ui.click(rowOf(contacts, "陈静").findViewById(R.id.iv_select));
        ((EditText) add.findViewById(R.id.et_content)).setText("陈静");
        // With the filter set to one name, the contact adapter must hold exactly one item through
        // every later strip or select-all change.
        assertTrue(Ui.idleUntil(() -> contacts.getAdapter().getItemCount() == 1, 10000));
        Ui.idleUntil(() -> strip.getChildCount() == 1, 3000);
        Ui.click(rowOf(strip, "陈静").findViewById(R.id.iv_delete));
        // This is checked right after removal with no wait, so the filtered list must not reset as
        // part of the removal itself.
        assertEquals(1, contacts.getAdapter().getItemCount());
        Ui.idleUntil(() -> true, 0);
        Ui.click(rowOf(contacts, "陈静").findViewById(R.id.iv_select));
        assertEquals(1, strip.getAdapter().getItemCount());
        Ui.click(add.findViewById(R.id.iv_select));
        assertEquals(1, contacts.getAdapter().getItemCount());
    }

    @Test
    public void chatAndConversationsListTheUsersGroups() {
        Activity main = Ui.startLoggedIn("13800000000");
        // Conversations are opened only after Backend shows user "1" with an im_registered field.
        assertTrue(Ui.idleUntil(() -> Backend.get().rows("users").stream()
                .anyMatch(u -> "1".equals(u.get("id").getAsString()) && u.has("im_registered")), 5000));
        HomePageFragment5 f5 = groupTab(main);
        ((ViewPager) f5.getView().findViewById(R.id.vp_home)).setCurrentItem(1);
        RecyclerView convs = child(f5, ConversationFragment.class).getView().findViewById(R.id.rv_list);
        assertTrue(Ui.idleUntil(() -> Ui.text(convs).contains("皮肤病诊疗交流群"), 5000));
        Ui.click(rowOf(convs, "皮肤病诊疗交流群"));
        Activity chat = Ui.next(5000);
        assertTrue(chat instanceof ChatActivity);
        // Timestamped texts make each message unique, so contains checks cannot match messages
        // left from earlier runs.
        String first = "你好" + System.nanoTime();
        String second = "再见" + System.nanoTime();
        for (String text : new String[]{first, second}) {
            ((EditText) chat.findViewById(R.id.et_content)).setText(text);
            Ui.click(chat.findViewById(R.id.tv_send));
            // Each send waits for its own text before the next one, so the order check below tests
            // display order, not send timing.
            Ui.idleUntil(() -> Ui.text(chat.findViewById(R.id.rv_list)).contains(text), 5000);
        }
        String shown = Ui.text(chat.findViewById(R.id.rv_list));
        // If the second message were missing, its indexOf would be -1, and no index of the first
        // (0 or more) is below -1, so the check fails.
        assertTrue(shown.indexOf(first) >= 0 && shown.indexOf(first) < shown.indexOf(second));

        tab(main, 4);
        // rl_myqz on tab 4 opens the list of the user's groups.
        Ui.click(main.findViewById(R.id.rl_myqz));
        Activity mine = Ui.next(5000);
        assertTrue(mine instanceof MyGroupActivity);
        RecyclerView myConvs = mine.findViewById(R.id.rv_list);
        // The group's row there is expected to show the last message sent.
        assertTrue(Ui.idleUntil(() -> Ui.text(myConvs).contains(second), 5000));
        Ui.click(rowOf(myConvs, "皮肤病诊疗交流群"));
        Activity again = Ui.next(5000);
        RecyclerView msgs = again.findViewById(R.id.rv_list);
        assertTrue(Ui.idleUntil(() -> Ui.text(msgs).contains(second), 5000));
        assertTrue(Ui.text(msgs).indexOf(first) < Ui.text(msgs).indexOf(second));
    }

    // ------------------------------------------------------------------ helpers

    private static List<String> applicants(String groupId) {
        // A one-slot array lets the anonymous callback hand its value back; null means no answer
        // yet. After three seconds without an answer, null is returned.
        Object[] out = new Object[1];
        V2TIMManager.getInstance().getGroupApplicationList(groupId, callback(out));
        Ui.idleUntil(() -> out[0] != null, 3000);
        return (List<String>) out[0];
    }

    private static List<String> members(String groupId) {
        Object[] out = new Object[1];
        V2TIMManager.getInstance().getGroupMemberList(groupId, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> list) {
                // Only the user IDs of the members are kept, which callers search for ids such as
                // "1".
                List<String> ids = new ArrayList<>();
                for (V2TIMGroupMemberFullInfo m : list) {
                    ids.add(m.getUserID());
                }
                out[0] = ids;
            }

            @Override
            public void onError(int code, String desc) {
                // On error an empty list is stored, so a caller's contains check fails instead of
                // waiting on null.
                out[0] = new ArrayList<String>();
            }
        });
        Ui.idleUntil(() -> out[0] != null, 3000);
        return (List<String>) out[0];
    }

    /**
     * The callback stores a success value as it is and stores an empty list on error, writing into
     * the caller's slot.
     */
    private static <T> V2TIMValueCallback<T> callback(Object[] out) {
        return new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T value) {
                out[0] = value;
            }

            @Override
            public void onError(int code, String desc) {
                out[0] = new ArrayList<String>();
            }
        };
    }

    private static Dialog shownDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The isShowing check skips dialogs that are still listed by Robolectric but have
            // already been dismissed.
            if (d.isShowing() && Ui.text(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        throw new AssertionError("no dialog " + text);
    }

    private static void tab(Activity main, int i) {
        // The child at index i of the tab widget is clicked directly, which selects that tab.
        MyFragmentTabHost host = main.findViewById(R.id.tab_layout);
        host.getTabWidget().getChildTabViewAt(i).performClick();
        Ui.idleUntil(() -> true, 0);
    }

    private static HomePageFragment5 groupTab(Activity main) {
        tab(main, 2);
        // Main tab fragments are looked up by their index as a string tag, here "2" for the group
        // tab.
        Fragment f = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("2");
        assertNotNull(f);
        // The fragment can be attached before its view exists, so this waits for getView before
        // callers use it.
        Ui.idleUntil(() -> f.getView() != null, 3000);
        return (HomePageFragment5) f;
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // The first child fragment of the requested class is returned, searched in the order the
        // child fragment manager lists them.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The 推荐群组 list, once it shows the seeded groups. */
    private static RecyclerView recommended(HomePageFragment5 f5) {
        RecyclerView list = child(f5, GroupListFragment1.class).getView().findViewById(R.id.rv_list);
        // The list counts as ready once a known seeded group shows, which can take up to ten
        // seconds.
        assertTrue(Ui.idleUntil(() -> Ui.text(list).contains("皮肤病诊疗交流群"), 10000));
        return list;
    }

    /** The shown row of the list whose text contains the given text. */
    private static View rowOf(RecyclerView list, String text) {
        // Only laid-out children are scanned, so rows outside the screen are not found; the tall
        // screen set in @Config leaves room for more rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.text(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Ui.text(list));
    }
}
