/*
 * Runs the live-broadcast, consultation and push flows from the main screen. These cover the live
 * tab's pages and banner, the login and profile gates, creating, editing and deleting lives and
 * consultations in 我的直播 and 我的会诊, paging those lists, and the push screen after a permission
 * grant. Tabs are chosen by index through tab(), whose numbering moves by one with App.isxianshi.
 * The live tab's shown page fragment is found by its FragmentPagerAdapter tag through the static
 * liveTab, which only liveTabListsPagesAndRoutes sets. Rows are found by scrolling through each
 * position, and date dialogs are confirmed after moving the year wheel. Seed data is posted
 * straight to the backend's create paths, and results are checked against Backend rows.
 */
package com.fast.association.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.fast.association.App;
import com.fast.association.Backend;
import com.fast.association.R;
import com.fast.association.Ui;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhotActivity;
import com.fast.association.activity.Homepage.HomePageFragment2;
import com.fast.association.activity.Homepage.HomePageFragment3;
import com.fast.association.activity.Homepage.HomePageFragment5;
import com.fast.association.activity.JournalismActivity.JournalismDetailActivity;
import com.fast.association.activity.LiveBroadcastActivity.AddGroudeditActivity;
import com.fast.association.activity.LiveBroadcastActivity.AddLiveBroadcastActivity;
import com.fast.association.activity.LiveBroadcastActivity.EdtextLiveBroadcastActivity;
import com.fast.association.activity.LiveBroadcastActivity.LiveBroadcastDetailActivity;
import com.fast.association.activity.LiveBroadcastActivity.MyLiveActivity;
import com.fast.association.activity.LiveBroadcastActivity.MyhzlistActivity;
import com.fast.association.activity.LiveBroadcastActivity.WebJournalismDetailActivity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.cc.activity.PushActivity;
import com.fast.association.utils.Multipleselection.MainConstant;
import com.fast.association.utils.Multipleselection.PlusImageActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/** Live broadcasts, consultations and the push screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    /**
     * Holds the live tab fragment so current() can reach its child pages. It is assigned only in
     * liveTabListsPagesAndRoutes, so rows() and current() work only after that assignment. Being
     * static, it keeps whichever fragment was last stored.
     */
    private static Fragment liveTab;

    @Test
    public void liveTabListsPagesAndRoutes() {
        Activity main = Ui.startLoggedIn("13800000000");
        HomePageFragment2 tab = (HomePageFragment2) tab(main, HomePageFragment2.class);
        liveTab = tab;
        View root = tab.getView();
        // findPager searches the whole banner tree, not just one level; the live banner holds two
        // slides.
        ViewPager banner = findPager(root.findViewById(R.id.homebanner));
        assertTrue(Ui.idleUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2, 10000));

        ViewPager pages = root.findViewById(R.id.vp_home);
        // Page 0 must show the named live and a second one, and must leave out a replay and a
        // broadcast still awaiting review. The list text is the assertion message, so a failure
        // shows what was listed.
        String academic = rows(pages, 0, "湿疹诊疗新进展");
        assertTrue(academic, academic.contains("医学美容规范化操作"));
        assertFalse(academic.contains("皮肤镜读图训练营"));
        assertFalse(academic.contains("待审核：白癜风治疗"));
        RecyclerView academicList = current(pages).getView().findViewById(R.id.rv_list);
        // count is page 0's row total. It picks the last row below and later shows that a load
        // more added nothing.
        int count = academicList.getAdapter().getItemCount();
        // a row holder last bound to a broadcast not started yet, rebound to a live one, keeps no 未开始
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) academicList.getAdapter();
        // One holder is bound first to the last row, not yet started, then to row 0, which is
        // live. Reusing the holder this way catches a 未开始 label left over from the earlier
        // binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(academicList, 0);
        adapter.bindViewHolder(holder, count - 1);
        assertTrue(Ui.text(holder.itemView).contains("未开始"));
        adapter.bindViewHolder(holder, 0);
        assertTrue(Ui.text(holder.itemView).contains("直播中"));
        assertFalse(Ui.text(holder.itemView).contains("未开始"));
        // a failed load more closes its footer, so the next one runs
        SmartRefreshLayout srl = current(pages).getView().findViewById(R.id.srl_fresh);
        // The failed load more must end with its footer closed; the next autoLoadMore returns true
        // only if a new load could start.
        Backend.failing(() -> {
            srl.autoLoadMore();
            Ui.idleUntil(() -> "网络超时".equals(Ui.toast()), 5000);
        });
        // The timeout toast shows the failed reply was handled before the retry.
        assertEquals("网络超时", Ui.toast());
        assertTrue(srl.autoLoadMore());
        // The retry reaches "已经到底了" and the count equals the earlier one, so page 0 holds one page
        // of rows.
        rows(pages, 0, "已经到底了");
        assertEquals(count, ((RecyclerView) current(pages).getView().findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // Page 1 lists consultations but leaves out an applied one; page 2 lists replays but
        // leaves out a live broadcast.
        String consultations = rows(pages, 1, "疑难皮肤病多学科会诊");
        assertFalse(consultations.contains("儿童湿疹会诊申请"));
        String replays = rows(pages, 2, "皮肤镜读图训练营");
        assertFalse(replays.contains("湿疹诊疗新进展"));

        RecyclerView list = current(pages).getView().findViewById(R.id.rv_list);
        // Tapping the replay's rl_title opens the web detail screen titled with the row's name,
        // and its url points at live detail id 7.
        Ui.click(rowView(list, "皮肤镜读图训练营").findViewById(R.id.rl_title));
        Activity web = Ui.next(5000);
        assertTrue(web instanceof WebJournalismDetailActivity);
        assertEquals("皮肤镜读图训练营", ((TextView) web.findViewById(R.id.tv_title_text)).getText().toString());
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().contains("/api/wacd/live/detail?id=7"));

        // instantiateItem returns the banner's view for slide 0, which is tapped directly without
        // searching the pager's children.
        Ui.click((View) banner.getAdapter().instantiateItem(banner, 0));
        assertTrue(Ui.next(5000) instanceof JournalismDetailActivity);

        // circle_button on the live tab opens the create-live screen for this account.
        Ui.click(root.findViewById(R.id.circle_button));
        assertTrue(Ui.next(5000) instanceof AddLiveBroadcastActivity);
    }

    @Test
    public void liveTabWithoutAccountOrLogin() {
        Activity main = Ui.startLoggedIn("13900000005");
        HomePageFragment2 tab = (HomePageFragment2) tab(main, HomePageFragment2.class);
        // For this account, circle_button leads to AddDoctorhotActivity instead of the create-live
        // screen.
        Ui.click(tab.getView().findViewById(R.id.circle_button));
        assertTrue(Ui.next(5000) instanceof AddDoctorhotActivity);

        HomePageFragment3 me = (HomePageFragment3) tab(main, HomePageFragment3.class);
        // tv_login on 我的, with its confirm dialog accepted, leaves no logged-in user, as the
        // prompt that follows shows.
        Ui.click(me.getView().findViewById(R.id.tv_login));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Selecting the live tab again then brings up the login prompt. Its OK opens LoginActivity
        // with the extra "name" set to "name".
        tab(main, HomePageFragment2.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("您还未登录，请先登录", ((TextView) prompt.findViewById(R.id.tv_message)).getText().toString());
        Ui.click(prompt.findViewById(R.id.tv_ok));
        Activity login = Ui.next(5000);
        assertTrue(login instanceof LoginActivity);
        assertEquals("name", login.getIntent().getStringExtra("name"));
    }

    @Test
    public void createdLiveWithBannerAppearsPendingInMyLives() throws Exception {
        Activity main = Ui.startLoggedIn("13800000011");
        // This account starts with no lives, so the empty state shows before one is created.
        Activity mine = myLives(main);
        View empty = mine.findViewById(R.id.ll_nolist);
        assertTrue(Ui.idleUntil(() -> empty.getVisibility() == View.VISIBLE, 5000));
        Ui.click(mine.findViewById(R.id.iv_right));
        AddLiveBroadcastActivity add = (AddLiveBroadcastActivity) Ui.next(5000);

        // The nanoTime suffix keeps the name unique, so Backend.row by name finds only this live.
        String name = "新建直播" + System.nanoTime();
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_detail)).getText().append("直播简介");
        // tv_input counts the detail's characters, so the four characters appended make it "4".
        assertEquals("4", ((TextView) add.findViewById(R.id.tv_input)).getText().toString());
        Ui.click(add.findViewById(R.id.ll_stattime));
        // Start one year ahead and end two years ahead, so the end is after the start.
        pick(1);
        Ui.click(add.findViewById(R.id.tv_endtime));
        pick(2);

        AdapterView<?> grid = add.findViewById(R.id.rv_yingye);
        // Tapping the empty first grid cell starts an image picker. Only that some activity was
        // started is checked; the picked media is handed in through onActivityResult instead.
        Ui.click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.pic_iv));
        Intent picker = shadowOf(add).getNextStartedActivity();
        assertNotNull(picker);
        // A small .jpg temp file is passed as the picked image, marked compressed with its
        // compress path set to the same file.
        File img = File.createTempFile("banner", ".jpg");
        Files.write(img.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(img.getPath());
        media.setCompressed(true);
        media.setCompressPath(img.getPath());
        add.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The first cell now shows its delete icon, so it holds the image.
        assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delete).getVisibility());

        // Tapping a filled cell opens PlusImageActivity; its back button sets the result read
        // below.
        Ui.click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.pic_iv));
        Activity plus = Ui.next(5000);
        assertTrue(plus instanceof PlusImageActivity);
        Ui.click(plus.findViewById(R.id.iv_title_back));
        // the result crosses processes as a parcel, so the screen gets its own copy of the list
        Parcel parcel = Parcel.obtain();
        shadowOf(plus).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        add.onActivityResult(10, shadowOf(plus).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
        // The cell is still filled after the parcel round trip, so the copied list kept the image.
        assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delete).getVisibility());

        // On success the screen finishes within 10000 ms and toasts "创建直播成功！".
        Ui.click(add.findViewById(R.id.tv_add));
        assertTrue(Ui.idleUntil(add::isFinishing, 10000));
        assertEquals("创建直播成功！", Ui.toast());
        JsonObject live = Backend.row("lives", "name", name);
        // The new live is stored with checkStatus "0", and its banner is an http address, not the
        // local file path.
        assertEquals("0", live.get("checkStatus").getAsString());
        assertTrue(live.get("banner").getAsString().startsWith("http"));

        // back on 我的直播, pulled to refresh: the new live with its review state
        ((SmartRefreshLayout) mine.findViewById(R.id.srl_fresh)).autoRefresh();
        RecyclerView list = mine.findViewById(R.id.rv_list);
        assertTrue(Ui.idleUntil(() -> allRows(list).contains(name), 5000));
        // The new row reads 审核中, matching checkStatus "0".
        assertTrue(Ui.text(rowView(list, name)).contains("审核中"));
    }

    @Test
    public void endBeforeStartIsRefused() {
        Activity main = Ui.startLoggedIn("13800000000");
        // Opened straight from an Intent, without going through 我的直播.
        Activity add = Ui.open(new Intent(main, AddLiveBroadcastActivity.class));
        // Picking an end date before any start is refused, with a toast asking for the start time
        // first.
        Ui.click(add.findViewById(R.id.tv_endtime));
        pick(1);
        assertEquals("请先选择开始时间", Ui.toast());
        Ui.click(add.findViewById(R.id.ll_stattime));
        // Start one year ahead and end in the current year: the end is earlier, so it is refused
        // and the end field is left empty.
        pick(1);
        Ui.click(add.findViewById(R.id.tv_endtime));
        pick(0);
        assertEquals("结束时间不能小于开始时间", Ui.toast());
        assertEquals("", ((TextView) add.findViewById(R.id.tv_endtime)).getText().toString());
    }

    @Test
    public void myLivesShowStatesEditAndDelete() {
        Activity main = Ui.startLoggedIn("13800000000");
        Activity mine = myLives(main);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        // Waits for the rejected live to appear, then reads all rows once so every state label can
        // be checked in one string.
        assertTrue(Ui.idleUntil(() -> allRows(list).contains("未通过：医美营销"), 5000));
        String shown = allRows(list);
        // The list shows each state label: enter room, ended, stopped, under review and rejected.
        assertTrue(shown, shown.contains("进入直播间") && shown.contains("已结束") && shown.contains("已停播")
                && shown.contains("审核中") && shown.contains("审核未通过"));

        // Tapping a pending live's title starts nothing, so getNextStartedActivity returns null.
        View pending = rowView(list, "待审核：白癜风治疗");
        Ui.click(pending.findViewById(R.id.rl_titile));
        assertNull(shadowOf(mine).getNextStartedActivity());

        // Edit, from the row's swipe menu, fills the form with the stored name and with times
        // ending 19:00 and 20:00.
        Ui.click(menu(pending, "编辑"));
        Activity edit = Ui.next(5000);
        assertTrue(edit instanceof EdtextLiveBroadcastActivity);
        assertEquals("待审核：白癜风治疗", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        String start = ((TextView) edit.findViewById(R.id.tv_statime)).getText().toString();
        String end = ((TextView) edit.findViewById(R.id.tv_endtime)).getText().toString();
        assertTrue(start.endsWith("19:00") && end.endsWith("20:00"));
        String desc = "修改后的简介" + System.nanoTime();
        ((EditText) edit.findViewById(R.id.et_detail)).setText(desc);
        Ui.click(edit.findViewById(R.id.tv_add));
        assertTrue(Ui.idleUntil(edit::isFinishing, 10000));
        assertEquals("修改直播成功！", Ui.toast());
        // The saved row has the new description and an end time with seconds added, ending
        // 20:00:00. No image was picked, and its banner still ends with /img/live_12.png.
        JsonObject updated = Backend.row("lives", "id", "12");
        assertEquals(desc, updated.get("desc").getAsString());
        assertTrue(updated.get("liveEndTime").getAsString().endsWith("20:00:00"));
        assertTrue(updated.get("banner").getAsString().endsWith("/img/live_12.png"));

        // Delete removes the row from the list and the live with id 13 from the backend.
        Ui.click(menu(rowView(list, "未通过：医美营销"), "删除"));
        assertTrue(Ui.idleUntil(() -> !allRows(list).contains("未通过：医美营销"), 5000));
        assertNull(Backend.row("lives", "id", "13"));
    }

    @Test
    public void myListsLoadMoreAfterFailureComingBackAndDeleteShowEachRowOnce() throws Exception {
        Activity main = Ui.startLoggedIn("13900002001");
        String uid = App.getUser_2().getId();
        // Seeds 12 lives and 12 consultations for this user, one per day. For i = 3, day 03 of the
        // month is used, from 19:00 to 20:00; consultations are posted with is_public "0".
        for (int i = 1; i <= 12; i++) {
            String day = String.format("2099-01-%02d ", i);
            post("/api/wacd/live/create", "user_id", uid, "name", String.format("直播%02d", i),
                    "live_start_time", day + "19:00", "live_end_time", day + "20:00");
            post("/api/wacd/consultation/apply", "user_id", uid, "title", String.format("会诊%02d", i),
                    "start_time", day + "19:00", "end_time", day + "20:00", "is_public", "0");
        }
        // 我的直播: a failed load-more asks for the same page again; a delete shows page 1 again
        Activity mine = myLives(main);
        RecyclerView lives = mine.findViewById(R.id.rv_list);
        SmartRefreshLayout srl = mine.findViewById(R.id.srl_fresh);
        // 10 of the 12 show first, so page 2 holds the other 2.
        assertTrue(Ui.idleUntil(() -> lives.getAdapter().getItemCount() == 10, 5000));
        Ui.idleUntil(() -> false, 500); // the second page-1 reply of the first display
        Backend.failing(() -> {
            // Inside failing(), the load more must start and end in the timeout toast.
            assertTrue(srl.autoLoadMore());
            assertTrue(Ui.idleUntil(() -> "网络超时".equals(Ui.toast()), 5000));
        });
        // The retry must bring exactly 12. Had the failed request moved the page counter on, the
        // retry would ask for a page past the data and the count would stay at 10.
        assertTrue(srl.autoLoadMore());
        assertTrue(Ui.idleUntil(() -> lives.getAdapter().getItemCount() == 12, 5000));
        // Deleting 直播01 reloads page 1: 11 lives remain, 10 show, and 直播01 is gone.
        Ui.click(menu(rowView(lives, "直播01"), "删除"));
        assertTrue(Ui.idleUntil(() -> "删除成功".equals(Ui.toast()) && lives.getAdapter().getItemCount() == 10, 5000));
        assertFalse(allRows(lives).contains("直播01"));

        // 我的会诊: coming back shows page 1 again, so load-more adds page 2 once; a delete shows page 1 again
        Ui.click(((HomePageFragment3) tab(main, HomePageFragment3.class)).getView().findViewById(R.id.rl_myhz));
        ActivityController<MyhzlistActivity> c = Robolectric.buildActivity(MyhzlistActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView cases = c.get().findViewById(R.id.rv_list);
        SmartRefreshLayout srl2 = c.get().findViewById(R.id.srl_fresh);
        assertTrue(Ui.idleUntil(() -> cases.getAdapter().getItemCount() == 10, 5000));
        // A fixed 500 ms wait, as for 我的直播 above, lets the first display's extra page-1 reply land
        // before the load more.
        Ui.idleUntil(() -> false, 500);
        assertTrue(srl2.autoLoadMore());
        assertTrue(Ui.idleUntil(() -> cases.getAdapter().getItemCount() == 12, 5000));
        // Pause, stop, restart, start and resume act as coming back to the screen. The list shows
        // page 1 again: 10 rows.
        c.pause().stop().restart().start().resume();
        assertTrue(Ui.idleUntil(() -> cases.getAdapter().getItemCount() == 10, 5000));
        // Load more after the return reaches 12 again, so page 2 is requested once more and no row
        // appears twice.
        assertTrue(srl2.autoLoadMore());
        assertTrue(Ui.idleUntil(() -> cases.getAdapter().getItemCount() == 12, 5000));
        // Deleting 会诊01 shows page 1 again: 10 of the 11 left.
        Ui.click(menu(rowView(cases, "会诊01"), "删除"));
        assertTrue(Ui.idleUntil(() -> "删除成功".equals(Ui.toast()) && cases.getAdapter().getItemCount() == 10, 5000));
        assertFalse(allRows(cases).contains("会诊01"));
    }

    @Test
    public void startBroadcastThroughPushStandIn() {
        Activity main = Ui.startLoggedIn("13800000000");
        Activity mine = myLives(main);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        assertTrue(Ui.idleUntil(() -> allRows(list).contains("湿疹诊疗新进展"), 5000));
        // Opening 湿疹诊疗新进展 from 我的直播 gives the broadcast detail with its topic line.
        Ui.click(rowView(list, "湿疹诊疗新进展").findViewById(R.id.rl_titile));
        Activity detail = Ui.next(5000);
        assertTrue(detail instanceof LiveBroadcastDetailActivity);
        assertTrue(Ui.text(detail.getWindow().getDecorView()).contains("主题:湿疹诊疗新进展"));

        // tv_add asks for three permissions. The test grants them on the shadow application and
        // then calls onRequestPermissionsResult itself, because Robolectric does not deliver the
        // result on its own.
        Ui.click(detail.findViewById(R.id.tv_add));
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, asked.length);
        shadowOf(detail.getApplication()).grantPermissions(asked);
        // The result array has one PERMISSION_GRANTED for each of the three permissions asked.
        int[] granted = new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        detail.onRequestPermissionsResult(100, asked, granted);
        Activity push = Ui.next(5000);
        assertTrue(push instanceof PushActivity);
        // Going to the push screen stores a user id in the CC_PUSH_DEMO preferences, and the push
        // screen shows the room title.
        assertEquals("CC8A1F2E3D4C5B6A", detail.getSharedPreferences("CC_PUSH_DEMO", 0).getString("CC_PUSH_USER_ID", ""));
        TextView title = push.findViewById(R.id.room_title);
        assertEquals("直播间：A1C2E3F4B5D60001", title.getText().toString());

        // The camera switch reports the rear camera by toast; the beauty toggle ends unselected
        // after one tap.
        Ui.click(push.findViewById(R.id.id_preview_camera));
        assertEquals("已切换到后置摄像头", Ui.toast());
        Ui.click(push.findViewById(R.id.id_preview_beauty));
        assertFalse(push.findViewById(R.id.id_preview_beauty).isSelected());
        // After id_to_push the status becomes 直播中. The timer leaves 00:00:00 but keeps its
        // eight-character HH:MM:SS form.
        Ui.click(push.findViewById(R.id.id_to_push));
        TextView status = push.findViewById(R.id.id_push_status);
        assertTrue(Ui.idleUntil(() -> "直播中".contentEquals(status.getText()), 5000));
        TextView time = push.findViewById(R.id.id_push_time);
        assertTrue(Ui.idleUntil(() -> !"00:00:00".contentEquals(time.getText()) && time.getText().length() == 8, 5000));
        // The volume button shows its window; tapping the mask layer then leaves it.
        Ui.click(push.findViewById(R.id.id_push_volume));
        assertEquals(View.VISIBLE, push.findViewById(R.id.id_push_volume_window).getVisibility());
        Ui.click(push.findViewById(R.id.id_push_mask_layer));

        // A chat message sent from the push screen appears in the chat list after the sender's
        // name and a full-width colon.
        Ui.click(push.findViewById(R.id.id_push_chat));
        ((EditText) push.findViewById(R.id.id_push_chat_content)).setText("大家好");
        Ui.click(push.findViewById(R.id.id_push_chat_send));
        RecyclerView chat = push.findViewById(R.id.id_push_chat_list);
        assertTrue(Ui.idleUntil(() -> Ui.text(chat).contains("张明：大家好"), 5000));
        // Recording shows 录制中.
        Ui.click(push.findViewById(R.id.id_push_record));
        TextView record = push.findViewById(R.id.id_record_status);
        assertTrue(Ui.idleUntil(() -> "录制中".contentEquals(record.getText()), 5000));

        // Close opens a confirm popup, and its OK finishes the push screen.
        Ui.click(push.findViewById(R.id.id_push_close));
        Ui.click(shadowOf(push.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_choose_dialog_ok));
        assertTrue(push.isFinishing());
    }

    @Test
    public void consultationAppliedListedPendingThenOpensEditsAndDeletes() {
        Activity main = Ui.startLoggedIn("13800000000");
        HomePageFragment5 groups = (HomePageFragment5) tab(main, HomePageFragment5.class);
        Ui.click(groups.getView().findViewById(R.id.circle_button));
        Activity apply = Ui.next(5000);
        assertTrue(apply instanceof AddGroudeditActivity);
        // While the apply screen is open, the static picture limit is 1; destroying the screen
        // must set it back to 16.
        assertEquals(1, MainConstant.MAX_SELECT_PIC_NUM);

        // The nanoTime suffix keeps the title unique for the Backend.row lookup by title.
        String title = "会诊申请" + System.nanoTime();
        ((EditText) apply.findViewById(R.id.et_name)).setText(title);
        ((EditText) apply.findViewById(R.id.et_detail)).setText("病例说明");
        Ui.click(apply.findViewById(R.id.ll_stattime));
        pick(1);
        Ui.click(apply.findViewById(R.id.tv_endtime));
        pick(2);
        // iv_select2 is tapped before saving; the stored is_public is then "0".
        Ui.click(apply.findViewById(R.id.iv_select2));
        Ui.click(apply.findViewById(R.id.tv_add));
        assertTrue(Ui.idleUntil(apply::isFinishing, 10000));
        assertEquals("创建会诊成功！", Ui.toast());
        // The new consultation is stored with is_public and status both "0".
        JsonObject c = Backend.row("consultations", "title", title);
        assertEquals("0", c.get("is_public").getAsString());
        assertEquals("0", c.get("status").getAsString());
        // onDestroy is called through the instrumentation so the reset of MAX_SELECT_PIC_NUM can
        // be checked right away.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(apply);
        assertEquals(16, MainConstant.MAX_SELECT_PIC_NUM);
        // The consultation's id has no row in lives, so consultations are stored apart from lives.
        String id = c.get("id").getAsString();
        assertNull(Backend.row("lives", "id", id));

        HomePageFragment3 me = (HomePageFragment3) tab(main, HomePageFragment3.class);
        Ui.click(me.getView().findViewById(R.id.rl_myhz));
        Activity mine = Ui.next(5000);
        assertTrue(mine instanceof MyhzlistActivity);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        assertTrue(Ui.idleUntil(() -> allRows(list).contains(title), 5000));
        // The new entry reads 待审核, and a rejected entry is listed as well.
        assertTrue(Ui.text(rowView(list, title)).contains("待审核"));
        assertTrue(allRows(list).contains("审核未通过"));

        // Opening it shows the same LiveBroadcastDetailActivity that lives use, with the topic
        // line.
        Ui.click(rowView(list, title).findViewById(R.id.rl_titile));
        Activity detail = Ui.next(5000);
        assertTrue(detail instanceof LiveBroadcastDetailActivity);
        assertTrue(Ui.text(detail.getWindow().getDecorView()).contains("主题:" + title));

        Ui.click(menu(rowView(list, title), "编辑"));
        Activity edit = Ui.next(5000);
        assertTrue(edit instanceof EdtextLiveBroadcastActivity);
        assertEquals(title, ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        // The edit form shows start and end as prefixes of the stored values.
        assertTrue(c.get("start_time").getAsString().startsWith(((TextView) edit.findViewById(R.id.tv_statime)).getText().toString()));
        assertTrue(c.get("end_time").getAsString().startsWith(((TextView) edit.findViewById(R.id.tv_endtime)).getText().toString()));
        ((EditText) edit.findViewById(R.id.et_name)).setText(title + "修改");
        Ui.click(edit.findViewById(R.id.tv_add));
        assertTrue(Ui.idleUntil(edit::isFinishing, 10000));
        // The renamed title reaches the backend row under the same id.
        assertEquals(title + "修改", Backend.row("consultations", "id", id).get("title").getAsString());

        // Delete from the swipe menu removes the entry from the list and from consultations.
        Ui.click(menu(rowView(list, title), "删除"));
        assertTrue(Ui.idleUntil(() -> !allRows(list).contains(title), 5000));
        assertNull(Backend.row("consultations", "id", id));
    }

    // ------------------------------------------------------------------ helpers

    /** Shows the main tab holding a fragment of the type (tabs: 首页, 视频, [群组,] 直播, 我的). */
    private static Fragment tab(Activity main, Class<?> type) {
        // HomePageFragment5 maps to 2, HomePageFragment2 to 3, and any other type to 4, then one
        // less when App.isxianshi is set. For example, the live tab with isxianshi set is tab 2,
        // found under tag "2".
        int i = type == HomePageFragment5.class ? 2 : type == HomePageFragment2.class ? 3 : 4;
        i -= App.isxianshi ? 1 : 0;
        android.widget.TabHost host = main.findViewById(R.id.tab_layout);
        // The tab view is clicked directly, then the test idles once so the tab's fragment is
        // attached before it is looked up by tag.
        host.getTabWidget().getChildTabViewAt(i).performClick();
        Ui.idleUntil(() -> true, 0);
        Fragment f = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
        // Fails if the fragment under that tag is of another class, as when the index does not fit
        // the layout.
        assertTrue(type.isInstance(f));
        return f;
    }

    private static Activity myLives(Activity main) {
        HomePageFragment3 me = (HomePageFragment3) tab(main, HomePageFragment3.class);
        // rl_modify on 我的 opens the 我的直播 list.
        Ui.click(me.getView().findViewById(R.id.rl_modify));
        Activity mine = Ui.next(5000);
        assertTrue(mine instanceof MyLiveActivity);
        return mine;
    }

    /** Shows page i of the live tab's pager and waits for its list to show the text; returns the list's text. */
    private static String rows(ViewPager pages, int i, String expected) {
        // After the item is set, the wait covers both the page's fragment and its view being
        // present before the list is read.
        pages.setCurrentItem(i);
        Ui.idleUntil(() -> current(pages) != null && current(pages).getView() != null, 3000);
        RecyclerView list = current(pages).getView().findViewById(R.id.rv_list);
        assertTrue(expected, Ui.idleUntil(() -> allRows(list).contains(expected), 5000));
        return allRows(list);
    }

    /** The shown page's fragment of the live tab (FragmentPagerAdapter tags). */
    private static Fragment current(ViewPager pages) {
        // FragmentPagerAdapter tags a page "android:switcher:" + pager id + ":" + position. For
        // example, position 1 of a pager with id n is "android:switcher:n:1".
        return liveTab.getChildFragmentManager().findFragmentByTag("android:switcher:" + pages.getId() + ":" + pages.getCurrentItem());
    }

    /**
     * Depth-first: checks the view itself, then each child in order, and returns the first
     * ViewPager found, or null if there is none.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** The text of every row, scrolling the list through them. */
    private static String allRows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are fetched one position at a time, because only rows scrolled near the screen
            // have a holder.
            View row = rowAt(list, i);
            if (row != null) {
                out.append(Ui.text(row));
            }
        }
        return out.toString();
    }

    private static View rowAt(RecyclerView list, int i) {
        // Scrolls so the position gets a holder, then waits up to 2000 ms for it. A position that
        // never binds yields null, and allRows skips it.
        list.scrollToPosition(i);
        Ui.idleUntil(() -> list.findViewHolderForAdapterPosition(i) != null, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    /** The row showing the text, scrolled into view. */
    private static View rowView(RecyclerView list, String text) {
        // Each position is scrolled to in turn. The match is fetched again through rowAt, so the
        // returned view is the one bound to that position after the scroll.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Ui.text(rowAt(list, i)).contains(text)) {
                return rowAt(list, i);
            }
        }
        // The failure message carries every row's text.
        throw new AssertionError("no row " + text + " in " + allRows(list));
    }

    /** The swipe menu item of a row with the text (the menus sit beside the row, so they are not "visible"). */
    private static View menu(View row, String text) {
        // findViewsWithText collects views whose text contains the given text. The first match is
        // returned, and no match fails with the text as message.
        List<View> all = new ArrayList<>();
        row.findViewsWithText((ArrayList<View>) all, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text, all.isEmpty());
        return all.get(0);
    }

    /** Sends the values to the stand-in's path as the app's create screens do, and checks it took them. */
    private static void post(String path, String... kv) throws Exception {
        // Pairs are joined as a query: "?" before the first and "&" before the rest, with values
        // URL-encoded as UTF-8, so "19:00" becomes "19%3A00" and a space becomes "+". kv must hold
        // key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        StringBuilder q = new StringBuilder(Backend.url() + path);
        for (int i = 0; i < kv.length; i += 2) {
            q.append(i == 0 ? "?" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(q.toString()).openConnection();
        // A POST with every value in the query string and no body.
        c.setRequestMethod("POST");
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter makes next() return the whole reply, which must contain a
            // success status.
            assertTrue(in.useDelimiter("\\A").next().contains("\"status\":\"success\""));
        }
    }

    /** Confirms the open date dialog with its year wheel moved the given number of years ahead. */
    private static void pick(int years) {
        // Works on the latest dialog. The first NumberPicker found depth-first is taken as the
        // year wheel, so years = 1 sets next calendar year.
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker year = findPicker(d.getWindow().getDecorView());
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) + years);
        // The confirm button is found by its "确定" text, and the first match is tapped.
        ArrayList<View> sure = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        Ui.click(sure.get(0));
    }

    /**
     * Same depth-first search as findPager, returning the first NumberPicker or null.
     */
    private static NumberPicker findPicker(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = findPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

}
