/*
 * Drives the bill screens under Robolectric against an in-process backend whose stored state the
 * tests read and sometimes edit directly. Most tests start from ownBills, which logs in, taps
 * home's settle button and waits until the list has loaded a known bill. The row and find helpers
 * then locate list rows by their visible text. Screens started for a result are not chained
 * automatically here, so the bank-transfer test hands each result back through the shadows in
 * reverse order of starting. The stored helper and the six-bill test lock the state object while
 * reading or changing it.
 */
package com.lorrirel.mall.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.AgencyBean;
import com.lorrirel.mall.ui.MainActivity;
import com.lorrirel.mall.ui.bill.BillActivity;
import com.lorrirel.mall.ui.bill.BillHistoricalListActivity;
import com.lorrirel.mall.ui.bill.BillInterestListActivity;
import com.lorrirel.mall.ui.bill.BillListActivity;
import com.lorrirel.mall.ui.bill.BillPaymentActivity;
import com.lorrirel.mall.ui.bill.BillPaymentDetailActivity;
import com.lorrirel.mall.ui.bill.BillPaymentListActivity;
import com.lorrirel.mall.ui.bill.BillPaymentResultActivity;
import com.lorrirel.mall.ui.manage.AgencyDetailActivity;
import com.lorrirel.mall.ui.order.OrderVoucherUploadActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Bills and repayments against the backend replacement's seed (agency 101, sub-agency 102). */
@Config(qualifiers = "w400dp-h2400dp")
public class BillTest extends AppTestBase {

