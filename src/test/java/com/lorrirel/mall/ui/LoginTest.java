/*
 * Drives the login screen end to end against the in-process backend and checks what each path
 * leaves behind: toasts, the SMS codes and tokens the backend records, and the stored login user.
 * The tests reach LoginActivity through startToLogin, which accepts the first-run agreement dialog
 * first. The code typed into the form is always read back from the backend by askForCode, so that
 * call has to come before a real code can be entered. The one-tap test marks the first run as done
 * and launches LoginActivity directly, skipping the agreement.
 */
package com.lorrirel.mall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.config.Configuration;
import com.lorrirel.mall.context.LoginUserManager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** SMS-code login, one-tap login, and the checks they rest on. */
public class LoginTest extends AppTestBase {
    /**
     * The number for the paths that should succeed; the tests expect a token issued for it to map
     * to user id 1001.
     */
    private static final String MOBILE = "13800138000";

    /** From the start to the login screen, the first-run agreement accepted. */
    private static LoginActivity startToLogin() {
        LoginActivity login = next(launch(WelcomeActivity.class), LoginActivity.class);
        // Takes the dialog showing on top of the new login screen and confirms it; without this
        // the agreement stays in front of every later tap.
        dialog().findViewById(R.id.confirm_button).performClick();
        return login;
    }

    /**
     * Sets the text in one step instead of simulating key presses, so the view under id has to be
     * a TextView.
     */
    private static void type(LoginActivity login, int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    private static void tap(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        // The condition is true at once, so this call adds only whatever waiting waitFor does
        // before it checks, letting the click's follow-up work settle before the caller asserts.
        waitFor("idle", () -> true);
    }

    private static String askForCode(LoginActivity login, String mobile) {
        type(login, R.id.number_edit, mobile);
        tap(login, R.id.verification_code_button);
        // A one-element array, because the polling lambda below can't assign to a local variable
        // but can store into an array slot.
        String[] code = new String[1];
        // Waits for both the backend's record of a code for this number and a button label
        // containing 60, so the method returns only after the countdown has visibly started.
        waitFor("the SMS code", () -> (code[0] = BackendServer.state().smsCode(mobile)) != null
                && ((TextView) login.findViewById(R.id.verification_code_button)).getText().toString().contains("60"));
        return code[0];
    }

    private static boolean tokenIssued() {
        // Takes the shared state object's lock for the read, the same lock the other tests hold
        // when they touch this state.
        synchronized (BackendServer.state()) {
            return !BackendServer.state().tokens.isEmpty();
        }
    }

    @Test
    public void smsCodeLoginReachesMain() {
        LoginActivity login = startToLogin();
        String code = askForCode(login, MOBILE);
        type(login, R.id.code_edit, code);
        // Ticks the agreement box; login is refused with a toast until it is ticked.
        tap(login, R.id.select_layout);
        tap(login, R.id.login_button);

        next(login, MainActivity.class);
        String token = LoginUserManager.getLoginedUserToken();
        assertEquals("1001", BackendServer.state().tokens.get(token));
        assertEquals(MOBILE, Configuration.get().getLastLoginUser().getMobileNumber());
        assertNull("the code is used up", BackendServer.state().smsCode(MOBILE));
    }

    @Test
    public void smsLoginChecksTheNumberTheCodeAndTheAgreement() {
        LoginActivity login = startToLogin();
        // A five-digit number fails the format check on the device, so no SMS is recorded, as the
        // next assertion confirms.
        type(login, R.id.number_edit, "12345");
        tap(login, R.id.verification_code_button);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.state().sms.isEmpty());

        type(login, R.id.number_edit, MOBILE);
        // A code typed before any code was requested is refused with a toast before anything is
        // sent.
        type(login, R.id.code_edit, "123456");
        tap(login, R.id.login_button);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        String code = askForCode(login, MOBILE);
        // Changing the number after a code was requested must be refused, even while the countdown
        // runs.
        type(login, R.id.number_edit, "13800138001");
        tap(login, R.id.login_button);
        assertEquals("手机号码与获取验证码的号码不一致", ShadowToast.getTextOfLatestToast());

        type(login, R.id.number_edit, MOBILE);
        type(login, R.id.code_edit, code);
        tap(login, R.id.login_button);
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        tap(login, R.id.select_layout);
        // Picks a code sure to differ from the real one: if the real code is 000001 it types
        // 000002, otherwise 000001.
        type(login, R.id.code_edit, code.equals("000001") ? "000002" : "000001");
        tap(login, R.id.login_button);
        // Unlike the earlier toasts, which are checked at once, this one comes back from the
        // server, so the test polls for it.
        waitFor("the server's answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tokenIssued());
        assertFalse(LoginUserManager.isLogined());
    }

    @Test
    public void refusedSmsLoginShowsTheErrorDialog() {
        LoginActivity login = startToLogin();
        String mobile = "13800138001"; // status 0: account disabled
        String code = askForCode(login, mobile);
        type(login, R.id.code_edit, code);
        tap(login, R.id.select_layout);
        tap(login, R.id.login_button);

        waitFor("the error dialog", () -> dialog() != null && dialog().findViewById(R.id.contact_text) != null);
        // Entry 2 of the login_error array is the text the app is expected to show for this
        // refusal.
        String disabled = login.getResources().getStringArray(R.array.login_error)[2];
        assertTrue(texts(dialog().getWindow().getDecorView()).containsAll(Arrays.asList(disabled, "如有疑问，请联系：400-800-1234")));
        assertFalse(LoginUserManager.isLogined());
        assertFalse(tokenIssued());
    }

    @Test
    public void oneTapLoginReachesMainOrShowsTheRefusal() throws Exception {
        // Without the first-run flag cleared the agreement dialog would show first; with it
        // cleared the one-tap button is visible right away.
        Configuration.get().setFirstRun(false);
        LoginActivity login = launch(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_mobile_button).getVisibility());
        tap(login, R.id.login_mobile_button);
        next(login, MainActivity.class);
        assertEquals("1001", BackendServer.state().tokens.get(LoginUserManager.getLoginedUserToken()));

        // Clears the login user so the next launch starts logged out, and points the backend's
        // one-tap number at the refused account.
        LoginUserManager.setLoginUser(null);
        BackendServer.state().db.addProperty("oneTapMobile", "13800138001");
        login = launch(LoginActivity.class);
        tap(login, R.id.login_mobile_button);
        // The error panel is read from the private field dialogView through reflection, because
        // that field is how this test reaches it.
        java.lang.reflect.Field field = LoginActivity.class.getDeclaredField("dialogView");
        field.setAccessible(true);
        View panel = (View) field.get(login);
        waitFor("the error panel", () -> panel.getVisibility() == View.VISIBLE);
        assertTrue(texts(panel).contains(login.getResources().getStringArray(R.array.login_error)[2]));
        assertFalse(LoginUserManager.isLogined());
    }

    @Test
    public void codeCountDownGoesOnWhenTheScreenIsRecreated() {
        askForCode(startToLogin(), MOBILE);
        // Recreates the newest launched activity, the login screen; get() then returns the new
        // instance.
        launched.get(launched.size() - 1).recreate();
        Activity login = launched.get(launched.size() - 1).get();
        String label = ((TextView) login.findViewById(R.id.verification_code_button)).getText().toString();
        // A label still ending in the countdown suffix shows that the countdown carried over
        // instead of resetting to the button's first text.
        assertTrue(label, label.endsWith("秒后重新获取"));
    }
}
