/*
 * Exercises the short-video features under Robolectric through taps on real views: the 视频 tab (tab
 * index 1, a ViewPager of three category pages), publishing from AddVodioActivity, the detail
 * screen, tipping and the list of the user's own videos. Picker results are injected by hand.
 * requested() pops the intent an activity started for a result, and
 * shadowOf(activity).receiveResult hands back a PictureSelector answer or another activity's
 * result. Outcomes are checked both on screen and in the backend's rows through Backend.get().rows
 * and Backend.row. Steps wrapped in Backend.failing run while requests fail, so tests can check
 * that lists and load-more recover afterwards.
 */
package com.fast.association.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fast.association.Backend;
import com.fast.association.R;
import com.fast.association.Ui;
import com.fast.association.activity.DoctorHotActivity.DoctorhotDetailActivity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.activity.vodioActivity.AddVodioActivity;
import com.fast.association.activity.vodioActivity.MyvodioActivity;
import com.fast.association.activity.vodioActivity.VodioDetailActivity;
import com.fast.association.activity.vodioActivity.ZanshangActivity;
import com.fast.association.activity.vodioActivity.ZanshangListActivity;
import com.fast.association.utils.Multipleselection.CancelOrOkDialog;
import com.fast.association.view.ProgressDownDialog;
import com.fast.association.widget.TabLayoutFragmentPageAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Short videos: the 视频 tab, publishing, the detail screen, tips and my videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * The default EventBus is one instance for the whole process, so sticky events left by one
     * test would be delivered to views built in the next one.
     */
    @After
    public void clearSearch() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void videoTabListsCategoriesSearchesAndOpensDetail() {
        Activity main = Ui.startLoggedIn("13800000000");
        Fragment tab = videoTab(main);
        Fragment first = page(tab, 0);
        RecyclerView list = first.getView().findViewById(R.id.rv_list);
        // The first category page must show this title but not 光子嫩肤操作要点.
        assertTrue(Ui.idleUntil(() -> Ui.text(list).contains("湿疹的规范化治疗"), 10000));
        assertFalse(Ui.text(list).contains("光子嫩肤操作要点"));
        // Kept so the count can be compared after the failed load and its retry.
        int rows = list.getAdapter().getItemCount();
        // a failed load more closes its footer and says so, so the next one runs
        SmartRefreshLayout srl = first.getView().findViewById(R.id.srl_fresh);
        // Clears earlier toasts, so the wait below sees only the toast from this failure.
        ShadowToast.reset();
        Backend.failing(() -> {
            srl.autoLoadMore();
            Ui.idleUntil(() -> Ui.toast() != null, 5000);
        });
        assertTrue(String.valueOf(Ui.toast()).contains("500"));
        // true shows that load-more could start again, that is, the failure closed the footer
        // instead of leaving it stuck loading.
        assertTrue(srl.autoLoadMore());
        Ui.idleUntil(() -> false, 1500);
        // The retried load must leave the row count where it was before the failure.
        assertEquals(rows, list.getAdapter().getItemCount());

        EditText search = tab.getView().findViewById(R.id.et_content);
        search.setText("银屑病");
        // The search runs from the keyboard's search action, not from a button, and must narrow
        // the list to a single row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Ui.idleUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        assertTrue(Ui.text(list).contains("银屑病生物制剂应用"));
        // findViewById on the list returns the first matching row, which here is the only search
        // result; its detail opens with id "2".
        Ui.click(list.findViewById(R.id.rl_titile));
        Activity detail = Ui.next(5000);
        assertTrue(detail instanceof VodioDetailActivity);
        assertEquals("2", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void publishVideoKeepsItPendingReview() throws Exception {
        Activity main = Ui.startLoggedIn("13800000000");
        File big = File.createTempFile("big", ".mp4");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // 201 × 1024 × 1024 = 210,763,776 bytes. pickVideo returns null because no screen
            // starts, and a CancelOrOkDialog is shown instead.
            f.setLength(201L * 1024 * 1024);
        }
        assertNull(pickVideo(main, big));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CancelOrOkDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Removed at once because of its size; the small files from tempFile go when the JVM
        // exits.
        big.delete();

        Activity add = pickVideo(main, tempFile("clip", ".mp4"));
        Ui.pickerGap();
        Ui.click(add.findViewById(R.id.rl_image));
        // Answers the cover request that the rl_image tap started with a compressed image.
        shadowOf(add).receiveResult(requested(add), Activity.RESULT_OK, media(tempFile("cover", ".png"), true));
        Ui.click(add.findViewById(R.id.rl_keshi));
        Intent pick = requested(add);
        // The department picker is opened as a real activity, and its result code and intent are
        // then passed back to add, as Android would pass them.
        Activity dept = Ui.open(pick);
        RecyclerView cats = dept.findViewById(R.id.rv_count2);
        assertTrue(Ui.idleUntil(() -> Ui.text(cats).contains("医学美容"), 10000));
        clickText(cats, "医学美容");
        shadowOf(add).receiveResult(pick, shadowOf(dept).getResultCode(), shadowOf(dept).getResultIntent());
        ((TextView) add.findViewById(R.id.tv_name)).setText("新发布的视频");
        ((TextView) add.findViewById(R.id.et_detail)).setText("简介");
        Ui.click(add.findViewById(R.id.tv_fabu));
        assertTrue(Ui.idleUntil(add::isFinishing, 15000));
        // Every dialog shown since the test began counts here, so the progress dialog may already
        // be closed.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDownDialog));
        assertEquals("发布成功", Ui.toast());

        // The newest row is the published video. Its status stays "1", and the category picked
        // above (医学美容) is stored as "2".
        JsonObject v = last(Backend.get().rows("videos"));
        assertEquals("新发布的视频", v.get("video_name").getAsString());
        assertEquals("1", v.get("video_status").getAsString());
        assertEquals("2", v.get("category_id").getAsString());
        assertTrue(v.get("video_img").getAsString().contains("cover"));
    }

    @Test
    public void publishRefusedWithoutCover() throws Exception {
        Activity main = Ui.startLoggedIn("13800000000");
        Activity add = pickVideo(main, tempFile("clip", ".mp4"));
        assertTrue(add instanceof AddVodioActivity);
        Ui.pickerGap();
        Ui.click(add.findViewById(R.id.rl_image));
        shadowOf(add).receiveResult(requested(add), Activity.RESULT_OK, media(tempFile("cover", ".png"), true));
        // Removes the cover just picked, so publishing below must be refused.
        Ui.click(add.findViewById(R.id.iv_image3));
        // Counted first, to prove that the refused publish writes no row.
        int before = Backend.get().rows("videos").size();
        ((TextView) add.findViewById(R.id.tv_name)).setText("无封面");
        Ui.click(add.findViewById(R.id.tv_fabu));
        assertEquals("请选择视频封面", Ui.toast());
        assertFalse(add.isFinishing());
        assertEquals(before, Backend.get().rows("videos").size());
    }

    @Test
    public void videoDetailLikesCommentsRepliesAndShares() throws Exception {
        Activity login = Ui.start();
        Activity guest = Ui.open(new Intent(login, VodioDetailActivity.class).putExtra("id", "1"));
        // Liking as a guest sends the user to LoginActivity. bar() is used because comment rows
        // carry views with the same ids.
        Ui.click(bar(guest).findViewById(R.id.ll_zan));
        assertTrue(Ui.next(5000) instanceof LoginActivity);

        Ui.login(login, "13800000004");
        Activity detail = Ui.open(new Intent(login, VodioDetailActivity.class).putExtra("id", "1"));
        TextView zan = bar(detail).findViewById(R.id.tv_zan);
        assertTrue(Ui.idleUntil(() -> "湿疹的规范化治疗".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()), 10000));
        String likes = zan.getText().toString();
        // The player must play the file served for video 1.
        assertTrue(((JCVideoPlayerStandard) detail.findViewById(R.id.player_list_video)).url.endsWith("seed_video_1.mp4"));
        Ui.click(bar(detail).findViewById(R.id.ll_zan));
        // The first like changes the count, and the second must bring back exactly the text it had
        // before.
        assertTrue(Ui.idleUntil(() -> !likes.contentEquals(zan.getText()), 10000));
        Ui.click(bar(detail).findViewById(R.id.ll_zan));
        assertTrue(Ui.idleUntil(() -> likes.contentEquals(zan.getText()), 10000));

        RecyclerView comments = detail.findViewById(R.id.rv_count2);
        assertTrue(Ui.idleUntil(() -> Ui.text(comments).contains("讲得非常清楚"), 10000));
        // The tap opens the input dialog that send() fills in and submits.
        Ui.click(detail.findViewById(R.id.et_pingjia));
        send("很有帮助的视频");
        assertTrue(Ui.idleUntil(() -> Ui.text(comments).contains("很有帮助的视频"), 10000));

        // Tapping a commenter's name in the first row replies to that user. The stored comment
        // names user "3" and 刘建国 as the one replied to.
        Ui.click(comments.findViewById(R.id.tv_name2));
        send("回复被回复的人");
        assertTrue(Ui.idleUntil(() -> Ui.text(comments).contains("回复被回复的人"), 10000));
        JsonObject reply = last(Backend.get().rows("comments"));
        assertEquals("3", reply.get("commented_user_id").getAsString());
        assertEquals("刘建国", reply.get("commented_user_name").getAsString());

        Ui.click(comments.findViewById(R.id.ll_zan));
        assertTrue(Ui.idleUntil(() -> Ui.text(comments).contains("赞 1"), 10000));

        Ui.click(detail.findViewById(R.id.iv_more));
        assertTrue(popup().isShowing());
        popup().getContentView().findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is a URL. Fetching it from the backend must give a page that contains
        // the video's title.
        URL page = new URL(clip.getPrimaryClip().getItemAt(0).getText().toString());
        try (InputStream in = page.openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("湿疹的规范化治疗"));
        }
        Ui.click(detail.findViewById(R.id.ll_name));
        Activity author = Ui.next(5000);
        assertTrue(author instanceof DoctorhotDetailActivity);
    }

    @Test
    public void videoDetailOutlivesFailedRequests() {
        Activity main = Ui.startLoggedIn("13800000000");
        // A one-element array, because the lambda passed to Backend.failing cannot assign a local
        // variable.
        Activity[] detail = new Activity[1];
        Backend.failing(() -> {
            detail[0] = Ui.open(new Intent(main, VodioDetailActivity.class).putExtra("id", "5"));
            Ui.idleUntil(() -> false, 1500);
            Ui.click(detail[0].findViewById(R.id.iv_more));
            Ui.click(detail[0].findViewById(R.id.ll_name));
        });
        // While requests fail, the more button shows no popup and the author tap starts no screen.
        assertNull(popup());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        RecyclerView comments = detail[0].findViewById(R.id.rv_count2);
        for (int i = 1; i <= 11; i++) {
            Ui.click(detail[0].findViewById(R.id.et_pingjia));
            send("第" + i + "条评论");
            long saved = i;
            // Waits until the backend holds exactly i comments for video "5", so this video must
            // start with none. saved is a long copy of i, for the lambda and the comparison with
            // count().
            assertTrue(Ui.idleUntil(() -> Backend.get().rows("comments").stream()
                    .filter(c -> "5".equals(c.get("c_id").getAsString())).count() == saved, 10000));
        }
        Ui.idleUntil(() -> false, 1500);
        // Eleven comments exist, but only ten rows are shown on the first page.
        assertEquals(10, comments.getAdapter().getItemCount());
        SmartRefreshLayout srl = detail[0].findViewById(R.id.srl_fresh);
        Backend.failing(() -> {
            srl.autoLoadMore();
            Ui.idleUntil(() -> false, 1500);
        });
        assertTrue(srl.autoLoadMore());
        // After the failed load-more, a retry brings in the eleventh row.
        assertTrue(Ui.idleUntil(() -> comments.getAdapter().getItemCount() == 11, 10000));
    }

    @Test
    public void tipAuthorAndOpenTipRecords() {
        Activity main = Ui.startLoggedIn("13800000000");
        Activity detail = Ui.open(new Intent(main, VodioDetailActivity.class).putExtra("id", "2"));
        Ui.click(detail.findViewById(R.id.ll_zanshang));
        Activity tip = Ui.next(5000);
        assertTrue(tip instanceof ZanshangActivity);
        int mine = coins("1");
        int author = coins("2");
        Ui.click(tip.findViewById(R.id.tv_privce3));
        Ui.click(tip.findViewById(R.id.tv_add));
        assertTrue(Ui.idleUntil(() -> "赞赏成功".equals(Ui.toast()), 10000));
        ((EditText) tip.findViewById(R.id.tv_privce5)).setText("3");
        Ui.click(tip.findViewById(R.id.tv_add));
        // 13 coins in total leave the user, 3 of them typed into tv_privce5, so the preset tip at
        // tv_privce3 is 13 − 3 = 10. The author with id "2" gains the same 13.
        assertTrue(Ui.idleUntil(() -> coins("1") == mine - 13, 10000));
        assertEquals(author + 13, coins("2"));

        Ui.click(tip.findViewById(R.id.tv_zans));
        Activity records = Ui.next(5000);
        assertTrue(records instanceof ZanshangListActivity);
        Ui.click(records.findViewById(R.id.rl_date));
        View pop = popup().getContentView();
        DatePicker picker = pop.findViewById(R.id.date);
        // DatePicker months count from 0, so month 9 appears as 10 in the label checked below.
        picker.updateDate(2024, 9, 1);
        pop.findViewById(R.id.package_bg).performClick();
        assertEquals("2024-10", ((TextView) records.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void myVideosShowReviewStateAndOpenApprovedOnes() {
        Activity main = Ui.startLoggedIn("13800000000");
        android.widget.TabHost host = main.findViewById(R.id.tab_layout);
        int me = host.getTabWidget().getTabCount() - 1;
        // Opens the profile tab with a plain performClick, without profile() from the other test
        // class.
        host.getTabWidget().getChildTabViewAt(me).performClick();
        Ui.idleUntil(() -> false, 500);
        Fragment mine = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(String.valueOf(me));
        Ui.click(mine.getView().findViewById(R.id.rl_myshipin));
        Activity my = Ui.next(5000);
        assertTrue(my instanceof MyvodioActivity);
        RecyclerView list = my.findViewById(R.id.rv_count);
        assertTrue(Ui.idleUntil(() -> list.getAdapter().getItemCount() >= 5, 10000));
        // Scrolls to the end so that the last rows get bound and their text can be read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Ui.idleUntil(() -> Ui.text(list).contains("临床试验设计入门"), 5000));
        String text = Ui.text(list);
        // The newline makes the match end with that title, so a longer title that contains it does
        // not count.
        assertTrue(text.contains("科研论文写作\n") && text.contains("待审核") && text.contains("已通过") && text.contains("未通过"));
        SmartRefreshLayout srl = my.findViewById(R.id.srl_fresh);
        Backend.failing(() -> {
            srl.autoLoadMore();
            Ui.idleUntil(() -> false, 1500);
        });
        // The failed load-more must toast a message containing "500", and autoLoadMore must be
        // able to start again afterwards.
        assertTrue(Ui.toast().contains("500"));
        assertTrue(srl.autoLoadMore());
        // Tapping this row starts no screen, while the next row opens the detail.
        clickText(list, "科研论文写作");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        clickText(list, "病例讨论：罕见皮肤病");
        Activity detail = Ui.next(5000);
        assertTrue(detail instanceof VodioDetailActivity);
    }

    /**
     * The video tab is tab index 1 and its fragment's tag is "1". The wait ends once the pager has
     * all three category pages.
     */
    private static Fragment videoTab(Activity main) {
        android.widget.TabHost host = main.findViewById(R.id.tab_layout);
        host.getTabWidget().getChildTabViewAt(1).performClick();
        Ui.idleUntil(() -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("1") != null, 5000);
        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("1");
        ViewPager pager = tab.getView().findViewById(R.id.vp_home);
        assertTrue(Ui.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3, 10000));
        return tab;
    }

    private static Fragment page(Fragment tab, int i) {
        ViewPager pager = tab.getView().findViewById(R.id.vp_home);
        // The test reads getView() of the fragment returned here, so it relies on getItem
        // returning the instance the pager shows.
        return ((TabLayoutFragmentPageAdapter<?>) pager.getAdapter()).getItem(i);
    }

    /** Taps 发布 on the 视频 tab and returns the picked video as PictureSelector would; returns the next screen. */
    private static Activity pickVideo(Activity main, File video) {
        Fragment tab = videoTab(main);
        Ui.pickerGap();
        Ui.click(tab.getView().findViewById(R.id.ll_fabu));
        // Answers the picker request that the ll_fabu tap started, using main's shadow, since main
        // started it.
        shadowOf(main).receiveResult(requested(main), Activity.RESULT_OK, media(video, false));
        return Ui.next(3000);
    }

    /**
     * Builds the result intent PictureSelector would return for a single item. For a compressed
     * item, the compress path points at the same file as the original.
     */
    private static Intent media(File file, boolean compressed) {
        LocalMedia m = new LocalMedia();
        m.setPath(file.getAbsolutePath());
        if (compressed) {
            m.setCompressPath(file.getAbsolutePath());
            m.setCompressed(true);
        }
        List<LocalMedia> list = new ArrayList<>();
        list.add(m);
        return PictureSelector.putIntentResult(list);
    }

    /** The screen the activity started for a result (taken off the started list, not opened). */
    private static Intent requested(Activity activity) {
        // Drops the same start from the application's queue, so a later getNextStartedActivity
        // does not return this request.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static File tempFile(String name, String ext) throws Exception {
        // A small file with a fixed header, deleted when the JVM exits.
        File f = File.createTempFile(name, ext);
        Files.write(f.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        f.deleteOnExit();
        return f;
    }

    private static void send(String text) {
        // Uses the dialog most recently shown, which is the comment input opened by the tap just
        // before.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input_message)).setText(text);
        Ui.click(d.findViewById(R.id.tv_send));
    }

    private static void clickText(View root, String text) {
        View v = find(root, text);
        // Climbs from the matching TextView to its nearest ancestor that has a click listener,
        // such as the row that holds the title.
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        Ui.click(v);
    }

    /**
     * Depth-first search in child order. It matches on a substring of the text and returns the
     * first match, or null if there is none.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The video's bottom bar (comment, like, tip); comment rows have their own like views of the same ids. */
    private static View bar(Activity detail) {
        return (View) detail.findViewById(R.id.et_pingjia).getParent();
    }

    private static int coins(String userId) {
        // Reads the user's gold_coin column straight from the backend's users table.
        return Backend.row("users", "id", userId).get("gold_coin").getAsInt();
    }

    private static android.widget.PopupWindow popup() {
        // The newest popup in the whole application, or null if none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static JsonObject last(List<JsonObject> rows) {
        // Throws IndexOutOfBoundsException on an empty list.
        return rows.get(rows.size() - 1);
    }
}
