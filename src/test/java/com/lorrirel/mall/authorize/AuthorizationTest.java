/*
 * Exercises authorization codes and their applications as user 1001. Tests start either from the
 * Authorize tab of MainActivity or from the code detail screen launched with a bar code.
 * Interaction goes through the tab fragment, started screens and dialogs. Checks read visible
 * texts and the backend's stored applications. Results from the scanner are handed back by hand,
 * and next() launches each screen the app starts.
 */
package com.lorrirel.mall.authorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.ui.MainActivity;
import com.lorrirel.mall.ui.authorize.AuthorizationActivity;
import com.lorrirel.mall.ui.authorize.AuthorizationApplyActivity;
import com.lorrirel.mall.ui.authorize.AuthorizationApplyDetailActivity;
import com.lorrirel.mall.ui.authorize.AuthorizationApplyListActivity;
import com.lorrirel.mall.ui.authorize.AuthorizationListActivity;
import com.lorrirel.mall.ui.authorize.AuthorizationSearchActivity;
import com.lorrirel.mall.ui.manage.BarCodeScanActivity;
import com.lorrirel.mall.ui.order.OrderActivity;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Authorization codes, their applications and the rules they rest on (a tall screen shows whole lists). */
@Config(qualifiers = "h2000dp")
public class AuthorizationTest extends AppTestBase {

