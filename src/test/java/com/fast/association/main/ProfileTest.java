/*
 * Drives the last tab of the main screen through real clicks under Robolectric and checks what
 * each tap starts. profile() selects that tab and returns its fragment's view, tap() clicks a view
 * and takes the intent it started from the application's queue, and screen() reads the target
 * class name from that intent. Each test logs in with a different phone number, and the backend
 * data for that account decides what the page shows and where its entries lead. The update test
 * lowers the static App.versionCode and restores it in a finally block. The unknown-user test
 * points the stored "IP" preference at a second BackendServer and runs the application's onCreate
 * again.
 */
package com.fast.association.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fast.association.App;
import com.fast.association.R;
import com.fast.association.Ui;
import com.fast.association.activity.AddGroupActivity.MyGroupActivity;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhot2Activity;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhotActivity;
import com.fast.association.activity.DoctorHotActivity.DoctorhotDetailActivity;
import com.fast.association.activity.JinBiActivity.JinbiActivity;
import com.fast.association.activity.JinBiActivity.JinbiShappActivity;
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetailActivity;
import com.fast.association.activity.LiveBroadcastActivity.MyLiveActivity;
import com.fast.association.activity.LiveBroadcastActivity.MyhzlistActivity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.activity.MainActivity.MainActivity;
import com.fast.association.activity.vodioActivity.MyvodioActivity;
import com.fast.association.bean.RolesBean;
import com.fast.association.greendao.GreenDaoManager;
import com.fast.association.upload.SimpleUpdateFragment;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The 我的 tab: the profile, its entries, the update check, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Clicks the last tab, then finds its fragment by a tag equal to that tab's index as a string;
     * with five tabs the index is 4 and the tag is "4". If no fragment has that tag yet, f is null
     * and getView() throws a NullPointerException.
     */
    private static View profile(Activity main) {
        TabHost host = main.findViewById(R.id.tab_layout);
        Ui.click(host.getTabWidget().getChildTabViewAt(host.getTabWidget().getTabCount() - 1));
        Fragment f = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(host.getTabWidget().getTabCount() - 1));
        return f.getView();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the queue and gives null when
     * nothing was started. A start left unread by an earlier step would therefore be returned here
     * instead of this click's start.
     */
    private static Intent tap(View root, int id) {
        Ui.click(root.findViewById(id));
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Throws a NullPointerException when tap() got null, so a tap that starts nothing fails the
     * test at this line.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void loggedInShowsTheProfileAndOpensEachEntry() {
        // The number chooses the account; the name, hospital and invite code asserted below belong
        // to it.
        Activity main = Ui.startLoggedIn("13800000000");
        View root = profile(main);
        TextView name = root.findViewById(R.id.tv_name);
        // The profile fills in after its request returns, so reading the texts before the name
        // appears would compare placeholders.
        Ui.idleUntil(() -> "张明".contentEquals(name.getText()), 10000);
        // The expected prefix lists the page's texts in order, separated by newlines.
        assertTrue(Ui.text(root).startsWith("张明\n北京协和医院\n皮肤病科\n邀请码：\nWACD01\n"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_v).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_z).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_jinbishapp).getVisibility());
        assertEquals("退出登录", ((TextView) root.findViewById(R.id.tv_login)).getText().toString());

        // ids and screens are parallel arrays: tapping ids[i] must start screens[i], so a new
        // entry goes into both at the same index.
        int[] ids = {R.id.iv_detail, R.id.rl_modify, R.id.rl_myhz, R.id.rl_myqz, R.id.rl_myshipin, R.id.rl_jinbi,
                R.id.rl_jinbishapp};
        Class<?>[] screens = {AddDoctorhot2Activity.class, MyLiveActivity.class, MyhzlistActivity.class,
                MyGroupActivity.class, MyvodioActivity.class, JinbiActivity.class, JinbiShappActivity.class};
        for (int i = 0; i < ids.length; i++) {
            Intent intent = tap(root, ids[i]);
            assertEquals(screens[i].getName(), screen(intent));
            // Each started intent is also opened, so a target screen that cannot start fails the
            // test here.
            assertNotNull(Ui.open(intent));
        }
        // For this account the entry opens its own detail page with a RolesBean whose account_id
        // is "1". The account in the log-out test gets AddDoctorhotActivity from the same entry
        // instead.
        Intent own = tap(root, R.id.rl_shopsetting);
        assertEquals(DoctorhotDetailActivity.class.getName(), screen(own));
        assertEquals("1", ((RolesBean) own.getSerializableExtra("bean")).getAccount_id());
        // The terms and privacy entries start the same web screen and differ only in the "title"
        // extra.
        Intent terms = tap(root, R.id.rl_xieyi);
        assertEquals(BannerWebJournalismDetailActivity.class.getName(), screen(terms));
        assertEquals("用户协议", terms.getStringExtra("title"));
        assertEquals("隐私政策", tap(root, R.id.rl_yinsi).getStringExtra("title"));

        // With the real version code the check ends in the toast and adds no fragment tagged "tag"
        // to the platform fragment manager, which is not the support one used by profile().
        Ui.click(root.findViewById(R.id.management));
        Ui.idleUntil(() -> "当前已是最新版本".equals(Ui.toast()), 10000);
        assertEquals("当前已是最新版本", Ui.toast());
        assertNull(main.getFragmentManager().findFragmentByTag("tag"));

        // One below the real code, the app counts itself as out of date, so the same click must
        // add SimpleUpdateFragment. The finally block restores the static field even when the wait
        // throws, so later tests in this process see the real code.
        int code = App.versionCode;
        App.versionCode = code - 1;
        try {
            Ui.click(root.findViewById(R.id.management));
            Ui.idleUntil(() -> main.getFragmentManager().findFragmentByTag("tag") != null, 10000);
        } finally {
            App.versionCode = code;
        }
        // Throws a ClassCastException if some other fragment took the tag "tag".
        SimpleUpdateFragment update = (SimpleUpdateFragment) main.getFragmentManager().findFragmentByTag("tag");
        assertTrue(Ui.text(update.getView()).startsWith("是否升级版本？"));
    }

    @Test
    public void profileKeepsItsViewsWhenTheServerDoesNotKnowTheUser() {
        Ui.startLoggedIn("13900000062");
        // the stored login, now against another server, which answers the profile with an error
        BackendServer other = BackendServer.start(0);
        try {
            // commit() writes synchronously, unlike apply(), so the onCreate on the next line
            // already reads the new address.
            RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                    .putString("IP", "http://127.0.0.1:" + other.port()).commit();
            // Runs the application's start-up again so that code reading "config" there picks up
            // the new server.
            RuntimeEnvironment.getApplication().onCreate();
            View root = profile(Ui.start());
            // No condition is given, so this only returns when the 2000 ms limit runs out, letting
            // the failing profile request finish.
            Ui.idleUntil(() -> false, 2000);
            assertEquals("退出登录", ((TextView) root.findViewById(R.id.tv_login)).getText().toString());
            // The name keeps its placeholder after the error, while the button still offers
            // logging out, so the stored login stays in place.
            assertEquals("未登录", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());
        } finally {
            other.stop();
        }
    }

    @Test
    public void logOutClearsTheUserAndLoggedOutEntriesAskForLogin() {
        Activity main = Ui.startLoggedIn("13900000061");
        View root = profile(main);
        // This account has no page of its own, so the same entry leads to the add screen.
        Intent own = tap(root, R.id.rl_shopsetting);
        assertEquals(AddDoctorhotActivity.class.getName(), screen(own));

        // Logging out first asks in a dialog, and only tv_ok goes on with it.
        Ui.click(root.findViewById(R.id.tv_login));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗?", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        Ui.click(ask.findViewById(R.id.tv_ok));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                screen(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        // Both the in-memory user and every stored LoginBean row with a non-null Id must be gone.
        assertNull(App.getUser_2().getId());
        assertTrue(GreenDaoManager.getInstance().getDaoSession().getLoginBeanDao().queryBuilder()
                .where(com.fast.association.greendao.LoginBeanDao.Properties.Id.isNotNull()).list().isEmpty());

        // After logging out the app still starts on MainActivity, now in the logged-out state.
        Activity again = Ui.start();
        assertTrue(again instanceof MainActivity);
        View out = profile(again);
        assertEquals("登录", ((TextView) out.findViewById(R.id.tv_login)).getText().toString());
        assertEquals(View.GONE, out.findViewById(R.id.tv_login2).getVisibility());
        // Each of these entries sends a guest to LoginActivity instead of its own screen.
        for (int id : new int[]{R.id.iv_detail, R.id.rl_jinbi, R.id.rl_modify, R.id.rl_shopsetting}) {
            assertEquals(LoginActivity.class.getName(), screen(tap(out, id)));
        }
        // The 登录 button's own intent carries the extra "name" with the value "name"; its target
        // class is not checked.
        assertEquals("name", tap(out, R.id.tv_login).getStringExtra("name"));
    }
}
