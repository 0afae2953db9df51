/*
 * Robolectric tests that drive the main screen through the Ui helpers and check server-side state
 * through Backend. Tabs are chosen by clicking the TabHost's tab views, and the fragment shown is
 * looked up by a tag equal to the tab index. The version tests set the static App.versionName
 * before starting the screen and reset App.isxianshi in finally, so static state does not leak
 * into later tests. The link test follows the launch intent through the splash and ad screens into
 * the main screen and onward.
 */
package com.fast.association.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fast.association.App;
import com.fast.association.Backend;
import com.fast.association.R;
import com.fast.association.Ui;
import com.fast.association.activity.DoctorHotActivity.DoctorhotDetailActivity;
import com.fast.association.activity.Homepage.HomePageFragment1;
import com.fast.association.activity.Homepage.HomePageFragment2;
import com.fast.association.activity.Homepage.HomePageFragment3;
import com.fast.association.activity.Homepage.HomePageFragment4;
import com.fast.association.activity.Homepage.HomePageFragment5;
import com.fast.association.activity.JournalismActivity.JournalismDetailActivity;
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetailActivity;
import com.fast.association.activity.MainActivity.MainActivity;
import com.fast.association.activity.SplashActivity.InitAdvActivity;
import com.fast.association.activity.SplashActivity.SplashActivity;
import com.fast.association.bean.RolesBean;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.List;

