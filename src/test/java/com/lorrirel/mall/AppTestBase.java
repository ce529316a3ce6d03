package com.lorrirel.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.lorrirel.mall.bean.UserLoginInfo;
import com.lorrirel.mall.config.Configuration;
import com.lorrirel.mall.context.LoginUserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app under Robolectric against a fresh backend replacement on the port server_list names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final int PORT = 8765;

    /** A fresh backend; app settings live in static stores across tests, so each test starts logged out on a first run. */
    @Before
    public void startBackend() {
        BackendServer.start(PORT);
        LoginUserManager.setLoginUser(null);
        Configuration.get().setFirstRun(true);
        // Crash reporting, started when a run is not the first, ends the process on an uncaught
        // exception; here that would end the whole test JVM, so the exception is printed instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    /** Stores a logged-in user, as a login does, with a token the backend replacement issued; past the first run. */
    public static UserLoginInfo login(String mobile) {
        UserLoginInfo user = new UserLoginInfo();
        user.setAccessToken(BackendServer.state().login(mobile));
        user.setMobileNumber(mobile);
        user.setUserId(BackendServer.state().user(mobile).get("userId").getAsString());
        user.setRealName(BackendServer.state().user(mobile).get("realName").getAsString());
        LoginUserManager.setLoginUser(user);
        Configuration.get().setFirstRun(false);
        return user;
    }

    /** Lets the main looper run until the condition holds (background calls post back to it). */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, 15000, condition);
    }

    public static void waitFor(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <A extends Activity> A launch(Class<A> type) {
        return launch(type, new Intent());
    }

    public static <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected static final List<ActivityController<?>> launched = new ArrayList<>();

    /** Closes the screens a test opened, as leaving the app does, so none acts on in the next test. */
    @After
    public void closeScreens() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = launched.get(i);
            if (screen.get().isDestroyed()) continue;
            try {
                screen.pause().stop();
            } catch (RuntimeException alreadyStopped) {
                // stopped by the test or finished by the app itself
            }
            try {
                screen.destroy();
            } catch (RuntimeException notDestroyable) {
                // left as it is
            }
        }
        launched.clear();
    }

    /** Waits for the activity to start the next screen and starts it, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent[] started = new Intent[1];
        waitFor(expected.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return launch(expected, started[0]);
    }

    /** The innermost shown list row under view with a text containing this one, or null. */
    public static View innermostRow(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                View found = innermostRow(child, text);
                if (found != null) return found;
                if (view instanceof RecyclerView && child.isShown() && texts(child).stream().anyMatch(t -> t.contains(text))) return child;
            }
        }
        return null;
    }

    /** The texts a person sees in the view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
