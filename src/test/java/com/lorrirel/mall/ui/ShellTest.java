/*
 * Runs the main shell against the in-process backend: tab badges and back handling, opening
 * messages from the Mine tab, opened push notifications in front and in the background, a forced
 * logout after the server drops its tokens, and title bar attributes. Most tests store a logged-in
 * user first and then start from WelcomeActivity, so WelcomeActivity goes on to MainActivity.
 * tagged finds views by the object in their tag, the way the Mine modules and message rows are
 * told apart. Backend state is read and changed under its own lock while the app may be using it.
 */
package com.lorrirel.mall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.MessageBean;
import com.lorrirel.mall.context.LoginUserManager;
import com.lorrirel.mall.ui.manage.MessageListActivity;
import com.lorrirel.mall.ui.tab.adapter.MineManagerModule;
import com.lorrirel.mall.view.TitleBarView;

import java.util.Collections;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The main shell, opening a push, messages, the forced logout on an invalid token, and the screens' title bar. */
public class ShellTest extends AppTestBase {
    private static final String MOBILE = "13800138000";

    private static MainActivity startToMain() {
        // Stores a logged-in user before launch, so WelcomeActivity goes on to MainActivity
        // instead of the login screen.
        login(MOBILE);
        return next(launch(WelcomeActivity.class), MainActivity.class);
    }

    /** The first view under root whose tag passes the test. */
    private static View tagged(View root, Predicate<Object> test) {
        if (test.test(root.getTag())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tagged(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JsonObject message(long id) {
        // Looks up the backend's message record by its id, passed as a string.
        return BackendServer.state().find("messages", "id", String.valueOf(id));
    }

    @Test
    public void mainShowsTheBadgesAndExitsOnTheSecondBack() {
        MainActivity main = startToMain();
        // The expected basket badge is the number of lines in the user's backend basket; a basket
        // of three lines should show "3".
        String lines = String.valueOf(BackendServer.state().user(MOBILE).getAsJsonArray("basket").size());
        TextView unread = main.findViewById(R.id.nav_view).findViewById(R.id.count_text);
        waitFor("the unread badge", () -> unread.getVisibility() == View.VISIBLE);
        assertEquals("2", unread.getText().toString());

        main.findViewById(R.id.navigation_product).performClick();
        waitFor("the basket badge", () -> {
            // The tab's fragment view can still be null while it is being created, so the check
            // guards against that before reading the badge.
            View tab = main.getSupportFragmentManager().findFragmentByTag("fragment1").getView();
            return tab != null && lines.equals(((TextView) tab.findViewById(R.id.count_text)).getText().toString());
        });

        // The first back from another tab goes back to Home, the second only shows a toast, and
        // the third finishes the activity.
        main.onBackPressed();
        assertEquals(R.id.navigation_home, ((com.google.android.material.bottomnavigation.BottomNavigationView)
                main.findViewById(R.id.nav_view)).getSelectedItemId());
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for the Mine tab's module grid below its header
    public void messagesOpenFromMineAndTappingOneMarksItRead() {
        MainActivity main = startToMain();
        main.findViewById(R.id.navigation_mine).performClick();
        View[] module = new View[1];
        // Modules carry MineManagerModule tags, and the one keyed NOTIFICATION opens the message
        // list.
        waitFor("the notification module", () -> (module[0] = tagged(main.getWindow().getDecorView(),
                t -> t instanceof MineManagerModule && "NOTIFICATION".equals(((MineManagerModule) t).getKey()))) != null);
        module[0].performClick();

        MessageListActivity list = next(main, MessageListActivity.class);
        waitFor("the messages", () -> texts(list).contains("物流更新"));
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("订单已发货", "账单提醒")));

        // Message rows carry their MessageBean as the tag; message 3 starts out unread.
        View unread = tagged(list.getWindow().getDecorView(), t -> t instanceof MessageBean && ((MessageBean) t).getId() == 3);
        unread.performClick();
        // The read flag is set in the backend after the tap, so the test polls under the state
        // lock.
        waitFor("the message read", () -> {
            synchronized (BackendServer.state()) {
                return message(3).get("isRead").getAsInt() == 1;
            }
        });
        // Message 2 stays unread, which shows that a tap marks only the message tapped.
        assertEquals(0, message(2).get("isRead").getAsInt());
    }

    @Test
    public void anOpenedPushShowsTheMessagesInFrontOrStartsTheAppBehind() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = startToMain();
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"type\":8}";
        // setPackage makes the broadcast explicit, so it reaches the app's own receiver.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message);

        app.sendBroadcast(opened);
        MessageListActivity list = next(main, MessageListActivity.class);
        waitFor("the messages", () -> texts(list).contains("订单已发货"));

        // In the background the app starts from Welcome, which hands the notification on to Main.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        // Reporting the app's process as background importance makes the app take the
        // start-from-WelcomeActivity route for the same broadcast.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        app.sendBroadcast(opened);
        WelcomeActivity welcome = next(main, WelcomeActivity.class);
        next(next(welcome, MainActivity.class), MessageListActivity.class);
    }

    @Test
    public void anInvalidTokenOpensTheLogoutScreen() {
        login(MOBILE);
        synchronized (BackendServer.state()) {
            // Clearing every token on the server makes the stored token invalid.
            BackendServer.state().tokens.clear();
        }
        MainActivity main = next(launch(WelcomeActivity.class), MainActivity.class);
        // When the server rejects the token, MainActivity moves on to the logout screen, and the
        // local login is already cleared by then.
        LogoutActivity logout = next(main, LogoutActivity.class);
        assertFalse(LoginUserManager.isLogined());

        logout.findViewById(R.id.logout_button).performClick();
        next(logout, LoginActivity.class);
    }

    @Test
    public void aTitleBarTakesItsRightTextAndButtonTypeFromTheLayout() {
        // Builds in code the attributes a layout would give, so the view can be checked without
        // inflating a layout file.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title_bar_right_text, "保存")
                .addAttribute(R.attr.title_bar_right_type, "text")
                .build();
        TitleBarView bar = new TitleBarView(RuntimeEnvironment.getApplication(), attrs);
        TextView right = bar.findViewById(R.id.right_text);
        assertEquals("保存", right.getText().toString());
        assertEquals(View.VISIBLE, right.getVisibility());
        // The text type shows the right text and hides the right image.
        assertEquals(View.GONE, bar.findViewById(R.id.right_image).getVisibility());
    }
}
