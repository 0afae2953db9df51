/*
 * Covers the news screens reached from the home tab's rl_tj shortcut: the two list fragments of
 * JournalismActivity with paging, the end marker, refresh and the empty state. It also covers the
 * detail screen, with its content, one-time read reward, share popup and token-carrying link, and
 * the web page screens, with query building, back handling and sharing. Helpers find fragments by
 * class and rows by id, and open rows through their rl_titile view. The empty-state check removes
 * rows from the backend's own news table by reflection and puts them back in a finally block, so
 * later replies see the full table again.
 */
package com.fast.association.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fast.association.App;
import com.fast.association.Backend;
import com.fast.association.R;
import com.fast.association.Ui;
import com.fast.association.activity.JournalismActivity.JournalismActivity;
import com.fast.association.activity.JournalismActivity.JournalismDetailActivity;
import com.fast.association.activity.JournalismActivity.JournalismFragment1;
import com.fast.association.activity.JournalismActivity.JournalismFragment2;
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetail2Activity;
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetailActivity;
import com.fast.association.base.BaseContent;
import com.fast.association.utils.JInbDialog;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** News lists, the news detail and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void newsListsPageToTheLastPageRefreshShowEmptyAndOpenDetail() throws Exception {
        Activity news = openNews(Ui.startLoggedIn("13800000000"));
        // The news screen's header reads "协会新闻".
        assertEquals("协会新闻", ((TextView) news.findViewById(R.id.tv_title_text)).getText().toString());
        View f1 = fragment(news, JournalismFragment1.class).getView();
        RecyclerView rv1 = f1.findViewById(R.id.rv_list);
        SmartRefreshLayout srl1 = f1.findViewById(R.id.srl_fresh);
        // The first fragment starts with one page of 10 rows.
        assertTrue(Ui.idleUntil(() -> rv1.getAdapter().getItemCount() == 10, 10000));
        // Each loadMore asserts the exact new count. So 10, then 20, then 26 means pages of 10, 10
        // and 6: three pages in all.
        loadMore(srl1, rv1, 20);
        // the last page (3 of 3) is shown, and one more pull marks the end
        loadMore(srl1, rv1, 26);
        // On row 25, the 26th and last, the end marker ll_wanc is still hidden after the last page
        // arrives. Only a further pull that brings nothing new makes it visible, while the count
        // stays at 26.
        assertEquals(View.GONE, Ui.row(rv1, 25).findViewById(R.id.ll_wanc).getVisibility());
        srl1.autoLoadMore();
        assertTrue(Ui.idleUntil(() -> Ui.row(rv1, 25).findViewById(R.id.ll_wanc).getVisibility() == View.VISIBLE, 5000));
        assertEquals(26, rv1.getAdapter().getItemCount());
        // A refresh drops back to the first page of 10 rows before row 0 is opened.
        srl1.autoRefresh();
        assertTrue(Ui.idleUntil(() -> rv1.getAdapter().getItemCount() == 10, 5000));
        Ui.click(Ui.row(rv1, 0).findViewById(R.id.rl_titile));
        Activity detail = Ui.next(3000);
        assertTrue(detail instanceof JournalismDetailActivity);
        // The detail activity receives the row's id as a string extra; row 0 of the first list is
        // id "1".
        assertEquals("1", detail.getIntent().getStringExtra("id"));

        View f2 = fragment(news, JournalismFragment2.class).getView();
        RecyclerView rv2 = f2.findViewById(R.id.rv_list);
        SmartRefreshLayout srl2 = f2.findViewById(R.id.srl_fresh);
        assertTrue(Ui.idleUntil(() -> rv2.getAdapter().getItemCount() == 10, 10000));
        assertTrue(Ui.text(f2).contains("新型生物制剂获批上市"));
        // The second fragment pages 10, 10 and 5, reaching 25 rows.
        loadMore(srl2, rv2, 20);
        loadMore(srl2, rv2, 25); // the last page (3 of 3) is shown
        Ui.click(Ui.row(rv2, 0).findViewById(R.id.rl_titile));
        // Row 0 of the second list opens with id "26".
        assertEquals("26", Ui.next(3000).getIntent().getStringExtra("id"));

        // with no 行业动态 at the stand-in, a refresh shows the empty state
        List<JsonObject> rows = newsRows();
        List<JsonObject> dynamics = new ArrayList<>();
        for (JsonObject n : rows) {
            if ("dynamics".equals(n.get("type").getAsString())) {
                dynamics.add(n);
            }
        }
        rows.removeAll(dynamics);
        // The finally block restores the removed rows even when an assertion fails, so the shared
        // table is whole for the following tests.
        try {
            srl2.autoRefresh();
            // When a refresh returns no rows, ll_nolist is shown and the list itself becomes GONE.
            assertTrue(Ui.idleUntil(() -> f2.findViewById(R.id.ll_nolist).getVisibility() == View.VISIBLE, 5000));
            assertEquals(View.GONE, rv2.getVisibility());
        } finally {
            rows.addAll(dynamics);
        }
    }

    @Test
    public void newsDetailShowsContentRewardsFirstReadSharesAndLoadsLinkWithToken() {
        Activity news = openNews(Ui.startLoggedIn("13900000602"));
        RecyclerView rv = fragment(news, JournalismFragment1.class).getView().findViewById(R.id.rv_list);
        assertTrue(Ui.idleUntil(() -> rv.getAdapter().getItemCount() == 10, 10000));
        Activity detail = openRow(rv, 0);
        TextView title = detail.findViewById(R.id.tv_name);
        // The title stays empty until the detail reply arrives, so waiting for text is waiting for
        // the reply.
        assertTrue(Ui.idleUntil(() -> title.getText().length() > 0, 10000));
        // Expected values are read from the backend's row with id "1", not written as literals, so
        // the checks follow the data.
        JsonObject row = find(Backend.get().rows("news"), "1");
        assertEquals(row.get("title").getAsString(), title.getText().toString());
        // The date field shows only the stored value's part before the first space: a date, a
        // space and a time shows just the date.
        assertEquals(row.get("date").getAsString().split(" ")[0], ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        WebView web = detail.findViewById(R.id.web_view);
        // The body is passed as HTML through loadDataWithBaseURL, so the check reads that call's
        // data, not a loaded url.
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("年度学术大会在京召开。"));

        // the first read earns the stand-in's reward once
        JsonObject reward = null;
        // Scans the coin log for this user's rows with ref "news:1". The check inside the loop
        // fails on a second match. If there is no match, reward stays null and the dialog check
        // below throws.
        for (JsonObject c : Backend.get().rows("coin_log")) {
            if (App.getUser_2().getId().equals(c.get("user_id").getAsString()) && c.has("ref") && "news:1".equals(c.get("ref").getAsString())) {
                assertTrue(reward == null);
                reward = c;
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The reward dialog must show the amount stored in that coin row, between "获得" and "金币".
        assertTrue(Ui.text(dialog.getWindow().getDecorView()).contains("获得" + reward.get("amount").getAsString() + "金币"));
        Ui.click(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());

        // iv_right opens the share popup, and its tv_copy puts the news detail url for id 1 and
        // type 1, under BaseContent.baseUrl, on the clipboard.
        Ui.click(detail.findViewById(R.id.iv_right));
        PopupWindow share = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        Ui.click(share.getContentView().findViewById(R.id.tv_copy));
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(BaseContent.baseUrl + "/api/wacd/news/detail?id=1&type=1", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // a second read earns nothing
        TextView title2 = openRow(rv, 0).findViewById(R.id.tv_name);
        assertTrue(Ui.idleUntil(() -> title2.getText().length() > 0, 10000));
        int rewards = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            rewards += d instanceof JInbDialog ? 1 : 0;
        }
        assertEquals(1, rewards);

        // a news item that links to a page loads it with the user's token
        SmartRefreshLayout srl = fragment(news, JournalismFragment1.class).getView().findViewById(R.id.srl_fresh);
        // Row 25 is the item that links to a page, so the list is paged to 26 rows first.
        loadMore(srl, rv, 20);
        loadMore(srl, rv, 26);
        Activity linked = openRow(rv, 25);
        // The linked url is loaded only after the detail reply arrives, so the test waits for a
        // non-null last url.
        assertTrue(Ui.idleUntil(() -> Shadows.shadowOf((WebView) linked.findViewById(R.id.web_view)).getLastLoadedUrl() != null, 10000));
        // The link already has a query, so source, access_token, app_key and client_id follow it
        // after "&", in that order.
        assertEquals(BaseContent.baseUrl + "/api/wacd/news/detail?id=1&type=1&source=wacd&access_token=" + App.getUser_2().getAccess_token()
                        + "&app_key=" + App.appkey + "&client_id=" + App.client_id,
                Shadows.shadowOf((WebView) linked.findViewById(R.id.web_view)).getLastLoadedUrl());

        // share before the detail has come (here its request fails) does nothing
        Backend.failing(() -> {
            // Inside failing() the detail request fails, so share is tapped with no detail loaded.
            Activity none = openRow(rv, 0);
            assertTrue(Ui.idleUntil(() -> "网络超时".equals(Ui.toast()), 5000));
            Ui.click(none.findViewById(R.id.iv_right));
        });
        // The latest popup is still the one from the earlier share, so this tap opened none.
        assertSame(share, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void webPagesLoadWithTokenGoBackShareAndAgreementAsGiven() {
        Activity main = Ui.startLoggedIn("13800000000");
        View home = HomeTest.home(main).getView();
        ViewPager pager = HomeTest.pager(home.findViewById(R.id.homebanner));
        assertTrue(Ui.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4, 10000));
        // The same four parameters the web screens append, with the current user's token; the
        // expected urls below are built from it.
        String params = "source=wacd&access_token=" + App.getUser_2().getAccess_token() + "&app_key=" + App.appkey + "&client_id=" + App.client_id;

        Ui.click(pager.getChildAt(0));
        Activity web = Ui.next(3000);
        assertTrue(web instanceof BannerWebJournalismDetailActivity);
        WebView view = web.findViewById(R.id.webView);
        // a url that has a query gets the rest with "&"
        assertEquals(web.getIntent().getStringExtra("url") + "&" + params, Shadows.shadowOf(view).getLastLoadedUrl());
        assertEquals("年度学术大会", ((TextView) web.findViewById(R.id.tv_title_text)).getText().toString());

        // a link followed inside the page; back returns to the first page, then closes
        Shadows.shadowOf(view).pushEntryToHistory(Shadows.shadowOf(view).getLastLoadedUrl());
        Shadows.shadowOf(view).pushEntryToHistory(BaseContent.baseUrl + "/api/wacd/news/detail?id=2&type=1");
        Ui.click(web.findViewById(R.id.iv_title_back));
        assertEquals(1, Shadows.shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());

        // Share from this page copies the live detail url for id 2.
        Ui.click(web.findViewById(R.id.iv_right));
        Ui.click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_copy));
        ClipboardManager cm = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(BaseContent.baseUrl + "/api/wacd/live/detail?id=2", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // With the one step of history used, the second back tap finishes the screen.
        Ui.click(web.findViewById(R.id.iv_title_back));
        assertTrue(web.isFinishing());

        // a banner that links to another host opens it without the user's token
        Activity outside = Ui.open(new Intent(main, BannerWebJournalismDetailActivity.class).putExtra("title", "推广").putExtra("url", "https://www.example.org/ad?id=1"));
        assertEquals("https://www.example.org/ad?id=1", Shadows.shadowOf((WebView) outside.findViewById(R.id.webView)).getLastLoadedUrl());

        // 我的: the agreement page (no share), and cash-out from the coins page
        ((TabHost) main.findViewById(R.id.tab_layout)).setCurrentTab(4);
        Ui.idleUntil(() -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("4") != null, 3000);
        View mine = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("4").getView();
        Ui.click(mine.findViewById(R.id.rl_xieyi));
        Activity agreement = Ui.next(3000);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title_text)).getText().toString());
        // The agreement url may carry more after the given url, so only a prefix match is checked;
        // the share button is GONE on this page.
        assertTrue(Shadows.shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl().startsWith(agreement.getIntent().getStringExtra("url")));
        assertEquals(View.GONE, agreement.findViewById(R.id.iv_right).getVisibility());

        // rl_jinbi opens the coins page, and its tv_tixian opens the second web screen class,
        // which also appends the parameters after "&".
        Ui.click(mine.findViewById(R.id.rl_jinbi));
        Activity coins = Ui.next(3000);
        Ui.click(coins.findViewById(R.id.tv_tixian));
        Activity cashout = Ui.next(3000);
        assertTrue(cashout instanceof BannerWebJournalismDetail2Activity);
        assertEquals(cashout.getIntent().getStringExtra("url") + "&" + params,
                Shadows.shadowOf((WebView) cashout.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Opens the news list through the home tab's rl_tj shortcut and fails unless a
     * JournalismActivity is started.
     */
    private static Activity openNews(Activity main) {
        Ui.click(HomeTest.home(main).getView().findViewById(R.id.rl_tj));
        Activity news = Ui.next(3000);
        assertTrue(news instanceof JournalismActivity);
        return news;
    }

    /**
     * Taps the row's rl_titile view, the part that opens the detail, and returns the activity
     * started next.
     */
    private static Activity openRow(RecyclerView rv, int position) {
        Ui.click(Ui.row(rv, position).findViewById(R.id.rl_titile));
        return Ui.next(3000);
    }

    /**
     * Asserts that autoLoadMore really started a load, then waits up to 5000 ms for exactly count
     * rows. Any other count fails the test.
     */
    private static void loadMore(SmartRefreshLayout srl, RecyclerView rv, int count) {
        assertTrue(srl.autoLoadMore());
        assertTrue(Ui.idleUntil(() -> rv.getAdapter().getItemCount() == count, 5000));
    }

    /**
     * Returns the first fragment of the given class among the activity's support fragments, or
     * fails naming the class.
     */
    private static Fragment fragment(Activity activity, Class<?> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Matches on the "id" field read as a string. A row without "id" makes get return null, so
     * getAsString throws NullPointerException.
     */
    private static JsonObject find(List<JsonObject> rows, String id) {
        for (JsonObject r : rows) {
            if (id.equals(r.get("id").getAsString())) {
                return r;
            }
        }
        throw new AssertionError("no row " + id);
    }

    /** The stand-in's live news table (its data has no way to empty a feed otherwise). */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> newsRows() throws Exception {
        // Reads BackendServer's private tables field from the object Backend.get() returns: a map
        // from table name to rows. The "news" list handed back is the very list the server answers
        // from, so edits to it show in later replies.
        Field tables = BackendServer.class.getDeclaredField("tables");
        tables.setAccessible(true);
        return ((Map<String, List<JsonObject>>) tables.get(Backend.get())).get("news");
    }
}