/** The main screen: its tabs, back to leave, the IM login, and a link it is opened with. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Clicks the tab view at the given index, then waits with a condition that is never true, so
     * the wait ends only at its 300 ms limit.
     */
    private static Fragment select(Activity main, int tab) {
        TabHost host = main.findViewById(R.id.tab_layout);
        Ui.click(host.getTabWidget().getChildTabViewAt(tab));
        Ui.idleUntil(() -> false, 300);
        // Fragments carry their tab index as a tag, so tab 2 is found under "2"; findFragmentByTag
        // gives null when no fragment has that tag.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
    }

    @Test
    public void fiveTabsOpenTheirFragmentsLogIntoImAndBackTwiceLeaves() {
        Activity main = Ui.startLoggedIn("13900000051");
        String id = App.getUser_2().getId();
        TabHost host = main.findViewById(R.id.tab_layout);
        assertEquals("首页\n视频\n群组\n直播\n我的\n", Ui.text(host.getTabWidget()));
        // Index i is tab i, and the order is not numeric: tab 1 holds HomePageFragment4 and tab 3
        // holds HomePageFragment2.
        Class<?>[] kinds = {HomePageFragment1.class, HomePageFragment4.class, HomePageFragment5.class,
                HomePageFragment2.class, HomePageFragment3.class};
        // Going from the last tab down to the first means each click lands on a tab other than the
        // one just shown, and the loop ends back on tab 0.
        for (int i = kinds.length - 1; i >= 0; i--) {
            Fragment f = select(main, i);
            assertTrue(kinds[i].isInstance(f) && f.isResumed());
            assertEquals(i, host.getCurrentTab());
        }

        // Registration with the IM service is read from the backend's users row rather than from
        // the SDK, allowing up to 10 s.
        Ui.idleUntil(() -> registered(id), 10000);
        assertTrue(registered(id));
        assertEquals(id, V2TIMManager.getInstance().getLoginUser());
        String[] nick = new String[1];
        // getUsersInfo answers through a callback, so the nickname goes into a one-element array
        // that the anonymous class may write to; onError leaves it null, which makes the next
        // assertion fail.
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(id), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                nick[0] = infos.get(0).getNickName();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        Ui.idleUntil(() -> nick[0] != null, 3000);
        assertEquals(App.getUser_2().getUsername(), nick[0]);

        // The first back press only shows the toast and leaves the screen running; a second press
        // finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", Ui.toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /**
     * Scans every users row for this id; a row without the im_registered flag counts as false, and
     * so does an id with no row.
     */
    private static boolean registered(String id) {
        for (JsonObject u : Backend.get().rows("users")) {
            if (id.equals(u.get("id").getAsString())) {
                return u.has("im_registered") && u.get("im_registered").getAsBoolean();
            }
        }
        return false;
    }

    @Test
    public void fourTabsWithoutGroupsWhenTheAppIsNewerThanTheServer() {
        // The version must be set before the screen starts, since the tab count is fixed when the
        // screen is built.
        App.versionName = "1.0.1";
        try {
            Activity main = Ui.startLoggedIn("13900000052");
            TabHost host = main.findViewById(R.id.tab_layout);
            assertEquals("首页\n视频\n直播\n我的\n", Ui.text(host.getTabWidget()));
            // With the groups tab gone the indices shift down by one, so tab 2 now holds
            // HomePageFragment2 and tab 3 holds HomePageFragment3.
            assertTrue(select(main, 2) instanceof HomePageFragment2);
            Fragment profile = select(main, 3);
            assertTrue(profile instanceof HomePageFragment3);
            // The coin shop entry is hidden while the installed version is newer than the server's.
            View shop = profile.getView().findViewById(R.id.rl_jinbishapp);
            Ui.idleUntil(() -> shop.getVisibility() == View.GONE, 5000);
            assertEquals(View.GONE, shop.getVisibility());
        } finally {
            // Runs even when an assertion fails, so whatever this run left in App.isxianshi does
            // not carry into the next test.
            App.isxianshi = false;
        }
    }

    @Test
    public void theFirstDifferingVersionPartDecidesAndAShortVersionReadsAsZeros() {
        // Older than the server's 1.0.0 by its first part, though newer by its second: all five tabs.
        App.versionName = "0.1.0";
        try {
            Activity main = Ui.startLoggedIn("13900000054");
            assertEquals("首页\n视频\n群组\n直播\n我的\n", Ui.text(((TabHost) main.findViewById(R.id.tab_layout)).getTabWidget()));
            // "1.0" is 1.0.0, the server's own version.
            App.versionName = "1.0";
            // A second start reads the changed versionName, so each version gets its own tab
            // check.
            Activity again = Ui.start();
            assertEquals("首页\n视频\n群组\n直播\n我的\n", Ui.text(((TabHost) again.findViewById(R.id.tab_layout)).getTabWidget()));
        } finally {
            App.isxianshi = false;
        }
    }

    @Test
    public void linksOpenTheScreensTheyName() {
        Ui.startLoggedIn("13900000053");
        // The start ad links to news 1: tapping it opens the main screen with that link.
        Activity ad = Ui.open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // The launch may pass through more than one SplashActivity, so each next started screen is
        // taken, waiting up to 15 s for each, until a different one appears.
        while (ad instanceof SplashActivity) {
            ad = Ui.next(15000);
        }
        assertTrue(ad instanceof InitAdvActivity);
        Activity adv = ad;
        // The ad image may not exist right away, so the click waits up to 10 s for the view.
        Ui.idleUntil(() -> adv.findViewById(R.id.iv_iamge) != null, 10000);
        Ui.click(adv.findViewById(R.id.iv_iamge));
        // Tapping the ad starts MainActivity, which then starts the news detail with id "1".
        Activity main = Ui.next(5000);
        assertTrue(main instanceof MainActivity);
        Activity news = Ui.next(5000);
        assertTrue(news instanceof JournalismDetailActivity);
        assertEquals("1", news.getIntent().getStringExtra("id"));

        Intent web = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("url", Backend.url() + "/api/wacd/news/detail?id=2").putExtra("title", "会议");
        Ui.open(web);
        // The forwarded intent is read from the shadow application's record of started activities,
        // which checks the target class and its title extra.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BannerWebJournalismDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("会议", started.getStringExtra("title"));

        // A relative account path opens the expert detail, with a RolesBean whose id matches the
        // path's last part, "1".
        Ui.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "/app/account/1"));
        Activity expert = Ui.next(5000);
        assertTrue(expert instanceof DoctorhotDetailActivity);
        assertEquals("1", ((RolesBean) expert.getIntent().getSerializableExtra("bean")).getId());
    }
}
