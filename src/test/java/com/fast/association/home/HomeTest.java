/*
 * Drives the home tab of a logged-in main screen against the test Backend. The first test waits
 * until the expert strip, the recommended list and the banner pager all have items. It then
 * follows banner slots, rows and shortcuts to the activities they start, pages the list to its end
 * and checks that a rebuilt tab starts from page 1. The second test lowers App.versionCode to get
 * the update dialog, then checks the profile gate and, with the user cleared, the login gate. Both
 * tests reach the tab through home(), which looks up the fragment tagged "0", and read the
 * banner's ViewPager through pager().
 */
package com.fast.association.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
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
import com.fast.association.activity.ApplyActivity.ApplyActivity;
import com.fast.association.activity.DoctorHotActivity.AddDoctorhot2Activity;
import com.fast.association.activity.DoctorHotActivity.DoctorHotActivity;
import com.fast.association.activity.DoctorHotActivity.DoctorhotDetailActivity;
import com.fast.association.activity.Homepage.HomePageFragment1;
import com.fast.association.activity.JournalismActivity.JournalismActivity;
import com.fast.association.activity.JournalismActivity.JournalismDetailActivity;
import com.fast.association.activity.LiveBroadcastActivity.AddGroudeditActivity;
import com.fast.association.activity.LiveBroadcastActivity.AddLiveBroadcastActivity;
import com.fast.association.activity.LiveBroadcastActivity.BannerWebJournalismDetailActivity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.bean.RolesBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab: banner, experts strip, recommended list, shortcuts and the update offer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsBannerExpertsAndListAndRoutesTaps() {
        Activity main = Ui.startLoggedIn("13800000000");
        View root = home(main).getView();
        RecyclerView experts = root.findViewById(R.id.rv_list);
        RecyclerView list = root.findViewById(R.id.rv_listtj);
        ViewPager pager = pager(root.findViewById(R.id.homebanner));
        // The strip, the list and the banner load separately, so all three must have items before
        // any tap, within 10000 ms. The pager adapter is checked for null before its count is
        // read.
        assertTrue(Ui.idleUntil(() -> experts.getAdapter().getItemCount() > 0 && list.getAdapter().getItemCount() > 0
                && pager.getAdapter() != null && pager.getAdapter().getCount() > 0, 10000));
        // Four banner slots, indexes 0 to 3; each is followed below to a different screen.
        assertEquals(4, pager.getAdapter().getCount());
        // the installed version is the stand-in's newest: nothing is offered
        assertNull(main.getFragmentManager().findFragmentByTag("tag"));

        // banner taps: a web page, an expert's page, a news item, creating a live
        Ui.click(pager.getChildAt(0));
        // Slot 0 is tapped through its view; slots 1 to 3 are driven by calling OnBannerClick with
        // the index directly.
        Activity web = Ui.next(3000);
        assertTrue(web instanceof BannerWebJournalismDetailActivity);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/api/wacd/news/detail?id=1&type=1"));
        home(main).OnBannerClick(1);
        Activity doctor = Ui.next(3000);
        // Slot 1 passes a serialized RolesBean under "bean", not a plain id string; its id here is
        // "1".
        assertEquals("1", ((RolesBean) doctor.getIntent().getSerializableExtra("bean")).getId());
        home(main).OnBannerClick(2);
        Activity news = Ui.next(3000);
        assertTrue(news instanceof JournalismDetailActivity);
        assertEquals("2", news.getIntent().getStringExtra("id"));
        home(main).OnBannerClick(3);
        assertTrue(Ui.next(3000) instanceof AddLiveBroadcastActivity);

        // the experts strip keeps the first three of the list
        assertEquals(3, experts.getAdapter().getItemCount());
        assertTrue(Ui.text(root).contains("张明"));
        Ui.click(Ui.row(experts, 0).findViewById(R.id.rl_all));
        assertTrue(Ui.next(3000) instanceof DoctorhotDetailActivity);

        // the recommended list loads more until its last page, and a refresh starts again
        SmartRefreshLayout srl = root.findViewById(R.id.srl_fresh);
        // Ten rows before any load more, so one page holds 10.
        assertEquals(10, list.getAdapter().getItemCount());
        // a failed load more gives its page back, so no page is skipped
        Backend.failing(() -> {
            srl.autoLoadMore();
            Ui.idleUntil(() -> "网络超时".equals(Ui.toast()), 5000);
        });
        // autoLoadMore returns true only while it actually starts a load, so the loop ends once
        // the list has reached its last page. Each pass waits for the count to rise, so a pass
        // that adds nothing fails the test.
        while (srl.autoLoadMore()) {
            int before = list.getAdapter().getItemCount();
            assertTrue(Ui.idleUntil(() -> list.getAdapter().getItemCount() > before, 5000));
        }
        // 55 is five full pages of 10 plus 5. Had the failed load skipped a page, the total would
        // be 10 short, at 45.
        assertEquals(55, list.getAdapter().getItemCount());
        srl.autoRefresh();
        assertTrue(Ui.idleUntil(() -> list.getAdapter().getItemCount() == 10, 5000));
        // row 2 is the recommended consultation entry, row 1 a news item
        Ui.click(Ui.row(list, 2).findViewById(R.id.rl_title));
        assertTrue(Ui.next(3000) instanceof AddGroudeditActivity);
        Ui.click(Ui.row(list, 1).findViewById(R.id.rl_title));
        assertEquals("1", Ui.next(3000).getIntent().getStringExtra("id"));

        // rl_re opens the full expert list, rl_tj the news list, and iv_add the apply screen.
        Ui.click(root.findViewById(R.id.rl_re));
        assertTrue(Ui.next(3000) instanceof DoctorHotActivity);
        Ui.click(root.findViewById(R.id.rl_tj));
        assertTrue(Ui.next(3000) instanceof JournalismActivity);
        Ui.click(root.findViewById(R.id.iv_add));
        Activity apply = Ui.next(3000);
        assertTrue(apply instanceof ApplyActivity);
        // Its profile reply lands before the test ends, not in the next test.
        Ui.idleUntil(() -> ((TextView) apply.findViewById(R.id.et_name)).length() > 0, 5000);

        // after a load more, the tab made again on return lists the first page again
        String first = Ui.text(Ui.row(list, 0));
        // One load more brings the list to 20. A rebuilt tab that shows 10 then proves the page
        // count was reset and not kept.
        srl.autoLoadMore();
        assertTrue(Ui.idleUntil(() -> list.getAdapter().getItemCount() == 20, 5000));
        TabHost host = main.findViewById(R.id.tab_layout);
        // Switching to tab 1 and back makes the home tab build its view again. The wait between
        // the taps has a condition that never holds, so the full 2000 ms passes.
        Ui.click(host.getTabWidget().getChildTabViewAt(1));
        Ui.idleUntil(() -> false, 2000);
        Ui.click(host.getTabWidget().getChildTabViewAt(0));
        // The list is looked up again from the fragment's current view, since the earlier
        // reference belongs to the view that was replaced.
        RecyclerView again = home(main).getView().findViewById(R.id.rv_listtj);
        assertTrue(Ui.idleUntil(() -> again.getAdapter().getItemCount() == 10, 5000));
        // The first row's text matches the one captured before the load more, so the rebuilt list
        // starts at page 1.
        assertEquals(first, Ui.text(Ui.row(again, 0)));
    }

    @Test
    public void olderAppIsOfferedUpdateAndGatesAskForProfileThenLogin() {
        // Setting the static version below the newest version the backend reports makes the home
        // tab offer an update.
        App.versionCode = 99;
        Activity main = Ui.startLoggedIn("13900000601");
        View root = home(main).getView();
        // Waits for both the update dialog, found by tag "tag" in the platform fragment manager,
        // and four banner slots, because OnBannerClick(3) below needs the banner data.
        assertTrue(Ui.idleUntil(() -> main.getFragmentManager().findFragmentByTag("tag") != null
                && pager(root.findViewById(R.id.homebanner)).getAdapter().getCount() == 4, 10000));
        DialogFragment update = (DialogFragment) main.getFragmentManager().findFragmentByTag("tag");
        assertTrue(Ui.text(update.getView()).contains("是否升级版本？"));
        // Cancel is tapped so the offer is out of the way before the banner taps.
        Ui.click(update.getView().findViewById(R.id.tv_update_cancel));

        // a new user without a full profile is sent to fill it in first
        home(main).OnBannerClick(3);
        Activity profile = Ui.next(3000);
        assertTrue(profile instanceof AddDoctorhot2Activity);
        assertEquals("个人资料", profile.getIntent().getStringExtra("title"));

        // logged out: the banner and the apply button ask for a login
        App.setUser(null);
        home(main).OnBannerClick(3);
        assertTrue(Ui.next(3000) instanceof LoginActivity);
        Ui.click(root.findViewById(R.id.iv_add));
        assertTrue(Ui.next(3000) instanceof LoginActivity);
    }

    /**
     * The support fragment manager tags tab fragments by tab index, so "0" is the home tab. The
     * cast fails if another fragment holds that tag, and the method returns null if no fragment is
     * attached yet.
     */
    static HomePageFragment1 home(Activity main) {
        Fragment f = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("0");
        return (HomePageFragment1) f;
    }

    /**
     * Searches only the banner's direct children and takes the first ViewPager. A pager nested
     * deeper ends in an AssertionError, not a null.
     */
    static ViewPager pager(ViewGroup banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("no pager in the banner");
    }
}
