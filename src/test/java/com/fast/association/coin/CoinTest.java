/*
 * Exercises the coin wallet end to end: balances and history checked against Backend's users,
 * orders and coin_log rows, paging of the history, the rule, shop and cash-out pages, coins earned
 * by reading and spent on tips, and recharges that are cancelled, refused or paid. paidOrder makes
 * orders over plain HTTP, creating one and posting its notify call as the payment service would.
 * Tests that need a fresh balance log in with a new number from freshMobile, and openWallet
 * reaches the wallet through the main screen's last tab.
 */
package com.fast.association.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.Billing;
import com.fast.association.App;
import com.fast.association.Backend;
import com.fast.association.R;
import com.fast.association.Ui;
import com.fast.association.activity.JinBiActivity.ChongzhiActivity;
import com.fast.association.activity.JinBiActivity.JinbiActivity;
import com.fast.association.activity.JinBiActivity.JinbiShappActivity;
import com.fast.association.activity.JinBiActivity.JinbigzActivity;
import com.fast.association.activity.JournalismActivity.JournalismDetailActivity;
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetail2Activity;
import com.fast.association.activity.vodioActivity.ZanshangActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

/** 我的金币, the coins the stand-in moves, and recharge through the billing stand-in. A tall screen shows several rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CoinTest {

    /**
     * Seeded from the clock so runs sharing one backend get different numbers; each call adds one.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 9000));

    private static String freshMobile() {
        // For example a count of 101 gives 101 * 7 + 1000 = 1707, padded to 0001707, so the number
        // is 13710001707; the seven digits keep every number at eleven.
        return "1371" + String.format("%07d", SEQ.incrementAndGet() * 7 + 1000);
    }

    @Test
    public void walletShowsTotalsPagesHistoryAndOpensItsPages() throws Exception {
        Activity main = Ui.startLoggedIn("13800000010");
        Activity wallet = openWallet(main);
        String uid = App.getUser_2().getId();
        // An empty history shows ll_nolist; the shown balance must then equal the user's gold_coin
        // row.
        assertTrue(Ui.idleUntil(() -> wallet.findViewById(R.id.ll_nolist).getVisibility() == View.VISIBLE, 10000));
        assertEquals(String.valueOf(coins(uid)), text(wallet, R.id.tv_danqian));

        // Ten orders of 1 yuan, each paying 10 coins, fill exactly one page, so the refresh below
        // must show 10 rows with +10.
        for (int i = 0; i < 10; i++) {
            paidOrder(uid, "1");
        }
        SmartRefreshLayout srl = wallet.findViewById(R.id.srl_fresh);
        RecyclerView rv = wallet.findViewById(R.id.rv_count);
        srl.autoRefresh();
        assertTrue(Ui.idleUntil(() -> rv.getAdapter().getItemCount() == 10, 10000));
        assertTrue(Ui.text(rv).contains("金币充值\n"));
        assertTrue(Ui.text(rv).contains("+10\n"));
        // An eleventh order, which falls on the second page.
        paidOrder(uid, "2");
        // a failed load-more stops its spinner and the next one asks for the same page
        Backend.failing(() -> {
            // While Backend fails, load-more still starts; the 1.5 s idle lets the failed reply
            // arrive.
            assertTrue(srl.autoLoadMore());
            Ui.idleUntil(() -> false, 1500);
        });
        // autoLoadMore only returns true once the layout is idle again, so this waits for the
        // failed spinner to stop.
        assertTrue(Ui.idleUntil(srl::autoLoadMore, 5000));
        // The retry must bring the eleventh row, so the failed page was asked for again and not
        // skipped.
        assertTrue(Ui.idleUntil(() -> rv.getAdapter().getItemCount() == 11, 10000));
        // A load-more past the last page must add nothing.
        srl.autoLoadMore();
        Ui.idleUntil(() -> false, 1500);
        assertEquals(11, rv.getAdapter().getItemCount());

        Ui.click(wallet.findViewById(R.id.tv_gg));
        Activity rule = Ui.next(5000);
        assertTrue(rule instanceof JinbigzActivity);
        String ruleUrl = shadowOf((WebView) rule.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(Backend.url() + "/api/wacd/goldCoin/rule", ruleUrl);
        // Fetches the rule page itself to check the coin rate it serves.
        assertTrue(get(ruleUrl).contains("1 元 = 10 金币"));

        Ui.click(wallet.findViewById(R.id.tv_duih));
        Activity shop = Ui.next(5000);
        assertTrue(shop instanceof JinbiShappActivity);
        assertEquals("金币商城", text(shop, R.id.tv_title_text));

        Ui.click(wallet.findViewById(R.id.tv_tixian));
        Activity cash = Ui.next(5000);
        assertTrue(cash instanceof BannerWebJournalismDetail2Activity);
        String cashUrl = shadowOf((WebView) cash.findViewById(R.id.webView)).getLastLoadedUrl();
        // The cash-out link carries source and a data parameter; the page it serves must show the
        // balance read from Backend.
        assertTrue(cashUrl, cashUrl.startsWith(Backend.url() + "/api/wacd/goldCoin/cashout?source=wacd&data="));
        assertTrue(get(cashUrl).contains("何志强，当前金币：<b>" + coins(uid) + "</b>"));
    }

    @Test
    public void readingAndTipsMoveCoinsIntoTheHistory() {
        Activity main = Ui.startLoggedIn(freshMobile());
        String uid = App.getUser_2().getId();
        // Reading news item 3 earns the reading reward: the 20 of registration plus 2 gives 22.
        Activity news = Ui.open(new Intent(main, JournalismDetailActivity.class).putExtra("id", "3"));
        assertTrue(Ui.idleUntil(() -> coins(uid) == 22, 10000));
        news.finish();

        // Tipping 3 coins on video 2 leaves 22 - 3 = 19, and the newest coin_log row must credit
        // the 3 to user 2.
        Activity tip = Ui.open(new Intent(main, ZanshangActivity.class).putExtra("id", "2"));
        ((EditText) tip.findViewById(R.id.tv_privce5)).setText("3");
        Ui.click(tip.findViewById(R.id.tv_add));
        assertTrue(Ui.idleUntil(() -> "赞赏成功".equals(Ui.toast()), 10000));
        assertEquals(19, coins(uid));
        List<JsonObject> log = Backend.get().rows("coin_log");
        JsonObject got = log.get(log.size() - 1);
        assertEquals("2", got.get("user_id").getAsString());
        assertEquals("收到赞赏", got.get("opt_name").getAsString());
        assertEquals(3, got.get("amount").getAsInt());

        Activity wallet = openWallet(main);
        assertTrue(Ui.idleUntil(() -> "19".equals(text(wallet, R.id.tv_danqian)), 10000));
        // Both totals show +22, the sum of the gains, even though the balance is 19 after the tip.
        assertEquals("+22", text(wallet, R.id.tv_jrdanqian));
        assertEquals("+22", text(wallet, R.id.tv_bzdanqian));
        RecyclerView rv = wallet.findViewById(R.id.rv_count);
        // Three rows: the tip at -3, reading at +2 and registration at +20, with the newest row's
        // create_at shown as stored.
        assertTrue(Ui.idleUntil(() -> rv.getChildCount() == 3, 10000));
        String rows = Ui.text(rv);
        assertTrue(rows, rows.contains("赞赏视频\n") && rows.contains("-3\n"));
        assertTrue(rows, rows.contains("阅读资讯\n") && rows.contains("+2\n"));
        assertTrue(rows, rows.contains("注册奖励\n") && rows.contains("+20\n"));
        assertTrue(rows, rows.contains(log.get(log.size() - 1).get("create_at").getAsString()));
    }

    @Test
    public void unpaidRechargeShowsPriceKeepsOrderAndSaysCancelled() {
        Activity wallet = openWallet(Ui.startLoggedIn(freshMobile()));
        String uid = App.getUser_2().getId();
        Ui.click(wallet.findViewById(R.id.tv_cz));
        Activity pay = Ui.next(5000);
        assertTrue(pay instanceof ChongzhiActivity);
        // The default amount is 5 yuan for 50 coins; tapping tv_privce3 gives 30 yuan and typing
        // 25 gives 250 coins, at 10 coins per yuan.
        assertEquals("￥5.00", text(pay, R.id.tv_privce6));
        assertEquals("等值50金币", text(pay, R.id.tv_privce7));
        Ui.click(pay.findViewById(R.id.tv_privce3));
        assertEquals("￥30.00", text(pay, R.id.tv_privce6));
        assertEquals("等值300金币", text(pay, R.id.tv_privce7));
        ((EditText) pay.findViewById(R.id.tv_privce5)).setText("25");
        assertEquals("￥25.00", text(pay, R.id.tv_privce6));
        assertEquals("等值250金币", text(pay, R.id.tv_privce7));

        // Without Billing.answer set here the payment is cancelled: the dialog says so, the order
        // stays unpaid with the typed amount, the screen stays open and the balance stays at the
        // 20 of registration.
        Ui.click(pay.findViewById(R.id.tv_add));
        assertTrue(Ui.idleUntil(() -> dialogText().contains("抱歉，您已取消了支付"), 10000));
        JsonObject order = lastOrder(uid);
        assertEquals("25.00", order.get("total_fee").getAsString());
        assertEquals(250, order.get("coins").getAsInt());
        assertEquals("unpaid", order.get("status").getAsString());
        assertFalse(pay.isFinishing());
        assertEquals(20, coins(uid));
    }

    @Test
    public void amountStartingWithZeroIsRefused() {
        Activity wallet = openWallet(Ui.startLoggedIn(freshMobile()));
        Ui.click(wallet.findViewById(R.id.tv_cz));
        Activity pay = Ui.next(5000);
        ((EditText) pay.findViewById(R.id.tv_privce5)).setText("05");
        Ui.click(pay.findViewById(R.id.tv_add));
        // A leading zero is refused with a toast, and after a second of idling no order exists for
        // the user.
        assertEquals("请输入正确的充值金额", Ui.toast());
        Ui.idleUntil(() -> false, 1000);
        assertEquals(null, lastOrder(App.getUser_2().getId()));
    }

    @Test
    public void paidRechargeReturnsToWalletWithDialogAndNewBalance() throws Exception {
        Activity wallet = openWallet(Ui.startLoggedIn(freshMobile()));
        String uid = App.getUser_2().getId();
        Ui.click(wallet.findViewById(R.id.tv_cz));
        Activity pay = Ui.next(5000);
        // Taken before paying so the wallet's request can be answered later with the pay screen's
        // result.
        ShadowActivity.IntentForResult request = shadowOf(wallet).getNextStartedActivityForResult();
        // With 9000 the pay screen finishes; finally puts 6001 back so later tests again see a
        // cancelled payment.
        Billing.answer("9000");
        try {
            // The amount picked here is the 50 yuan the dialog below reports.
            Ui.click(pay.findViewById(R.id.tv_privce4));
            Ui.click(pay.findViewById(R.id.tv_add));
            assertTrue(Ui.idleUntil(pay::isFinishing, 10000));
        } finally {
            Billing.answer("6001");
        }
        JsonObject order = lastOrder(uid);
        // The notify call must answer success and credit 500 coins: 20 + 500 = 520 on the wallet.
        assertEquals("success", post(Backend.url() + "/api/wacd/goldCoin/notify?out_trade_no=" + order.get("out_trade_no").getAsString()));

        // Robolectric doesn't deliver results between activities by itself, so the pay screen's
        // result goes to the wallet by hand.
        shadowOf(wallet).receiveResult(request.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertTrue(Ui.idleUntil(() -> "520".equals(text(wallet, R.id.tv_danqian)), 10000));
        assertTrue(dialogText().contains("您已成功充值50元"));
        RecyclerView rv = wallet.findViewById(R.id.rv_count);
        assertTrue(Ui.idleUntil(() -> Ui.text(rv).contains("金币充值\n"), 10000));
        assertTrue(Ui.text(rv).contains("+500\n"));
    }

    private static Activity openWallet(Activity main) {
        TabHost tabs = main.findViewById(R.id.tab_layout);
        tabs.setCurrentTab(tabs.getTabWidget().getTabCount() - 1); // 我的 is the last tab
        // The last tab's view may appear only after the looper runs, so this waits for the coins
        // row before clicking it.
        Ui.idleUntil(() -> main.findViewById(R.id.rl_jinbi) != null, 5000);
        Ui.click(main.findViewById(R.id.rl_jinbi));
        Activity wallet = Ui.next(5000);
        assertTrue(wallet instanceof JinbiActivity);
        return wallet;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog is showing, so a contains check fails instead of
        // throwing.
        return d == null || !d.isShowing() ? "" : Ui.text(d.getWindow().getDecorView());
    }

    private static int coins(String uid) {
        // Reads the balance straight from Backend, not from the screen.
        return Backend.row("users", "id", uid).get("gold_coin").getAsInt();
    }

    private static JsonObject lastOrder(String uid) {
        // Keeps the user's last order in row order, or null when there is none.
        JsonObject last = null;
        for (JsonObject o : Backend.get().rows("orders")) {
            if (uid.equals(o.get("user_id").getAsString())) {
                last = o;
            }
        }
        return last;
    }

    /** An order made and paid as the app and the payment service would. */
    private static void paidOrder(String uid, String yuan) throws Exception {
        get(Backend.url() + "/api/wacd/goldCoin/createOrder?source=wacd&pay_channel=alipay_app&user_id=" + uid
                + "&total_fee=" + yuan + "&pay_count=" + yuan + "0");
        // The order to notify is the one just created, the user's last.
        post(Backend.url() + "/api/wacd/goldCoin/notify?out_trade_no=" + lastOrder(uid).get("out_trade_no").getAsString());
    }

    private static String get(String url) throws Exception {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    private static String post(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Closing the empty body sends the POST with no content.
        c.getOutputStream().close();
        return read(c);
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // \A matches only at the start of input, so next returns the whole body; an empty body
            // gives an empty string.
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }
}