    /** Main with the Authorize tab open and its counts and list loaded. */
    private static MainActivity authorizeTab() {
        // Logging in first is required; the tab loads codes only for a logged-in user.
        login("13800138000");
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_authorize);
        // A time-limited code's row marks the list as loaded; the counts are checked separately.
        waitFor("codes", () -> texts(main).contains("序列号：R5W-2610-0002"));
        return main;
    }

    private static View tab(MainActivity main) {
        // The Authorize tab is the fragment tagged "fragment2"; requireView throws if its view is
        // not created yet.
        return main.getSupportFragmentManager().findFragmentByTag("fragment2").requireView();
    }

    /** The list row showing the text. */
    private static View row(View root, String text) {
        // Only the root's list_view is searched, and a text must equal a whole visible text. A
        // miss throws with every visible text, instead of returning null.
        RecyclerView list = root.findViewById(R.id.list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(root));
    }

    private static <A extends Activity> A shows(A activity, String text) {
        // Returns the activity, so launch, wait and use fit into one expression.
        waitFor(text, () -> texts(activity).contains(text));
        return activity;
    }

    /** The apply screen for a bar code, opened from the code detail as after a scan. */
    private static AuthorizationApplyActivity applyFor(String barCode) {
        // The detail screen reads the bar code from the "constant_code" extra.
        Intent intent = new Intent().putExtra("constant_code", barCode);
        // The apply label appears only once the code has loaded; the click below needs it.
        AuthorizationActivity detail = shows(launch(AuthorizationActivity.class, intent), "申请授权码");
        detail.findViewById(R.id.right_text).performClick();
        AuthorizationApplyActivity apply = next(detail, AuthorizationApplyActivity.class);
        // The empty view goes away once the code's order info has arrived.
        waitFor("order info", () -> apply.findViewById(R.id.empty_view).getVisibility() == View.GONE);
        return apply;
    }

    /** Picks a day in the date dialog the layout opens. */
    private static void pickDate(Activity activity, int layoutId, LocalDate day) {
        activity.findViewById(layoutId).performClick();
        Calendar c = Calendar.getInstance();
        // Calendar months count from 0, so March (month value 3) is set as 2; the time of day
        // stays at the current time.
        c.set(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        ((MaterialCalendarView) dialog().findViewById(R.id.calendar_view)).setSelectedDate(c);
        // The day is taken from the calendar view, then ok confirms it.
        dialog().findViewById(R.id.ok).performClick();
    }

    private static List<JsonObject> applies() {
        // Reads the backend's stored applications as JSON objects, in list order.
        return BackendServer.state().list("authorizationApplies").asList().stream().map(e -> e.getAsJsonObject()).toList();
    }

    @Test
    public void tabShowsCountsAndFiltersByStatus() {
        MainActivity main = authorizeTab();
        // Seven records in total, one of them expiring soon, make up the unfiltered state.
        waitFor("counts", () -> texts(tab(main)).containsAll(List.of("共7条授权记录", "有 1 个商品授权即将到期")));

        tab(main).findViewById(R.id.menu_layout).performClick();
        // The fourth filter leaves the two permanent codes and hides time-limited ones, such as
        // R5W-2610-0002.
        dialog().findViewById(R.id.menu_button4).performClick();
        waitFor("permanent codes", () -> texts(tab(main)).contains("共2条授权记录"));
        List<String> seen = texts(tab(main));
        assertTrue(seen.contains("永久授权"));
        assertTrue(seen.contains("序列号：R5W-2610-0001") && seen.contains("序列号：S8W-2611-0001"));
        assertFalse(seen.contains("序列号：R5W-2610-0002"));
    }

    @Test
    public void expiringSoonAndOneOrdersCodes() {
        MainActivity main = authorizeTab();
        // The view button on the expiring notice opens the list of codes about to expire.
        tab(main).findViewById(R.id.view_button).performClick();
        AuthorizationListActivity soon = shows(next(main, AuthorizationListActivity.class), "序列号：R5W-2611-0001");
        assertTrue(texts(soon).contains("即将到期"));
        assertFalse(texts(soon).contains("序列号：R5W-2611-0002"));

        // The static helper starts the detail of order 3001 from the current screen; next() then
        // launches it.
        OrderActivity.startDetailActivity(soon, 3001L);
        OrderActivity order = shows(next(soon, OrderActivity.class), "查看授权码");
        // The second detail button lists that order's codes: three here, and none from other
        // orders.
        order.findViewById(R.id.detail_button2).performClick();
        AuthorizationListActivity codes = shows(next(order, AuthorizationListActivity.class), "序列号：S8W-2611-0001");
        List<String> seen = texts(codes);
        assertTrue(seen.contains("序列号：R5W-2611-0001") && seen.contains("序列号：R5W-2611-0002"));
        assertFalse(seen.contains("序列号：R5W-2610-0001"));
    }

    @Test
    public void searchFindsCodesBySerialNumber() {
        MainActivity main = authorizeTab();
        tab(main).findViewById(R.id.search_image).performClick();
        AuthorizationSearchActivity search = next(main, AuthorizationSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("r5b");
        search.findViewById(R.id.search_layout).performClick();
        shows(search, "序列号：R5B-2611-0001");
        assertFalse(texts(search).contains("序列号：R5W-2611-0001"));
    }

    @Test
    public void codeDetailCopiesACodeAndOpensItsOrder() {
        MainActivity main = authorizeTab();
        row(tab(main), "序列号：R5W-2610-0001").findViewById(R.id.view_button).performClick();
        AuthorizationActivity detail = shows(next(main, AuthorizationActivity.class), "LRA-M8CV-2LH5-3306");
        List<String> seen = texts(detail);
        assertTrue(seen.contains("授权类型：永久授权") && seen.contains("已过期") && seen.contains("订单编号：DD202610100004"));

        // The code rows live in detail_layout's list; the copy button puts the code on the
        // clipboard.
        row(detail.findViewById(R.id.detail_layout), "LRA-M8CV-2LH5-3306").findViewById(R.id.copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LRA-M8CV-2LH5-3306", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(R.id.view_button).performClick();
        // The order screen receives its id as the long extra "constant_id".
        assertEquals(3004L, next(detail, OrderActivity.class).getIntent().getLongExtra("constant_id", 0));
    }

    @Test
    public void scanOpensTheScannedCode() {
        // Camera permission is granted before the scan icon is tapped; the scanner screen needs
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = authorizeTab();
        tab(main).findViewById(R.id.scan_image).performClick();
        // Peeking leaves the intent queued for next(), and keeps the request for receiveResult.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        BarCodeScanActivity scan = next(main, BarCodeScanActivity.class);
        ((CodeScannerView) scan.findViewById(R.id.scanner)).getCodeScanner()
                .decode(new Result("6970001000011", null, null, BarcodeFormat.EAN_13));
        // A decoded code finishes the scanner with that code as its result.
        waitFor("scan result", scan::isFinishing);
        shadowOf(main).receiveResult(request, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        // On the result, the tab opens the scanned code's detail.
        AuthorizationActivity detail = shows(next(main, AuthorizationActivity.class), "序列号：R5W-2611-0001");
        assertTrue(texts(detail).contains("即将到期") && texts(detail).contains("申请授权码"));
    }

    @Test
    public void applyingRecordsTheApplicationAndPutsTheCodeUnderReview() {
        login("13800138000");
        AuthorizationApplyActivity apply = applyFor("6970001000073");
        assertTrue(texts(apply).containsAll(List.of("序列号：R5W-2610-0002", "订单编号：DD202610100004", "限时授权（起止日期）")));
        LocalDate today = LocalDate.now();
        // The period runs from today to 90 days later.
        pickDate(apply, R.id.start_time_layout, today);
        pickDate(apply, R.id.end_time_layout, today.plusDays(90));
        apply.findViewById(R.id.submit_button).performClick();
        waitFor("applied", () -> apply.findViewById(R.id.result_layout).getVisibility() == View.VISIBLE);

        // The newest application is taken as the last one in the stored list.
        JsonObject a = applies().get(applies().size() - 1);
        assertEquals("R5W-2610-0002", a.get("serialNumber").getAsString());
        assertEquals(2, a.get("type").getAsInt());
        assertEquals(today + "~" + today.plusDays(90), a.get("startTime").getAsString() + "~" + a.get("endTime").getAsString());
        assertEquals(0, a.get("status").getAsInt());
        assertEquals("6970001000073", a.get("qrCodeContent").getAsString());
        // Reopening the same code now shows it under review, not the form.
        assertTrue(texts(applyFor("6970001000073")).contains("授权申请审核中"));
    }

    @Test
    public void applicationRecordsAndDetail() {
        MainActivity main = authorizeTab();
        tab(main).findViewById(R.id.more_button).performClick();
        AuthorizationApplyListActivity list = shows(next(main, AuthorizationApplyListActivity.class), "申请驳回");
        assertTrue(texts(list).containsAll(List.of("申请中", "申请通过", "序列号：R5W-2610-0001")));

        // The row's item layout opens the detail of the rejected application.
        row(list.getWindow().getDecorView(), "申请驳回").findViewById(R.id.item_layout).performClick();
        AuthorizationApplyDetailActivity detail = shows(next(list, AuthorizationApplyDetailActivity.class), "2026-12-01 ~ 2027-12-01");
        assertTrue(texts(detail).containsAll(List.of("申请驳回", "限时授权", "序列号：R5W-2611-0002")));
        // The rejection reason sits inside a longer text, so a substring is matched.
        assertTrue(texts(detail).stream().anyMatch(t -> t.contains("账单未还清")));
    }

    @Test
    public void onlyACodeThatMayApplyOffersTheForm() {
        login("13800138000");
        AuthorizationApplyActivity pending = applyFor("6970001000042");
        assertTrue(texts(pending).contains("授权申请审核中"));
        // A code already under review shows no submit buttons.
        assertEquals(View.GONE, pending.findViewById(R.id.button_layout).getVisibility());
        // A bar code with no matching order shows a not-found message instead.
        assertTrue(texts(applyFor("6970001000080")).contains("未找到对应的订单"));
    }

    @Test
    public void aBillToBePaidLeavesOutThePermanentType() {
        login("13800138000");
        AuthorizationApplyActivity unpaid = applyFor("6970001000011");
        assertTrue(texts(unpaid).contains("账单编号：ZD202611050001"));
        // An unpaid bill shows the help notice.
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.help_layout).getVisibility());
        unpaid.findViewById(R.id.authorization_type_layout).performClick();
        // The type dialog then lists no permanent option; the paid code below does list it.
        assertFalse(texts(dialog().getWindow().getDecorView()).contains("永久授权"));

        AuthorizationApplyActivity paid = applyFor("6970001000073");
        paid.findViewById(R.id.authorization_type_layout).performClick();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("永久授权"));
    }

    @Test
    public void aPeriodTypeNeedsItsDates() throws InterruptedException {
        login("13800138000");
        // Counts the stored applications first, to prove that refused submits store nothing.
        int before = applies().size();
        AuthorizationApplyActivity apply = applyFor("6970001000073");
        // The default type is time-limited, so the start date is checked first; the toast shows at
        // once, with no wait.
        apply.findViewById(R.id.submit_button).performClick();
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());

        apply.findViewById(R.id.authorization_type_layout).performClick();
        // The second type disables the start date field, so only the end date remains required.
        dialog().findViewById(R.id.menu_button2).performClick();
        assertFalse(apply.findViewById(R.id.start_time_layout).isEnabled());
        Thread.sleep(2100); // submit takes one click in two seconds
        apply.findViewById(R.id.submit_button).performClick();
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());
        // Both refused submits left the stored applications unchanged.
        assertEquals(before, applies().size());
    }

    @Test
    public void anUnknownBarCodeFindsNothing() {
        login("13800138000");
        // An unknown bar code is launched straight into the detail screen, without the tab.
        AuthorizationActivity detail = launch(AuthorizationActivity.class, new Intent().putExtra("constant_code", "6900000000000"));
        shows(detail, "未找到授权码信息");
        // With no code found, the apply option is not offered.
        assertFalse(texts(detail).contains("申请授权码"));
    }
}
