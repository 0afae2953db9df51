package com.fast.association;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fast.association.activity.MainActivity.MainActivity;
import com.fast.association.activity.SplashActivity.InitAdvActivity;
import com.fast.association.activity.SplashActivity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app as the host would: idles the main looper and opens the activities it starts. */
public final class Ui {

    private Ui() {
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds or the time
     * runs out; returns the condition.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Starts the app's launcher activity and follows it (splash, ad) to the first other screen. */
    public static Activity start() {
        Activity current = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        while (current instanceof SplashActivity || current instanceof InitAdvActivity) {
            current = next(15000);
        }
        return current;
    }

    /** Logs in from the login screen with the SMS code the backend stand-in sent; returns the next screen. */
    public static Activity login(Activity login, String mobile) {
        ((EditText) login.findViewById(R.id.et_user_name)).setText(mobile);
        click(login.findViewById(R.id.tv_verify_code));
        idleUntil(() -> !login.findViewById(R.id.tv_verify_code).isEnabled(), 10000);
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(Backend.get().lastSmsCode(mobile));
        click(login.findViewById(R.id.iv_login));
        return next(10000);
    }

    /** Starts the app and logs in; returns the main screen. */
    public static Activity startLoggedIn(String mobile) {
        return login(start(), mobile);
    }

    /**
     * Lets the main looper run, clicks the view and lets it run again, so ButterKnife's debouncing
     * lets the next click through.
     */
    public static void click(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits out PictureSelector's double-tap guard: it ignores an opening less than 800 ms of real
     * time after the previous one (a static time, so also across tests), which a user's pause between
     * two pickers always exceeds.
     */
    public static void pickerGap() {
        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The latest toast's text, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next activity the app starts and opens it. */
    public static Activity next(long timeoutMs) {
        Intent[] found = new Intent[1];
        idleUntil(() -> (found[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        return found[0] == null ? null : open(found[0]);
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            if (activity instanceof MainActivity) {
                idleUntil(() -> homeSettled((MainActivity) activity), 10000);
            }
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The home tab's banner, experts and recommended lists have their replies, so a test that
     * switches tabs at once doesn't leave a reply to views that are gone, which no hand is fast
     * enough to do.
     */
    private static boolean homeSettled(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        View view = home == null ? null : home.getView();
        if (view == null) {
            return true;
        }
        ViewPager banner = null;
        ViewGroup carousel = view.findViewById(R.id.homebanner);
        for (int i = 0; i < carousel.getChildCount(); i++) {
            if (carousel.getChildAt(i) instanceof ViewPager) {
                banner = (ViewPager) carousel.getChildAt(i);
            }
        }
        return banner != null && banner.getAdapter() != null && banner.getAdapter().getCount() > 0
                && filled(view.findViewById(R.id.rv_list)) && filled(view.findViewById(R.id.rv_listtj));
    }

    private static boolean filled(RecyclerView list) {
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            CharSequence h = ((TextView) view).getHint();
            if (t != null && t.length() > 0) {
                out.append(t).append('\n');
            } else if (h != null && h.length() > 0) {
                out.append('[').append(h).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Row pos of the list, made and bound by its adapter whether or not it is on screen. */
    public static View row(RecyclerView rv, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

}
