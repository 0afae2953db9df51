/*
 * Runs the app from its launcher through login with an SMS code, password reset and the server
 * setting, and checks each screen's results against the rows that Backend and a second
 * BackendServer hold. Each test begins with Ui.start, which follows the splash and ad screens to
 * the first other screen. Two tests then start the app again to check what the earlier steps
 * saved: the login in the first test, and the host and port in the last. Login and reset both need
 * the code Backend recorded for the number, so each test asks for the code and waits before
 * reading it.
 */
package com.fast.association.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.fast.association.App;
import com.fast.association.Backend;
import com.fast.association.R;
import com.fast.association.Ui;
import com.fast.association.activity.ForgetpasswordActivity.ForgetpasswordActivity;
import com.fast.association.activity.ForgetpasswordActivity.SetIPActivity;
import com.fast.association.activity.LoginActivity.LoginActivity;
import com.fast.association.activity.MainActivity.MainActivity;
import com.fast.association.base.BaseContent;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: splash, ad, login with an SMS code, password reset and the server setting. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartLogsInWithCodeThenNextStartOpensMain() {
        // No one has logged in yet in this test, so the first screen after splash and ad must be
        // the login screen.
        Activity login = Ui.start();
        assertTrue(login instanceof LoginActivity);

        ((EditText) login.findViewById(R.id.et_user_name)).setText("13900000001");
        Ui.click(login.findViewById(R.id.tv_verify_code));
        // The send button turning disabled marks that the code request has gone out, so the code
        // can be read from Backend after this wait.
        Ui.idleUntil(() -> !login.findViewById(R.id.tv_verify_code).isEnabled(), 10000);
        String code = Backend.get().lastSmsCode("13900000001");
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(code.equals("000000") ? "111111" : "000000");
        Ui.click(login.findViewById(R.id.iv_login));
        // A wrong code must start no screen within 3 s and must leave the saved user without an
        // id.
        assertNull(Ui.next(3000));
        assertTrue(App.getUser_2().getId() == null || App.getUser_2().getId().isEmpty());

        ((EditText) login.findViewById(R.id.et_verify_code)).setText(code);
        // Retrying on the same screen with the real code must open the main screen, logged in as
        // the same number.
        Ui.click(login.findViewById(R.id.iv_login));
        Activity main = Ui.next(10000);
        assertTrue(main instanceof MainActivity);
        assertEquals("13900000001", App.getUser_2().getMobile());

        // A second start skips login, which shows the login from before was kept.
        assertTrue(Ui.start() instanceof MainActivity);
    }

    @Test
    public void refusesShortNumberAndEmptyCode() {
        Activity login = Ui.start();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("1390000");
        // A seven-digit number is refused before the code is looked at; an eleven-digit number
        // with an empty code is then refused for the code.
        Ui.click(login.findViewById(R.id.iv_login));
        assertEquals("请输入有效的手机号", Ui.toast());
        ((EditText) login.findViewById(R.id.et_user_name)).setText("13900000002");
        Ui.click(login.findViewById(R.id.iv_login));
        assertEquals("请输入验证码", Ui.toast());
    }

    @Test
    public void resetPasswordWithCode() {
        Activity login = Ui.start();
        Ui.click(login.findViewById(R.id.tv_forget));
        Activity forget = Ui.next(5000);
        assertTrue(forget instanceof ForgetpasswordActivity);
        ((EditText) forget.findViewById(R.id.et_user_name)).setText("13800000000");
        // a submit before any code was asked for only asks for the code
        Ui.click(forget.findViewById(R.id.iv_login));
        assertEquals("请先获取验证码", Ui.toast());
        Ui.click(forget.findViewById(R.id.tv_verify_code));
        // Waits first for Backend to hold a code for the number, then for the button's text to
        // leave its starting label, before typing the code in.
        Ui.idleUntil(() -> Backend.get().lastSmsCode("13800000000") != null, 10000);
        Ui.idleUntil(() -> !"获取验证码".contentEquals(((TextView) forget.findViewById(R.id.tv_verify_code)).getText()), 5000);
        ((TextView) forget.findViewById(R.id.et_pass_word)).setText("newpass123");
        ((EditText) forget.findViewById(R.id.et_verify_code)).setText(Backend.get().lastSmsCode("13800000000"));
        Ui.click(forget.findViewById(R.id.iv_login));
        // A reset that succeeds finishes the screen; the wait ends as soon as it does.
        Ui.idleUntil(forget::isFinishing, 10000);

        assertTrue(forget.isFinishing());
        JsonObject user = null;
        // Keeps the last users row with this mobile; its stored password must equal the text typed
        // in.
        for (JsonObject u : Backend.get().rows("users")) {
            if ("13800000000".equals(u.get("mobile").getAsString())) {
                user = u;
            }
        }
        assertEquals("newpass123", user.get("password").getAsString());
    }

    @Test
    public void savedServerSettingIsWhatNextStartTalksTo() {
        // A second server, stopped in finally, that the saved setting points at.
        BackendServer other = BackendServer.start(0);
        try {
            Activity login = Ui.start();
            Ui.click(login.findViewById(R.id.tv_setip));
            Activity setIp = Ui.next(5000);
            assertTrue(setIp instanceof SetIPActivity);
            ((EditText) setIp.findViewById(R.id.et_user_name)).setText("127.0.0.1");
            // saved with an empty port, the screen opens again with the saved host and no port
            ((EditText) setIp.findViewById(R.id.et_pass_word)).setText("");
            // Saves the host with an empty port, then reopens the screen, which must show the
            // saved host and keep the port empty.
            Ui.click(setIp.findViewById(R.id.iv_login));
            Ui.click(login.findViewById(R.id.tv_setip));
            setIp = Ui.next(5000);
            assertEquals("127.0.0.1", ((EditText) setIp.findViewById(R.id.et_user_name)).getText().toString());
            assertEquals("", ((EditText) setIp.findViewById(R.id.et_pass_word)).getText().toString());
            ((EditText) setIp.findViewById(R.id.et_pass_word)).setText(String.valueOf(other.port()));
            Ui.click(setIp.findViewById(R.id.iv_login));

            RuntimeEnvironment.getApplication().onCreate();
            assertEquals("http://127.0.0.1:" + other.port(), BaseContent.baseUrl);
            // The second server records a clients row once the app talks to it, proving the
            // traffic went there.
            Ui.idleUntil(() -> !other.rows("clients").isEmpty(), 10000);
            assertTrue(!other.rows("clients").isEmpty());
        } finally {
            // Stopped in finally so a failed assertion doesn't leave the server running for later
            // tests.
            other.stop();
        }
    }
}
