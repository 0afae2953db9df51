/*
 * Covers the expert screens reached from the home tab: the expert list with paging and search, an
 * expert's page with its video, live and column tabs, column articles and their links, the profile
 * form with its pictures, department and country pickers, and the membership application with its
 * field checks. Results are checked both on screen and in Backend's rows. Screens that return a
 * result are driven by hand: deliver parcels the picker's result and hands it to the caller, and
 * openMarked puts a marker into a field before any reply, so waitForPrefill can tell the profile
 * reply arrived even when it leaves the field empty.
 */
package com.fast.association.experts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fast.association.App;
import com.fast.association.Backend;
import com.fast.association.R;
import com.fast.association.Ui;
import com.fast.association.activity.ApplyActivity.ApplyActivity;
import com.fast.association.activity.DepartmentActivity.DepartmentActivity;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhot2Activity;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhotActivity;
import com.fast.association.activity.DoctorHotActivity.DoctorHotActivity;
import com.fast.association.activity.DoctorHotActivity.DoctorhotDetail2Activity;
import com.fast.association.activity.DoctorHotActivity.DoctorhotDetailActivity;
import com.fast.association.activity.DoctorHotActivity.HotwebviewDetailActivity;
import com.fast.association.activity.DoctorHotActivity.MyzlActivity;
import com.fast.association.activity.LiveBroadcastActivity.WebJournalismDetailActivity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.activity.SelectCountryActivity.SelectCountActivity;
import com.fast.association.bean.CountryBean;
import com.fast.association.bean.LoginBean;
import com.fast.association.bean.RolesBean;
import com.fast.association.utils.JInbDialog;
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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Experts, their pages and columns, the profile form with its pickers, and the membership application. */
@RunWith(RobolectricTestRunner.class)
public class ExpertsTest {

    @Test
    public void expertListPagesSearchesAndOpens() {
        // The first page shows 10 rows.
        Activity hot = openFromHome(Ui.startLoggedIn("13800000000"), R.id.rl_re);
        assertTrue(hot instanceof DoctorHotActivity);
        RecyclerView rv = hot.findViewById(R.id.rv_count);
        assertTrue(Ui.idleUntil(() -> rv.getAdapter().getItemCount() == 10, 10000));
        assertTrue(Ui.text(Ui.row(rv, 0)).contains("张明"));
        // Counts users with a non-empty account_id, the rows the list pages through.
        int experts = 0;
        for (JsonObject u : Backend.get().rows("users")) {
            experts += u.get("account_id").getAsString().isEmpty() ? 0 : 1;
        }
        int total = experts;
        // Rounds up; for example 23 experts give (23 + 9) / 10 = 3 pages, so the loop expects 20
        // rows and then 23.
        int pages = (total + 9) / 10;
        for (int p = 2; p <= pages; p++) {
            ((SmartRefreshLayout) hot.findViewById(R.id.srl_fresh)).autoLoadMore();
            int want = Math.min(total, p * 10);
            assertTrue(Ui.idleUntil(() -> rv.getAdapter().getItemCount() == want, 10000));
        }
        ((SmartRefreshLayout) hot.findViewById(R.id.srl_fresh)).autoLoadMore();
        // One more load-more past the end must mark the last row's ll_wanc visible; Ui.row binds
        // that row whether or not it is on screen.
        assertTrue(Ui.idleUntil(() -> Ui.row(rv, total - 1).findViewById(R.id.ll_wanc).getVisibility() == View.VISIBLE, 10000));

        ((EditText) hot.findViewById(R.id.et_content)).setText("无此专家");
        // A search with no match shows ll_nolist; a search matching one expert then lists a single
        // row whose page carries that expert's bean.
        assertTrue(Ui.idleUntil(() -> hot.findViewById(R.id.ll_nolist).getVisibility() == View.VISIBLE, 10000));
        ((EditText) hot.findViewById(R.id.et_content)).setText("华西");
        assertTrue(Ui.idleUntil(() -> rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() == 1, 10000));
        Ui.click(Ui.row(rv, 0).findViewById(R.id.rl_titile));
        Activity page = Ui.next(5000);
        assertTrue(page instanceof DoctorhotDetailActivity);
        assertEquals("刘建国", ((RolesBean) page.getIntent().getSerializableExtra("bean")).getName());

        // iv_right opens the user's own page when they have an account (user 1 here), the add form
        // when the user has none, and login when no user is set.
        Ui.click(hot.findViewById(R.id.iv_right));
        Activity own = Ui.next(5000);
        assertTrue(own instanceof DoctorhotDetailActivity);
        assertEquals("1", ((RolesBean) own.getIntent().getSerializableExtra("bean")).getId());
        LoginBean noAccount = new LoginBean();
        noAccount.setId("1");
        // Replacing the App user changes what the next click opens without logging out.
        App.setUser(noAccount);
        Ui.click(hot.findViewById(R.id.iv_right));
        assertTrue(Ui.next(5000) instanceof AddDoctorhotActivity);
        App.setUser(null);
        Ui.click(hot.findViewById(R.id.iv_right));
        assertTrue(Ui.next(5000) instanceof LoginActivity);
    }

