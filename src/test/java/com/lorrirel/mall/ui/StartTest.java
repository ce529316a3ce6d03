/*
 * Checks how the app starts from WelcomeActivity: on a first run the agreement dialog comes up
 * over the login screen, and a stored user goes straight to MainActivity. Accepting the agreement
 * clears the first-run flag and starts the push service. Rejecting it finishes the screen and asks
 * again at the next start.
 */
package com.lorrirel.mall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.config.Configuration;
import com.lorrirel.mall.data.AddressAreaDataUtils;

import cn.jpush.android.api.JPushInterface;

import java.util.Date;

import org.junit.Test;

/** The app's start and the first-run consent. */
public class StartTest extends AppTestBase {

    private static LoginActivity startToLogin() {
        return next(launch(WelcomeActivity.class), LoginActivity.class);
    }

    @Test
    public void firstRunReachesLoginWithTheAgreement() {
        LoginActivity login = startToLogin();
        Dialog agreement = dialog();
        assertTrue(agreement.isShowing());
        assertTrue(texts(agreement.getWindow().getDecorView()).contains("用户协议和隐私政策"));
    }

    @Test
    public void storedUserReachesMainAfterTheAreasAreFetched() {
        login("13800138000");
        // Sets the last area update to 345,600,000 ms ago, four days, so that this start fetches
        // the areas again.
        Configuration.get().setLastUpdateAreaDate(new Date(System.currentTimeMillis() - 4 * 24 * 3600 * 1000L));

        next(launch(WelcomeActivity.class), MainActivity.class);
        assertFalse(AddressAreaDataUtils.getAreaList().isEmpty());
    }

    @Test
    public void acceptingStartsTheServicesAndEndsTheFirstRun() {
        LoginActivity login = startToLogin();
        dialog().findViewById(R.id.confirm_button).performClick();
        assertFalse(Configuration.get().isFirstRun());
        // A non-empty push registration id shows that the push service was started after consent.
        assertFalse(JPushInterface.getRegistrationID(login).isEmpty());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_mobile_button).getVisibility());

        startToLogin();
        Dialog shown = dialog();
        // At the second start no confirm dialog may show: either there is no dialog, it is hidden,
        // or it has no confirm button.
        assertTrue(shown == null || !shown.isShowing() || shown.findViewById(R.id.confirm_button) == null);
    }

    @Test
    public void rejectingClosesTheAppAndAsksAgain() {
        LoginActivity login = startToLogin();
        // Cancelling finishes the login screen and keeps the first-run flag set, so the dialog
        // shows again at the next start.
        dialog().findViewById(R.id.cancel_button).performClick();
        assertTrue(login.isFinishing());
        assertTrue(Configuration.get().isFirstRun());

        startToLogin();
        assertTrue(dialog().isShowing());
    }
}
