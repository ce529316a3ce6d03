/*
 * Tests the Home and Mine tabs of the main screen and provides helpers that the other manage tests
 * share. tab selects a tab and returns its fragment view. layout gives a view a phone-sized frame
 * so lists build their rows. module finds a Mine cell by its label. started checks the next
 * launched intent. openFromMine chains login, the main screen, the Mine tab and a module click.
 * Tests that change a user's authority do so on the backend before logging in, then compare what
 * the tabs show with the backend state.
 */
package com.lorrirel.mall.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.ui.MainActivity;
import com.lorrirel.mall.ui.WebActivity;
import com.lorrirel.mall.ui.bill.BillListActivity;
import com.lorrirel.mall.ui.manage.SettingActivity;
import com.lorrirel.mall.ui.order.OrderListActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The Home tab and the Mine tab. */
public class HomeMineTest extends AppTestBase {

    /**
     * The tab's fragment is found by the tag "fragment" plus its index. It counts as ready only
     * once its view exists; otherwise getView below would return null.
     */
    static View tab(MainActivity main, int index) {
        main.setSelectedTab(index);
        waitFor("tab " + index, () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("fragment" + index);
            return f != null && f.getView() != null;
        });
        return main.getSupportFragmentManager().findFragmentByTag("fragment" + index).getView();
    }

    /** The intent the activity starts next (not started here: only that the link opens). */
    static Intent started(Activity from, Class<?> expected) {
        // A one-slot array lets the lambda store the intent it found, since a lambda cannot assign
        // to a local variable.
        Intent[] intent = new Intent[1];
        waitFor(expected.getSimpleName(), () -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails if some other activity was started first, since only the next one is checked.
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Lays the view out at a phone's size, so lists make their rows. */
    static void layout(View view) {
        // Exactly 1080 by 2400 pixels, a phone screen. Without a measure and layout pass, the
        // lists here have no children to read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
    }

    /** The Mine tab's module cell showing this label, or null. */
    static View module(View mine, String label) {
        ViewGroup list = mine.findViewById(R.id.feature_list);
        layout(list);
        // The first cell whose texts contain the label wins. The list's contains compares whole
        // strings, so a label inside a longer text does not match.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(label)) return list.getChildAt(i);
        }
        return null;
    }

    /** Logged in on Main, opens the Mine tab's module with this label; Main then stops behind it, as on a device. */
    static <A extends Activity> A openFromMine(String label, Class<A> screen) {
        login("13800138000");
        // setup runs the main screen through create, start and resume, and the controller is added
        // to launched.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        launched.add(controller);
        View mine = tab(controller.get(), MainActivity.TAB_INDEX_MINE);
        // Cells appear only after the profile and authority load, so the cell is waited for before
        // it is clicked.
        waitFor(label, () -> module(mine, label) != null);
        module(mine, label).performClick();
        A opened = next(controller.get(), screen);
        // Pausing and stopping the main screen leaves the opened screen as the only resumed one.
        controller.pause().stop();
        return opened;
    }

    @Test
    public void homeShowsTheAgencyAndItsBillsAndOpensItsLinks() {
        login("13800138000");
        MainActivity main = launch(MainActivity.class);
        View home = tab(main, MainActivity.TAB_INDEX_HOME);
        // The overdue count appears once the bills load, so it marks the tab as loaded.
        waitFor("home data", () -> texts(home).contains("已逾期 1"));
        List<String> texts = texts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("深圳力锐商贸有限公司", "一级代理商", "￥87500.00", "即将逾期 1")));
        // Any nonzero count of authorised goods passes, so the test does not depend on the seeded
        // goods total.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("已授权商品 ") && !t.equals("已授权商品 0")));

        home.findViewById(R.id.settle_button).performClick();
        started(main, BillListActivity.class);
        home.findViewById(R.id.credit_agreement_layout).performClick();
        assertEquals(4, started(main, WebActivity.class).getIntExtra("constant_type", 0));
        // The order link waits for the authority to load.
        waitFor("order list", () -> {
            // The click repeats until a started intent targets the order list, so clicks made
            // before the authority loads do not fail the test.
            home.findViewById(R.id.order_total_layout).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            return intent != null && intent.getComponent().getClassName().equals(OrderListActivity.class.getName());
        });
        home.findViewById(R.id.authorize_layout).performClick();
        waitFor("authorize tab", () -> ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId() == R.id.navigation_authorize);
    }

    @Test
    public void homeBlocksTheOrderListWithoutOrderAuthority() {
        // Order authority 0 is set on the server before login, so the app sees it from the first
        // load.
        BackendServer.state().user("13800138000").getAsJsonObject("authority").addProperty("orderAuthority", 0);
        login("13800138000");
        MainActivity main = launch(MainActivity.class);
        View home = tab(main, MainActivity.TAB_INDEX_HOME);
        // Clicking until the refusal toast shows covers the time before the authority arrives.
        waitFor("refusal", () -> {
            home.findViewById(R.id.order_total_layout).performClick();
            return "您暂无此权限".equals(ShadowToast.getTextOfLatestToast());
        });
        // None of those clicks started a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void mineShowsTheProfileAndOrderCountsAndOpensItsModules() {
        login("13800138000");
        MainActivity main = launch(MainActivity.class);
        View mine = tab(main, MainActivity.TAB_INDEX_MINE);
        // The number of the user's orders with status 2 is what the shipped cell should show. The
        // later click passes the same status 2 to the order list.
        long shipping = BackendServer.state().list("orders").asList().stream()
                .map(e -> (JsonObject) e)
                .filter(o -> "1001".equals(o.get("userId").getAsString()) && o.get("status").getAsInt() == 2).count();
        waitFor("profile", () -> texts(mine).contains("店长"));
        assertTrue(texts(mine).containsAll(List.of("张伟", "ID：1001")));
        List<String> shipped = texts(mine.findViewById(R.id.order_shipped_view));
        assertTrue(shipped + " " + shipping, shipped.contains(String.valueOf(shipping)));
        waitFor("commission module", () -> module(mine, "我的佣金") != null);
        assertTrue(module(mine, "员工管理") != null && module(mine, "下级代理") != null);

        mine.findViewById(R.id.order_shipped_view).performClick();
        assertEquals(2, started(main, OrderListActivity.class).getIntExtra("constant_status", 0));
        module(mine, "设置").performClick();
        started(main, SettingActivity.class);
    }

    @Test
    public void mineHidesTheModulesTheUserHasNoAuthorityFor() {
        // Staff, sub-agencies and commission need staffAuthority 1 and subAgencyAuthority 1.
        JsonObject authority = BackendServer.state().user("13800138000").getAsJsonObject("authority");
        authority.addProperty("staffAuthority", 0);
        authority.addProperty("subAgencyAuthority", 0);
        login("13800138000");
        MainActivity main = launch(MainActivity.class);
        View mine = tab(main, MainActivity.TAB_INDEX_MINE);
        waitFor("modules", () -> texts(mine).contains("店长") && module(mine, "设置") != null);
        // The staff cell may show before the authority loads, so its removal is waited for. After
        // that, the other two gated cells are checked directly.
        waitFor("authority applied", () -> module(mine, "员工管理") == null);
        assertNull(module(mine, "我的佣金"));
        assertNull(module(mine, "下级代理"));
        // The contact cell is not gated by these two authorities and stays.
        assertFalse(module(mine, "联系客服") == null);
    }
}