    /** Home's settle button, as the logged-in user of agency 101. */
    private static BillListActivity ownBills() {
        login("13800138000");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.settle_button).performClick();
        BillListActivity bills = next(main, BillListActivity.class);
        // Waiting for one known row, not just any row, keeps callers from tapping before the
        // list's load has finished; row returns null until the RecyclerView exists and has bound a
        // child showing that number.
        waitFor("bills", () -> row(bills, "ZD202611050001") != null);
        return bills;
    }

    /** The list row that shows the text, or null. */
    private static View row(Activity activity, String text) {
        // Takes the first RecyclerView found depth-first in the decor view, so on a screen with
        // several lists only the first in tree order is searched; a null list ends the loop at
        // once and the method returns null.
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        // Only children currently laid out are checked, so a row scrolled out of view counts as
        // absent; the tall screen set by @Config leaves room for more rows to be bound.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Matching is by substring, so a bill number or a time is found inside a longer label.
            if (texts(child).stream().anyMatch(t -> t.contains(text))) return child;
        }
        return null;
    }

    /**
     * Pre-order search: the view itself is tested before its children, and the first match in
     * child order wins; the result is null when nothing in the subtree has the type.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialog a screen has just opened (fragments show theirs on the next loop). */
    private static Dialog opened(Dialog before) {
        // Passing null accepts any current dialog, while passing the dialog already showing makes
        // the wait hold until a different one appears.
        waitFor("dialog", () -> dialog() != null && dialog() != before);
        return dialog();
    }

    private static void menu(int button) {
        // The current dialog must already be open; with no dialog or no such button, the call
        // throws a NullPointerException.
        dialog().findViewById(button).performClick();
    }

    private static JsonObject stored(String list, String key, String value) {
        // The lock keeps the lookup from interleaving with other code that also synchronizes on
        // the state object. Callers edit the returned entry in place to change what the server
        // later reports, as the bank-transfer test does.
        synchronized (BackendServer.state()) {
            return BackendServer.state().find(list, key, value);
        }
    }

    @Test
    public void ownBillsShowTheirStatisticsFromHome() {
        BillListActivity bills = ownBills();
        // shown is captured before the statistics wait, so the overdue-days check reads the screen
        // as it was right after the list loaded.
        List<String> shown = texts(bills);
        // 3200 + 1800 + 950 open, and 12 overdue days at 0.05% of 3200 (1.60 a day).
        waitFor("statistics", () -> texts(bills).contains("￥5969.20"));
        // The total breaks down as 3200 + 1800 + 950 = 5950 principal plus 12 × 1.60 = 19.20
        // interest, giving 5969.20.
        assertTrue(texts(bills).contains("含逾期利息 ￥19.20"));
        assertTrue(shown.contains("已逾期12天"));
        // ZD202610100004 is not an open bill; historicalBillsOpenFromTheMenu finds it in the
        // history list instead.
        assertNull(row(bills, "ZD202610100004"));
    }

    @Test
    public void overdueAndDueSoonFiltersKeepTheirBills() {
        BillListActivity bills = ownBills();
        // menu_layout opens the status filter, and button1 keeps only overdue bills, so the
        // due-soon ZD202611200002 drops out while the overdue ZD202611050001 stays.
        bills.findViewById(R.id.menu_layout).performClick();
        menu(R.id.menu_button1);
        // Waiting for a row to vanish confirms that the filtered reload has replaced the earlier
        // full list.
        waitFor("overdue only", () -> row(bills, "ZD202611200002") == null);
        assertTrue(row(bills, "ZD202611050001") != null);
        assertNull(row(bills, "ZD202612060003"));

        bills.findViewById(R.id.menu_layout).performClick();
        // button2 keeps bills due soon, so the two earlier bills swap places, and ZD202612060003
        // stays hidden under either filter.
        menu(R.id.menu_button2);
        waitFor("due soon only", () -> row(bills, "ZD202611050001") == null);
        assertTrue(row(bills, "ZD202611200002") != null);
        assertNull(row(bills, "ZD202612060003"));
    }

    @Test
    public void subAgencyBillsOpenFromTheAgencyDashboard() {
        login("13800138000");
        // The dashboard takes its agency from the constant_data extra, so only an id and a name
        // are set; id 102 selects the sub-agency.
        AgencyBean agency = new AgencyBean();
        agency.setId("102");
        agency.setName("广州天河星辰电子商行");
        AgencyDetailActivity dashboard = launch(AgencyDetailActivity.class,
                new Intent().putExtra("constant_data", agency));
        dashboard.findViewById(R.id.bill_more_button).performClick();
        BillListActivity bills = next(dashboard, BillListActivity.class);
        waitFor("agency bills", () -> row(bills, "ZD202611150101") != null && row(bills, "ZD202610200102") != null);
        // Two bills and ￥800.00 are the sub-agency's figures, which shows that the statistics
        // follow agency 102 rather than the logged-in agency.
        waitFor("agency statistics", () -> texts(bills).contains("2笔"));
        assertTrue(texts(bills).contains("￥800.00"));
        // A bill of the logged-in agency must not appear in the sub-agency's list.
        assertNull(row(bills, "ZD202611050001"));

        // "已还清" asks for billStatus 3 and lists only the paid bill.
        bills.findViewById(R.id.menu_layout).performClick();
        menu(R.id.menu_button3);
        waitFor("paid only", () -> row(bills, "ZD202611150101") == null);
        assertTrue(row(bills, "ZD202610200102") != null);
    }

    @Test
    public void aBillNotOverdueOpensWithItsChangeRecords() {
        BillListActivity bills = ownBills();
        // detail_text opens the bill detail; pay_button on the same row would start a payment
        // instead.
        row(bills, "ZD202611200002").findViewById(R.id.detail_text).performClick();
        BillActivity detail = next(bills, BillActivity.class);
        waitFor("change records", () -> texts(detail).stream().anyMatch(t -> t.contains("SH202611250001")));
        assertTrue(texts(detail).contains("￥1800.00"));
        // A bill that is not overdue keeps interest_layout hidden, while the overdue bill in the
        // next test shows its interest.
        assertEquals(View.GONE, detail.findViewById(R.id.interest_layout).getVisibility());
    }

    @Test
    public void anOverdueBillShowsItsDailyInterest() {
        BillListActivity bills = ownBills();
        row(bills, "ZD202611050001").findViewById(R.id.detail_text).performClick();
        BillActivity detail = next(bills, BillActivity.class);
        // 3219.20 is 3200 principal plus 12 days at 1.60, the same 19.20 interest that appears in
        // the list statistics.
        waitFor("detail", () -> texts(detail).contains("￥3219.20"));
        detail.findViewById(R.id.view_interest_layout).performClick();
        BillInterestListActivity interest = next(detail, BillInterestListActivity.class);
        // The check needs three or more texts containing 1.6, the daily amount that 0.05% of 3200
        // gives, before it also looks for the rate itself.
        waitFor("interest", () -> texts(interest).stream().filter(t -> t.contains("1.6")).count() >= 3);
        assertTrue(texts(interest).stream().anyMatch(t -> t.endsWith("0.05%")));
    }

    @Test
    public void historicalBillsOpenFromTheMenu() {
        BillListActivity bills = ownBills();
        // right_layout opens a second menu; here button2 leads to the history list, and button1
        // leads to the repayment records in repaymentRecordsOpenTheirDetail.
        bills.findViewById(R.id.right_layout).performClick();
        menu(R.id.menu_button2);
        BillHistoricalListActivity history = next(bills, BillHistoricalListActivity.class);
        waitFor("history", () -> row(history, "ZD202610100004") != null);
        assertNull(row(history, "ZD202611050001"));
    }

    @Test
    public void bankTransferRepaymentWaitsForReview() throws Exception {
        BillListActivity bills = ownBills();
        // The amount changed on the server since the list loaded: the payment screen shows the server's total.
        stored("bills", "billId", "5002").addProperty("totalAmount", new java.math.BigDecimal("1750.00"));
        // pay_button opens a dialog for choosing the payment method; submitting it without
        // touching the choices leads to the bank-transfer path with its account number.
        row(bills, "ZD202611200002").findViewById(R.id.pay_button).performClick();
        // opened(null) accepts whichever dialog is current, since none was open before the tap.
        opened(null).findViewById(R.id.submit_button).performClick();
        BillPaymentActivity payment = next(bills, BillPaymentActivity.class);
        waitFor("server total and bank account", () -> texts(payment).contains("￥1750.00")
                && texts(payment).contains("755912345610801"));
        payment.findViewById(R.id.submit_button).performClick();
        OrderVoucherUploadActivity upload = next(payment, OrderVoucherUploadActivity.class);

        // Pick a voucher image the way the system picker hands it back.
        shadowOf(upload.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage permission already granted, the tap starts the picker for a result, and the
        // shadow records that start.
        upload.findViewById(R.id.append_layout).performClick();
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("voucher", ".png");
        // The four bytes begin a PNG header, so the temporary file looks like an image.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The picked file goes back to the upload screen as the system picker would return it,
        // with its URI as the result's data.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        upload.findViewById(R.id.submit_button).performClick();
        // The upload screen finishing is the signal that the repayment submit has completed, after
        // which the backend's state is checked.
        waitFor("repayment", () -> upload.isFinishing());

        JsonObject bill = stored("bills", "billId", "5002");
        // billStatus has moved off 1, the value aRepaymentNeedsAVoucherImage shows is left
        // unchanged when no submit happens.
        assertEquals(2, bill.get("billStatus").getAsInt());
        // Index 2 is the new record, because the seed holds two repayments, as
        // aRepaymentNeedsAVoucherImage asserts.
        JsonObject repayment = BackendServer.state().list("repayments").get(2).getAsJsonObject();
        assertEquals(1, repayment.get("status").getAsInt());
        assertEquals(1, repayment.getAsJsonArray("imgList").size());
        // The image name stored on the repayment must match a file the backend received, which
        // ties the uploaded voucher to the record.
        assertTrue(BackendServer.state().files.containsKey(repayment.getAsJsonArray("imgList").get(0).getAsString()));

        // Results go back in reverse order of starting: from upload to payment, then from payment
        // to the bill list, each through the intent that screen had started.
        Intent back = shadowOf(upload).getResultIntent();
        shadowOf(payment).receiveResult(shadowOf(payment).getNextStartedActivityForResult().intent, Activity.RESULT_OK, back);
        shadowOf(bills).receiveResult(shadowOf(bills).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(payment).getResultIntent());
        // Once the bill list has the payment's result, it opens the result screen, which shows the
        // new repayment's number.
        BillPaymentResultActivity result = next(bills, BillPaymentResultActivity.class);
        assertTrue(texts(result).contains("还款编号：" + repayment.get("repaymentNumber").getAsString()));
    }

    @Test
    public void weChatRepaymentIsOnlyPrepaid() {
        BillListActivity bills = ownBills();
        row(bills, "ZD202611050001").findViewById(R.id.pay_button).performClick();
        // choose is kept so that both the WeChat choice and the submit click reach the same
        // dialog.
        Dialog choose = opened(null);
        choose.findViewById(R.id.wechat_pay_layout).performClick();
        choose.findViewById(R.id.submit_button).performClick();
        BillPaymentActivity payment = next(bills, BillPaymentActivity.class);
        payment.findViewById(R.id.submit_button).performClick();
        // Only a prepay record is created, and the payment never completes here, so the bill keeps
        // billStatus 1 and the payment screen stays open.
        waitFor("prepay", () -> BackendServer.state().list("repaymentPrepays").size() == 1);
        // 3219.20 is the overdue bill's 3200 plus its 19.20 interest, the same figure its detail
        // screen shows.
        assertEquals("3219.20", BackendServer.state().list("repaymentPrepays").get(0).getAsJsonObject().get("totalAmount").getAsBigDecimal().toPlainString());
        assertEquals(1, stored("bills", "billId", "5001").get("billStatus").getAsInt());
        assertFalse(payment.isFinishing());
    }

    @Test
    public void repaymentRecordsOpenTheirDetail() {
        BillListActivity bills = ownBills();
        bills.findViewById(R.id.right_layout).performClick();
        menu(R.id.menu_button1);
        BillPaymentListActivity records = next(bills, BillPaymentListActivity.class);
        waitFor("records", () -> row(records, "2026-11-01 16:20:00") != null);
        // The rejected record shows its review status in its own row, which is found by the time
        // it displays.
        assertTrue(texts(row(records, "2026-12-10 11:45:00")).contains("审核未通过"));
        row(records, "2026-11-01 16:20:00").findViewById(R.id.detail_layout).performClick();
        BillPaymentDetailActivity detail = next(records, BillPaymentDetailActivity.class);
        waitFor("repaid bills", () -> texts(detail).stream().anyMatch(t -> t.contains("ZD202610100004")));
        assertTrue(texts(detail).contains("审核结果：还款成功"));
    }

    @Test
    public void moreThanFiveBillsAreNotRepaidAtOnce() {
        // Three copies of bill 5003 are added under the state lock, so together with the three
        // open seed bills six are listed.
        synchronized (BackendServer.state()) {
            for (int i = 1; i <= 3; i++) {
                JsonObject copy = BackendServer.state().find("bills", "billId", "5003").deepCopy();
                copy.addProperty("billId", 5010 + i);
                // The copies' numbers end in 11, 12 and 13, so ZD202612100013 is the last one
                // added, and the wait for it proves all six loaded.
                copy.addProperty("billNumber", "ZD20261210001" + i);
                BackendServer.state().list("bills").add(copy);
            }
        }
        BillListActivity bills = ownBills();
        waitFor("six bills", () -> row(bills, "ZD202612100013") != null);
        // The current dialog is remembered so the final check can show that no new dialog opened.
        Dialog before = dialog();
        bills.findViewById(R.id.batch_button).performClick();
        // select_layout inside the selection bar selects every listed bill, and the 全选（6） label
        // confirms the count.
        bills.findViewById(R.id.selection_layout).findViewById(R.id.select_layout).performClick();
        assertTrue(texts(bills).contains("全选（6）"));
        bills.findViewById(R.id.confirm_button).performClick();
        // Idling the main looper runs the queued tasks, so the toast is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一次最多选择5笔账单", ShadowToast.getTextOfLatestToast());
        // Six selected bills exceed the limit of five, so the flow stops at the toast and no
        // payment dialog opens.
        assertTrue(dialog() == before);
    }

    @Test
    public void aRepaymentNeedsAVoucherImage() {
        login("13800138000");
        // The upload screen is opened directly for bill 5002 with constant_type 1, skipping the
        // list and payment screens.
        Intent intent = new Intent().putExtra("constant_data", new long[]{5002}).putExtra("constant_type", 1);
        OrderVoucherUploadActivity upload = launch(OrderVoucherUploadActivity.class, intent);
        upload.findViewById(R.id.submit_button).performClick();
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        // With no image picked, the submit is refused before anything changes: there are still two
        // repayments, and the bill keeps billStatus 1.
        assertEquals(2, BackendServer.state().list("repayments").size());
        assertEquals(1, stored("bills", "billId", "5002").get("billStatus").getAsInt());
    }
}
