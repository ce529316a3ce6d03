/*
 * Runs the app under Robolectric against the in-process BackendServer and checks three start-up
 * and login flows: the update dialog, the re-consent dialog for changed terms on Main, and the
 * agreement pages. Each test first seeds the server's shared State, taking the state's lock for
 * every write and read. It then launches activities with the AppTestBase helpers and polls with
 * waitFor, because dialogs, downloads and server writes finish asynchronously.
 */
package com.lorrirel.mall.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import backend.State;

import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.config.Configuration;
import com.lorrirel.mall.context.LoginUserManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The app update, the terms re-consent on Main, and the agreements shown from the server. */
public class UpdateTermsWebTest extends AppTestBase {
    private static final String MOBILE = "13800138000";

    /**
     * Main is reached through WelcomeActivity's own routing rather than launched directly, so the
     * checks the app runs on start-up (update, terms) take place.
     */
    private static MainActivity startToMain() {
        return next(launch(WelcomeActivity.class), MainActivity.class);
    }

    /** A newer version record (the installed app is versionCode 25) with the seeded apk. */
    private static void publish(int forceVersionCode) {
        State state = BackendServer.state();
        synchronized (state) {
            JsonObject v = new JsonObject();
            v.addProperty("versionId", 2);
            v.addProperty("platform", 1);
            // One above the installed 25, so the record counts as newer. The tests expect
            // forceVersionCode 20 to give a closable dialog and 26 one without the close control.
            v.addProperty("versionCode", 26);
            v.addProperty("versionName", "2.2.7");
            v.addProperty("forceVersionCode", forceVersionCode);
            v.addProperty("remark", "修复已知问题");
            v.addProperty("file", "app.apk");
            state.list("versions").add(v);
        }
    }

    private static View updateDialog(FragmentActivity activity) {
        // A one-element array lets the lambda hand the fragment out, since captured locals must be
        // effectively final.
        DialogFragment[] update = new DialogFragment[1];
        // Both the fragment and its Dialog are awaited, because the fragment can be found before
        // its dialog exists, and getDialog() at the return would then be null.
        waitFor("the update dialog", () -> (update[0] = (DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("UpdateDialog")) != null && update[0].getDialog() != null);
        return update[0].getDialog().getWindow().getDecorView();
    }

    /** Raises the version of the agreement of that type, as a change of terms does. */
    private static void changeTerms(String type) {
        synchronized (BackendServer.state()) {
            JsonObject o = BackendServer.state().find("ordinances", "type", type);
            // With a seeded version of 1 this gives 2, which the user's agreed entry no longer
            // matches. The agreement test below expects confirming to record exactly 2.
            o.addProperty("version", o.get("version").getAsInt() + 1);
        }
    }

    private static Dialog termsDialog() {
        Dialog[] shown = new Dialog[1];
        waitFor("the terms dialog", () -> {
            // Among all shown dialogs, one still showing that contains user_agreement_text is
            // taken as the terms dialog, which tells it apart from others such as the update
            // dialog.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.user_agreement_text) != null) shown[0] = d;
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    @Test
    public void anOptionalUpdateOnMainDownloadsTheApk() throws Exception {
        login(MOBILE);
        Configuration.get().setLastCheckVersionDate(""); // an optional update is offered once a day
        publish(20);
        MainActivity main = startToMain();
        View dialog = updateDialog(main);
        // texts gathers the dialog's visible strings, which must include the versionName and
        // remark seeded by publish.
        assertTrue(texts(dialog).containsAll(java.util.Arrays.asList("版本：2.2.7", "修复已知问题")));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.close_layout).getVisibility());

        dialog.findViewById(R.id.confirm_button).performClick();
        // The dialog fragment's removal is the signal that the download finished, so the cached
        // file can be read only after it.
        waitFor("the download", () -> main.getSupportFragmentManager().findFragmentByTag("UpdateDialog") == null);
        byte[] apk = Files.readAllBytes(new File(main.getCacheDir(), "newpower.apk").toPath());
        // The saved apk must match byte for byte what the server holds for the file named in
        // publish.
        assertArrayEquals(BackendServer.state().files.get("files/app.apk"), apk);
    }

    @Test
    public void aForcedUpdateCannotBeClosedAndComesBackAtEveryStart() {
        publish(26);
        Configuration.get().setFirstRun(false);
        assertEquals(View.GONE, updateDialog(launch(LoginActivity.class)).findViewById(R.id.close_layout).getVisibility());
        // A second launch must show the dialog again, although nothing resets the daily check date
        // here as the optional test does.
        updateDialog(launch(LoginActivity.class));
    }

    @Test
    public void changedTermsAreAgreedOnMainOrRejectedWithALogout() {
        login(MOBILE);
        changeTerms("2");
        MainActivity main = startToMain();
        termsDialog().findViewById(R.id.confirm_button).performClick();
        // The confirm reaches the server asynchronously, so the agreed map is polled under the
        // state's lock until type "2" reads the raised version.
        waitFor("the agreement recorded", () -> {
            synchronized (BackendServer.state()) {
                return BackendServer.state().user(MOBILE).getAsJsonObject("agreed").get("2").getAsInt() == 2;
            }
        });
        assertFalse(main.isFinishing());

        // Rejecting is tested on a fresh Main with another agreement type changed; the cancel must
        // finish the activity and clear the login.
        changeTerms("1");
        MainActivity again = startToMain();
        termsDialog().findViewById(R.id.cancel_button).performClick();
        waitFor("the logout", again::isFinishing);
        assertFalse(LoginUserManager.isLogined());
    }

    @Test
    public void agreementsOpenFromLoginWithTheServersText() {
        Configuration.get().setFirstRun(false);
        LoginActivity login = launch(LoginActivity.class);
        // links[i] pairs with titles[i], the heading the served page must carry.
        int[] links = {R.id.user_agreement_text, R.id.privacy_policy_text};
        String[] titles = {"用户协议", "隐私政策"};
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i]).performClick();
            WebActivity web = next(login, WebActivity.class);
            WebView page = web.findViewById(R.id.web_view);
            // The shadow records the last loadDataWithBaseURL call, which stays null until the
            // agreement text arrives from the server.
            waitFor("the agreement", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
            assertTrue(texts(web).contains(titles[i]));
            assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>" + titles[i] + "</h3>"));
        }
    }
}