    @Test
    public void expertPageShowsHeaderTabsAndIntro() {
        Activity hot = openFromHome(Ui.startLoggedIn("13800000000"), R.id.rl_re);
        RecyclerView list = hot.findViewById(R.id.rv_count);
        ((EditText) hot.findViewById(R.id.et_content)).setText("王丽华");
        assertTrue(Ui.idleUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        Ui.click(Ui.row(list, 0).findViewById(R.id.rl_titile));
        Activity page = Ui.next(5000);
        // Waits for the page's reply to fill the name before checking the header.
        assertTrue(Ui.idleUntil(() -> "王丽华".contentEquals(((TextView) page.findViewById(R.id.tv_name)).getText()), 10000));
        assertEquals("上海华山医院", ((TextView) page.findViewById(R.id.tv_status)).getText().toString());

        ViewPager vp = page.findViewById(R.id.vp_home);
        // The first tab must list every video of user 2 with video_status 2.
        List<String> videos = new ArrayList<>();
        for (JsonObject v : Backend.get().rows("videos")) {
            if ("2".equals(v.get("user_id").getAsString()) && "2".equals(v.get("video_status").getAsString())) {
                videos.add(v.get("video_name").getAsString());
            }
        }
        RecyclerView videoList = tab(vp, 0);
        assertTrue(Ui.idleUntil(() -> videoList.getAdapter().getItemCount() == videos.size(), 10000));
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < videos.size(); i++) {
            // Ui.row binds each row off screen too, so every video can be checked without
            // scrolling.
            shown.append(Ui.text(Ui.row(videoList, i)));
        }
        for (String name : videos) {
            assertTrue(shown.toString().contains(name));
        }
        Ui.click(Ui.row(videoList, 0).findViewById(R.id.rl_titile));
        Activity video = Ui.next(5000);
        assertTrue(Ui.idleUntil(() -> "王丽华".contentEquals(((TextView) video.findViewById(R.id.tv_name)).getText()), 10000));
        // The author link on the video opens a page whose bean has id and account_id 2.
        Ui.click(video.findViewById(R.id.ll_name));
        RolesBean author = (RolesBean) Ui.next(5000).getIntent().getSerializableExtra("bean");
        assertEquals("2", author.getId());
        assertEquals("2", author.getAccount_id());

        vp.setCurrentItem(1);
        RecyclerView lives = tab(vp, 1);
        // Tab 1 must list one live item, and its title opens a web detail screen.
        assertTrue(Ui.idleUntil(() -> lives.getAdapter().getItemCount() == 1, 10000));
        assertTrue(Ui.text(Ui.row(lives, 0)).contains("银屑病全程管理"));
        Ui.click(Ui.row(lives, 0).findViewById(R.id.tl_title));
        assertTrue(Ui.next(5000) instanceof WebJournalismDetailActivity);

        vp.setCurrentItem(2);
        RecyclerView columns = tab(vp, 2);
        // Tab 2 lists three columns; the first opens its article with id 2.
        assertTrue(Ui.idleUntil(() -> columns.getAdapter().getItemCount() == 3, 10000));
        assertTrue(Ui.text(Ui.row(columns, 0)).contains("我的湿疹诊疗笔记"));
        Ui.click(Ui.row(columns, 0).findViewById(R.id.rl_title));
        Activity article = Ui.next(5000);
        assertTrue(article instanceof HotwebviewDetailActivity);
        assertEquals("2", article.getIntent().getStringExtra("id"));

        Ui.click(page.findViewById(R.id.tv_detal));
        Activity intro = Ui.next(5000);
        assertTrue(intro instanceof DoctorhotDetail2Activity);
        // The intro screen shows the expert's full text, starting with the name and hospital.
        assertTrue(((TextView) intro.findViewById(R.id.tv_detall)).getText().toString().startsWith("王丽华，上海华山医院"));

        // a page closed before its reply, and the page of a user the server doesn't have, stay quiet
        Robolectric.buildActivity(DoctorhotDetailActivity.class, page.getIntent()).create().destroy();
        RolesBean gone = new RolesBean();
        gone.setId("999");
        // User 999 has no row, so its page's name stays empty after the idle.
        Activity empty = Ui.open(new Intent(RuntimeEnvironment.getApplication(), DoctorhotDetailActivity.class).putExtra("bean", gone));
        // A condition that is never true just runs the looper for the whole timeout.
        Ui.idleUntil(() -> false, 1500);
        assertEquals("", ((TextView) empty.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void expertTabsAndOwnColumnsPageOnAfterAFailedLoad() {
        Activity hot = openFromHome(Ui.startLoggedIn("13800000005"), R.id.rl_re);
        // Opens the logged-in expert's own page, whose pager holds the tabs.
        Ui.click(hot.findViewById(R.id.iv_right));
        ViewPager vp = Ui.next(5000).findViewById(R.id.vp_home);
        RecyclerView videos = tab(vp, 0);
        assertTrue(Ui.idleUntil(() -> videos.getAdapter().getItemCount() == 2, 10000));
        // The list's parent is its pull layout; after a failed load-more, autoLoadMore returning
        // true shows the layout is idle again.
        SmartRefreshLayout videoPull = (SmartRefreshLayout) videos.getParent();
        Backend.failing(() -> {
            videoPull.autoLoadMore();
            Ui.idleUntil(() -> false, 1500);
        });
        assertTrue(videoPull.autoLoadMore());

        vp.setCurrentItem(2);
        RecyclerView columns = tab(vp, 2);
        // Columns go from 10 to 11 after the retry, so the failed page was asked for again and not
        // skipped.
        assertTrue(Ui.idleUntil(() -> columns.getAdapter().getItemCount() == 10, 10000));
        SmartRefreshLayout columnPull = (SmartRefreshLayout) columns.getParent();
        Backend.failing(() -> {
            columnPull.autoLoadMore();
            Ui.idleUntil(() -> false, 1500);
        });
        columnPull.autoLoadMore();
        assertTrue(Ui.idleUntil(() -> columns.getAdapter().getItemCount() == 11, 10000));

        // MyzlActivity pages the same way: 10 rows, then 11 after one load-more.
        Activity own = Ui.open(new Intent(RuntimeEnvironment.getApplication(), MyzlActivity.class));
        RecyclerView mine = own.findViewById(R.id.rv_count);
        assertTrue(Ui.idleUntil(() -> mine.getAdapter().getItemCount() == 10, 10000));
        ((SmartRefreshLayout) own.findViewById(R.id.srl_fresh)).autoLoadMore();
        assertTrue(Ui.idleUntil(() -> mine.getAdapter().getItemCount() == 11, 10000));
    }

    @Test
    public void columnArticleShowsRewardsSharesAndLoadsLinks() {
        // A new user is logged in only for the token that links to this backend carry.
        Ui.startLoggedIn(newMobile());
        Activity article = Ui.open(new Intent(RuntimeEnvironment.getApplication(), HotwebviewDetailActivity.class).putExtra("id", "4"));
        assertTrue(Ui.idleUntil(() -> "皮肤镜下的色素痣".contentEquals(((TextView) article.findViewById(R.id.tv_name)).getText()), 10000));
        // The date is shown as four digits, two and two, joined by dashes.
        assertTrue(((TextView) article.findViewById(R.id.tv_status)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        Dialog reward = ShadowDialog.getLatestDialog();
        // Opening the article shows a JInbDialog, and iv_right then opens a popup window.
        assertTrue(reward instanceof JInbDialog && reward.isShowing());
        Ui.click(article.findViewById(R.id.iv_right));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        Activity link = Ui.open(new Intent(RuntimeEnvironment.getApplication(), HotwebviewDetailActivity.class).putExtra("id", "5"));
        WebView web = link.findViewById(R.id.web_view);
        assertTrue(Ui.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
        // Article 5 links to this backend, so it loads with id, type and then source and the
        // user's token appended.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(Backend.url() + "/api/wacd/news/detail?id=5&type=1"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("source=wacd&access_token=" + App.getUser_2().getAccess_token()));
        // a page that carries the token loads no plain-http content into it
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // a link to another host opens as it is, without the user's token
        Activity outside = Ui.open(new Intent(RuntimeEnvironment.getApplication(), HotwebviewDetailActivity.class).putExtra("id", "15"));
        WebView page = outside.findViewById(R.id.web_view);
        assertTrue(Ui.idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null, 10000));
        // The link is loaded exactly as stored, with nothing added.
        assertEquals("https://www.example.org/teaching?from=column", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void openingNoticeThenProfileFormSubmitsWithPicturesAndPickers() throws Exception {
        // A new number, so the user has no account and iv_right leads to the notice.
        String mobile = newMobile();
        Activity hot = openFromHome(Ui.startLoggedIn(mobile), R.id.rl_re);
        Ui.click(hot.findViewById(R.id.iv_right));
        Activity notice = Ui.next(5000);
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/api/wacd/openingNotice"));
        Ui.click(notice.findViewById(R.id.tv_add));
        // Continuing before iv_select is ticked is refused by toast.
        assertEquals("请先同意服务协议", Ui.toast());
        Ui.click(notice.findViewById(R.id.iv_select));
        Ui.click(notice.findViewById(R.id.tv_add));
        // The form's name field gets the marker, so the empty prefill of a new user can be
        // awaited.
        Activity form = openMarked(nextStarted(), R.id.et_name);
        assertTrue(form instanceof AddDoctorhot2Activity);
        assertEquals("开通申请", ((TextView) form.findViewById(R.id.tv_title_text)).getText().toString());
        waitForPrefill(form.findViewById(R.id.et_name), "");
        Ui.click(form.findViewById(R.id.tv_add));
        // A submit with no name is refused first.
        assertEquals("请输入昵称", Ui.toast());

        Ui.click(form.findViewById(R.id.iv_polo));
        // The picker's result is handed back by hand; the picked file must be uploaded and stored
        // as the user's avatar.
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, PictureSelector.putIntentResult(pictures(1)));
        assertTrue(Ui.idleUntil(() -> Backend.row("users", "mobile", mobile).get("avatar").getAsString().contains("/files/"), 10000));

        Ui.click(form.findViewById(R.id.tv_depart));
        Activity departs = Ui.next(5000);
        assertTrue(departs instanceof DepartmentActivity);
        RecyclerView groups = departs.findViewById(R.id.rv_count);
        RecyclerView childs = departs.findViewById(R.id.rv_count2);
        assertTrue(Ui.idleUntil(() -> groups.getAdapter().getItemCount() > 1, 10000));
        // Group 0 starts marked by iv_line; clicking group 1 moves the mark and lists its
        // children, the first of which is picked.
        assertEquals(View.VISIBLE, Ui.row(groups, 0).findViewById(R.id.iv_line).getVisibility());
        assertEquals(View.GONE, Ui.row(groups, 1).findViewById(R.id.iv_line).getVisibility());
        Ui.click(Ui.row(groups, 1).findViewById(R.id.ll_title));
        assertEquals(View.GONE, Ui.row(groups, 0).findViewById(R.id.iv_line).getVisibility());
        assertTrue(Ui.text(Ui.row(childs, 0)).contains("普通外科"));
        Ui.click(Ui.row(childs, 0).findViewById(R.id.ll_title));
        // The picked department returns to the form; its id 107 is checked after submit.
        deliver(form, departs);
        assertEquals("普通外科", ((TextView) form.findViewById(R.id.tv_depart)).getText().toString());

        Ui.click(form.findViewById(R.id.et_guoji));
        Activity countries = Ui.next(5000);
        // Row 1 is the first country after the header in row 0.
        Ui.click(Ui.row(countries.findViewById(R.id.rv_count), 1).findViewById(R.id.sell_title));
        deliver(form, countries);
        assertEquals("中国", ((TextView) form.findViewById(R.id.et_guoji)).getText().toString());

        GridView grid = form.findViewById(R.id.rv_yingye);
        // Waits before opening the picker again after the avatar pick.
        Ui.pickerGap();
        cell(grid, 0).performClick();
        // Two pictures give 3 cells, as the cell count is one more than the pictures: one picture
        // later stores 1 image and shows 2 cells.
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, PictureSelector.putIntentResult(pictures(2)));
        assertEquals(3, grid.getAdapter().getCount());
        cell(grid, 1).performClick();
        // Cell 1 opens the viewer; its intent is parcelled first, as a phone would deliver it.
        Activity viewer = Ui.open(parcelled(nextStarted()));
        assertTrue(viewer instanceof PlusImageActivity);
        // Deleting in the viewer and confirming, then going back, leaves one picture and 2 cells.
        Ui.click(viewer.findViewById(R.id.tv_delete));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Ui.click(viewer.findViewById(R.id.iv_title_back));
        deliver(form, viewer);
        assertEquals(2, grid.getAdapter().getCount());

        ((EditText) form.findViewById(R.id.et_name)).setText("测试专家");
        ((EditText) form.findViewById(R.id.et_unit)).setText("测试医院");
        ((EditText) form.findViewById(R.id.et_detail)).setText("专注皮肤病");
        // a failed upload and a refused form are shown as failures; the retry uploads nothing twice
        Backend.failing(() -> {
            // With Backend failing, the submit's dialog must close and the failure be shown.
            Ui.click(form.findViewById(R.id.tv_add));
            Ui.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提交失败", Ui.toast());
        // After ll_two is clicked, an unknown code in et_yqm is refused: the screen stays and the
        // user gets no account id.
        Ui.click(form.findViewById(R.id.ll_two));
        ((EditText) form.findViewById(R.id.et_yqm)).setText("NOSUCHCODE");
        Ui.click(form.findViewById(R.id.tv_add));
        Dialog uploading = ShadowDialog.getLatestDialog();
        assertTrue(Ui.idleUntil(() -> !uploading.isShowing(), 10000));
        // A short idle after the dialog closes lets any toast or finish land before the checks.
        Ui.idleUntil(() -> false, 300);
        assertFalse(form.isFinishing());
        assertEquals("提交失败", Ui.toast());
        assertTrue(TextUtils.isEmpty(App.getUser_2().getAccount_id()));
        ((EditText) form.findViewById(R.id.et_yqm)).setText("");
        // With the code cleared the submit succeeds and the screen finishes.
        Ui.click(form.findViewById(R.id.tv_add));
        assertTrue(Ui.idleUntil(form::isFinishing, 10000));
        assertEquals("提交成功！", Ui.toast());
        JsonObject u = Backend.row("users", "mobile", mobile);
        assertEquals("测试专家", u.get("name").getAsString());
        assertEquals("中国", u.get("country_name").getAsString());
        assertEquals("107", u.get("depart_id").getAsString());
        assertEquals("专注皮肤病", u.get("intro").getAsString());
        // Only the one picture left in the grid is stored, with a URL under /files/.
        assertEquals(1, u.getAsJsonArray("auth_imgs").size());
        assertTrue(u.getAsJsonArray("auth_imgs").get(0).getAsJsonObject().get("url").getAsString().contains("/files/"));
        assertFalse(u.get("account_id").getAsString().isEmpty());
        assertFalse(App.getUser_2().getAccount_id().isEmpty());

        // Reopened with the profile title, the form prefills from the saved data and shows its own
        // button text.
        Activity profile = Ui.open(new Intent(RuntimeEnvironment.getApplication(), AddDoctorhot2Activity.class).putExtra("title", "个人资料"));
        assertTrue(Ui.idleUntil(() -> "测试专家".contentEquals(((TextView) profile.findViewById(R.id.et_name)).getText()), 10000));
        assertEquals("确认提交", ((TextView) profile.findViewById(R.id.tv_add)).getText().toString());
        assertEquals("普通外科", ((TextView) profile.findViewById(R.id.tv_depart)).getText().toString());
        assertEquals(2, ((GridView) profile.findViewById(R.id.rv_yingye)).getAdapter().getCount());
    }

    @Test
    public void countryPickerListsAllSearchesAndReturnsPick() {
        // iv_add on the home tab opens the application form, whose country field opens the picker.
        Activity apply = openFromHome(Ui.startLoggedIn(newMobile()), R.id.iv_add);
        Ui.click(apply.findViewById(R.id.et_gj));
        Activity picker = Ui.next(5000);
        assertTrue(picker instanceof SelectCountActivity);
        RecyclerView rv = picker.findViewById(R.id.rv_count);
        assertTrue(App.countryBeanList.size() > 200);
        // 8 rows come before the full country list, row 0 being the header checked below.
        assertEquals(8 + App.countryBeanList.size(), rv.getAdapter().getItemCount());
        assertEquals("常用国家和地区", Ui.text(Ui.row(rv, 0)).trim());

        EditText search = picker.findViewById(R.id.et_content);
        search.setText("法属");
        // The search runs on the IME search action and gives 2 rows, with the match at row 1
        // showing name and code.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        int found = rv.getAdapter().getItemCount();
        assertEquals(2, found);
        assertEquals("法属圭亚那\n+594\n", Ui.text(Ui.row(rv, 1)));
        Ui.click(Ui.row(rv, 1).findViewById(R.id.sell_title));
        // The returned bean's name joins name and code, while the form shows only the name.
        assertEquals("法属圭亚那+594", ((CountryBean) shadowOf(picker).getResultIntent().getSerializableExtra("item")).getName());
        deliver(apply, picker);
        assertEquals("法属圭亚那", ((TextView) apply.findViewById(R.id.et_gj)).getText().toString());
    }

    @Test
    public void applicationChecksFieldsInOrderAndIsRecorded() throws Exception {
        String mobile = newMobile();
        Activity main = Ui.startLoggedIn(mobile);
        // Clicks iv_add directly and opens the started screen with a marker, so the empty prefill
        // of a new user can be awaited.
        Ui.click(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.iv_add));
        Activity apply = openMarked(nextStarted(), R.id.et_name);
        assertTrue(apply instanceof ApplyActivity);
        waitForPrefill(apply.findViewById(R.id.et_name), "");
        assertEquals(mobile, ((TextView) apply.findViewById(R.id.et_mobilo)).getText().toString());
        // Each submit refuses the first empty field in form order; filling it moves the toast on
        // to the next field.
        Ui.click(apply.findViewById(R.id.tv_add));
        assertEquals("请输入姓名", Ui.toast());
        ((EditText) apply.findViewById(R.id.et_name)).setText("李申请");
        Ui.click(apply.findViewById(R.id.tv_add));
        assertEquals("请输入英文名", Ui.toast());
        ((EditText) apply.findViewById(R.id.et_ename)).setText("Li Shen");
        Ui.click(apply.findViewById(R.id.tv_add));
        assertEquals("请选择国籍", Ui.toast());
        Ui.click(apply.findViewById(R.id.et_gj));
        Activity countries = Ui.next(5000);
        // Row 4 gives the country the stored application must hold.
        Ui.click(Ui.row(countries.findViewById(R.id.rv_count), 4).findViewById(R.id.sell_title));
        deliver(apply, countries);
        Ui.click(apply.findViewById(R.id.tv_add));
        assertEquals("请选择性别", Ui.toast());
        pick(apply, R.id.tv_sex, "女");
        Ui.click(apply.findViewById(R.id.tv_add));
        assertEquals("请选择出生日期", Ui.toast());
        Ui.click(apply.findViewById(R.id.tv_bir));
        Dialog date = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(date.getWindow().getDecorView(), NumberPicker.class)).setValue(1985);
        Ui.click(withText(date.getWindow().getDecorView(), "确定"));
        assertTrue(((TextView) apply.findViewById(R.id.tv_bir)).getText().toString().startsWith("1985-"));
        Ui.click(apply.findViewById(R.id.tv_add));
        assertEquals("请填写就职医院", Ui.toast());
        ((EditText) apply.findViewById(R.id.et_unit)).setText("测试医院");
        Ui.click(apply.findViewById(R.id.tv_add));
        assertEquals("请选择是否医师", Ui.toast());
        pick(apply, R.id.tv_sfys, "是");
        Ui.click(apply.findViewById(R.id.tv_add));
        assertEquals("请选择工作地点", Ui.toast());
        pick(apply, R.id.et_jobaddress, "非中国大陆地区");
        Ui.click(apply.findViewById(R.id.tv_add));
        assertEquals("请选择分会", Ui.toast());
        pick(apply, R.id.tv_fenh, "上海分会");
        Ui.click(apply.findViewById(R.id.tv_add));
        assertEquals("请填写个人简介", Ui.toast());
        ((EditText) apply.findViewById(R.id.et_detail)).setText("皮肤科医生");
        ((EditText) apply.findViewById(R.id.et_email)).setText("not-an-email");
        Ui.click(apply.findViewById(R.id.tv_add));
        assertEquals("邮箱格式不正确", Ui.toast());
        ((EditText) apply.findViewById(R.id.et_email)).setText("li@example.com");
        ((EditText) apply.findViewById(R.id.et_name)).setText("  ");
        Ui.click(apply.findViewById(R.id.tv_add));
        // A name of only spaces is refused even with every other field valid, and the screen stays
        // open.
        assertTrue(Ui.idleUntil(() -> "请输入姓名".equals(Ui.toast()), 10000));
        assertFalse(apply.isFinishing());
        ((EditText) apply.findViewById(R.id.et_name)).setText("李申请");
        Ui.click(apply.findViewById(R.id.tv_add));
        assertTrue(Ui.idleUntil(apply::isFinishing, 10000));
        assertEquals("申请成功", Ui.toast());

        // Choices are stored as codes: sex 1, is_doctor 1, area 1 and org_id 2 for the options
        // picked above.
        JsonObject a = application(Backend.row("users", "mobile", mobile).get("id").getAsString());
        assertNotNull(a);
        assertEquals("李申请", a.get("name").getAsString());
        assertEquals("中国台湾", a.get("country_name").getAsString());
        assertEquals("1", a.get("sex").getAsString());
        assertEquals("1", a.get("is_doctor").getAsString());
        assertEquals("1", a.get("area").getAsString());
        assertEquals("2", a.get("org_id").getAsString());
        assertEquals("li@example.com", a.get("email").getAsString());
    }

    @Test
    public void prefilledApplicationMissingEnglishNameIsRefused() {
        Activity apply = openFromHome(Ui.startLoggedIn("13800000001"), R.id.iv_add);
        // This user's application comes prefilled; clearing only the English name must be refused
        // and add no application row.
        waitForPrefill(apply.findViewById(R.id.et_name), "王丽华");
        assertEquals("女", ((TextView) apply.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("上海分会", ((TextView) apply.findViewById(R.id.tv_fenh)).getText().toString());
        ((EditText) apply.findViewById(R.id.et_ename)).setText("");
        int before = Backend.get().rows("applications").size();
        Ui.click(apply.findViewById(R.id.tv_add));
        assertEquals("请输入英文名", Ui.toast());
        Ui.idleUntil(() -> false, 500);
        assertFalse(apply.isFinishing());
        assertEquals(before, Backend.get().rows("applications").size());
    }

    // ------------------------------------------------------------------ helpers

    private static String newMobile() {
        // 137 plus the clock's microseconds mod 10^8 padded to eight digits; for example
        // 123456789012 µs gives 56789012 and the number 13756789012.
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** Clicks a view of 首页 (the main screen's first tab) and opens the screen it starts. */
    private static Activity openFromHome(Activity main, int id) {
        // Tag 0 is the home fragment, the same tag Ui reads when waiting for the home tab.
        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("0");
        Ui.click(home.getView().findViewById(id));
        return Ui.next(5000);
    }

    /**
     * Opens the screen with a marker put in the field once it is created, before any reply can be
     * handled, so waitForPrefill sees the profile request replace it even with an empty value.
     */
    @SuppressWarnings("unchecked")
    private static Activity openMarked(Intent intent, int field) throws ClassNotFoundException {
        // create runs only onCreate, so the marker goes in before the remaining steps that setup
        // would run at once.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).create();
        ((TextView) c.get().findViewById(field)).setText("?");
        return c.start().postCreate(null).resume().visible().get();
    }

    private static void waitForPrefill(TextView field, String value) {
        // Waits up to 10 s for the field to hold the value, then asserts so a timeout fails
        // showing both texts.
        Ui.idleUntil(() -> value.contentEquals(field.getText()), 10000);
        assertEquals(value, field.getText().toString());
    }

    /** The row at pos, made and bound by the list's own adapter. */
    private static View cell(GridView grid, int pos) {
        // Inflates a new cell on each call, so the cell exists whether or not the grid has laid it
        // out.
        return grid.getAdapter().getView(pos, null, grid).findViewById(R.id.pic_iv);
    }

    private static RecyclerView tab(ViewPager vp, int pos) {
        // The tab fragment's view may appear only after the looper runs, so this waits for it
        // before taking its rv_list.
        Ui.idleUntil(() -> ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(pos).getView() != null, 5000);
        return ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(pos).getView().findViewById(R.id.rv_list);
    }

    private static Intent nextStarted() {
        // Asserted here so a screen that wasn't started fails at once.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    /** Hands the finished picker's result back to the screen that started it. */
    private static void deliver(Activity caller, Activity picker) {
        // The picker must have finished, having set its result.
        assertTrue(picker.isFinishing());
        // The result intent is parcelled so the caller reads copies, as on a phone.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), parcelled(shadowOf(picker).getResultIntent()));
        // A condition already true still idles the looper once, for up to 100 ms, so the result is
        // handled.
        Ui.idleUntil(() -> true, 0);
    }

    /** The intent as another process gets it (a phone parcels it; Robolectric passes the same objects). */
    private static Intent parcelled(Intent intent) {
        // Writes the intent, rewinds to the start and reads back a new Intent; the parcel is
        // recycled after.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    private static List<LocalMedia> pictures(int n) throws Exception {
        List<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("cert", ".jpg");
            // Writes a few bytes to each temp file; path and compressed path both point at that
            // file.
            Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            m.setCompressed(true);
            list.add(m);
        }
        return list;
    }

    /** Opens the option picker of the field and chooses the option with this text. */
    private static void pick(Activity activity, int field, String option) {
        Ui.click(activity.findViewById(field));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The option picker is the last view added to the content frame.
        View picker = content.getChildAt(content.getChildCount() - 1);
        ListView options = (ListView) find(picker, ListView.class);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (Ui.text(options.getAdapter().getView(i, null, options)).trim().equals(option)) {
                // Clicks every option whose text matches, then confirms with the button labelled
                // 确定.
                options.performItemClick(null, i, i);
            }
        }
        Ui.click(withText(picker, "确定"));
        assertEquals(option, ((TextView) activity.findViewById(field)).getText().toString());
    }

    /**
     * Depth-first: the view itself first, then each child in order; returns the first match, or
     * null.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first like find; returns the first TextView whose text equals text, or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject application(String userId) {
        List<JsonObject> rows = Backend.get().rows("applications");
        // Reversed so the user's newest application is found first.
        Collections.reverse(rows);
        for (JsonObject a : rows) {
            if (userId.equals(a.get("user_id").getAsString())) {
                return a;
            }
        }
        return null;
    }
}
