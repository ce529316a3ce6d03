/*
 * Tests after-sale applications for user 1001 against the BackendServer seed, from applying on an
 * order through the list, cancelling, shipping a return, the refund voucher and exchange order, to
 * binding a repair's serial number. Screens are opened either from their starting screen or
 * directly with an after-sale number, and the result of each child screen started for a result is
 * handed back with result. State is read and changed under the lock of BackendServer.state(),
 * since the server runs on other threads. One test calls the service through NetWorkManager
 * directly to check the refusals the server itself makes.
 */
package com.lorrirel.mall.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.SaleServiceRequestBody;
import com.lorrirel.mall.ui.MainActivity;
import com.lorrirel.mall.ui.bill.BillActivity;
import com.lorrirel.mall.ui.manage.BarCodeScanActivity;
import com.lorrirel.mall.ui.order.OrderActivity;
import com.lorrirel.mall.ui.sale.SaleServiceApplyActivity;
import com.lorrirel.mall.ui.sale.SaleServiceBindResultActivity;
import com.lorrirel.mall.ui.sale.SaleServiceDetailActivity;
import com.lorrirel.mall.ui.sale.SaleServiceExchangeGoodsActivity;
import com.lorrirel.mall.ui.sale.SaleServiceListActivity;
import com.lorrirel.mall.ui.sale.SaleServiceLogisticsActivity;
import com.lorrirel.mall.ui.sale.SaleServiceProductPickupActivity;
import com.lorrirel.mall.ui.sale.SaleServiceTypeActivity;
import com.lorrirel.mall.ui.sale.SaleServiceVoucherActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** After-sale applications of user 1001 against the backend replacement (seed "afterSales" 7001–7005). */
@Config(qualifiers = "w400dp-h2400dp")
public class SaleServiceTest extends AppTestBase {

    private static JsonObject stored(String afterNumber) {
        synchronized (BackendServer.state()) {
            // Returns the live stored object, not a copy, so later server changes show through it.
            return BackendServer.state().find("afterSales", "afterNumber", afterNumber);
        }
    }

    /** The detail screen as the list or the apply screen opens it. */
    private static SaleServiceDetailActivity detail(String afterNumber, String status) {
        login("13800138000");
        SaleServiceDetailActivity detail = launch(SaleServiceDetailActivity.class, new Intent().putExtra("constant_code", afterNumber));
        // Waits for both the number and the status, as the status text shows only once the record
        // has loaded.
        waitFor(afterNumber, () -> texts(detail).contains("售后单号：" + afterNumber) && texts(detail).contains(status));
        return detail;
    }

    /** The first view under root showing exactly this text, or null. */
    private static View find(View root, String text) {
        // isShown also requires every ancestor to be visible, so hidden matches are skipped even
        // though hidden groups are still searched.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view holding the text. */
    private static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The list row (a child of a RecyclerView) showing this text. */
    private static View row(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The window of the dialog fragment the activity shows (reasons, delivery companies). */
    private static View picker(FragmentActivity activity) {
        // A one-element array lets the lambda pass out the fragment it finds; when several dialog
        // fragments exist the last one in the list wins.
        DialogFragment[] shown = new DialogFragment[1];
        waitFor("picker", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) shown[0] = (DialogFragment) f;
            }
            // The fragment's dialog is created after the fragment is added, hence the second
            // condition.
            return shown[0] != null && shown[0].getDialog() != null;
        });
        return shown[0].getDialog().getWindow().getDecorView();
    }

    /** Delivers the result of the finished screen to the one that started it for a result. */
    private static void result(Activity from, Activity finished) {
        waitFor(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        // Takes the next for-result request from the starter's queue as the request being
        // answered, so each call uses up one entry of that queue.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static void ok() {
        dialog().findViewById(R.id.ok).performClick();
    }

    private static void toast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // With the checks of a missing product and a missing reason on the way
    @Test
    public void aReturnIsAppliedFromTheOrderWithReasonAndImage() throws Exception {
        login("13800138000");
        synchronized (BackendServer.state()) {
            // Order 3001 gets today's date at 10:00 as its finish time before the order screen
            // loads it.
            BackendServer.state().find("orders", "orderId", "3001").addProperty("finallyTime", LocalDate.now() + " 10:00:00");
        }
        OrderActivity order = launch(OrderActivity.class, new Intent()
                .putExtra("constant_type", 0).putExtra("constant_source", 3).putExtra("constant_id", 3001L));
        waitFor("order", () -> texts(order).contains("申请售后"));
        order.findViewById(R.id.payment_button).performClick();
        SaleServiceTypeActivity type = next(order, SaleServiceTypeActivity.class);
        type.findViewById(R.id.return_item_view).performClick();
        // The type screen returns its choice to the order screen, which then starts the product
        // pick screen.
        result(order, type);

        // R5 #1 is in repair and S8 under review: only R5 #2 can be returned.
        SaleServiceProductPickupActivity pick = next(order, SaleServiceProductPickupActivity.class);
        waitFor("order lines", () -> texts(pick).contains("序列号：SN30010102"));
        assertTrue(texts(pick).containsAll(List.of("已超过退货期限", "序列号：SN30010101", "序列号：SN30010201")));
        pick.findViewById(R.id.submit_button).performClick();
        // Submitting with nothing selected is refused with a toast before any request.
        assertEquals("请选择售后商品", ShadowToast.getTextOfLatestToast());
        row(pick, "序列号：SN30010102").findViewById(R.id.select_layout).performClick();
        // Selecting a row updates the selected count at once.
        assertTrue(texts(pick).contains("已选1件"));
        pick.findViewById(R.id.submit_button).performClick();
        result(order, pick);

        SaleServiceApplyActivity apply = next(order, SaleServiceApplyActivity.class);
        assertTrue(texts(apply).containsAll(List.of("申请退货", "￥1299.00")));
        apply.findViewById(R.id.submit_button).performClick();
        // A missing reason is refused on the client before the reason list has been opened.
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());
        View[] reasons = new View[1];
        waitFor("reasons", () -> {
            // The reason picker may not open on the first click, so the wait clicks again and runs
            // the main looper until a fragment has been added.
            apply.findViewById(R.id.reason_layout).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return !apply.getSupportFragmentManager().getFragments().isEmpty() && (reasons[0] = picker(apply)) != null;
        });
        click(reasons[0], "商品不需要了");
        reasons[0].findViewById(R.id.confirm_button).performClick();
        waitFor("reason", () -> texts(apply).contains("商品不需要了"));
        ((EditText) apply.findViewById(R.id.desc_edit_text)).setText("外包装完好");

        // Granting the storage permission lets the append button go straight to picking an image.
        shadowOf(apply.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        apply.findViewById(R.id.append_layout).performClick();
        // Takes the plain started intent off its queue, so only the for-result request below is
        // answered.
        shadowOf(apply).getNextStartedActivity();
        File image = File.createTempFile("return", ".png");
        // The first four bytes of the PNG signature make a minimal image file for the upload.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        apply.findViewById(R.id.submit_button).performClick();
        // Submitting asks for confirmation; ok sends the application.
        ok();

        SaleServiceDetailActivity detail = next(apply, SaleServiceDetailActivity.class);
        assertEquals("售后申请已提交", ShadowToast.getTextOfLatestToast());
        waitFor("detail", () -> texts(detail).contains("退货原因：商品不需要了"));
        assertTrue(texts(detail).containsAll(List.of("待审核", "退货说明：外包装完好", "￥1299.00")));
        JsonObject applied = stored(detail.getIntent().getStringExtra("constant_code"));
        // Status 1 is the "under review" state the detail shows.
        assertEquals(1, applied.get("status").getAsInt());
        assertEquals(1, applied.getAsJsonArray("afterItems").size());
        assertEquals(30010102, applied.getAsJsonArray("afterItems").get(0).getAsJsonObject().get("deliveryOrderItemSingleId").getAsLong());
        // The uploaded image is stored in the server's file map under the key saved as applyImgs.
        assertTrue(BackendServer.state().files.containsKey(applied.get("applyImgs").getAsString()));
    }

    // The apply rules as the server holds them
    @Test
    public void theServerRefusesApplicationsWithoutProductOrReasonOrOnUnitsNotOpen() throws Exception {
        login("13800138000");
        // The body is sent directly to the service, without the apply screen and its client-side
        // checks.
        SaleServiceRequestBody body = new SaleServiceRequestBody();
        body.setOrderNumber("DD202611050001");
        body.setType(3);
        body.setApplyReasonId(5);
        // Type 3 with reason 5 but no product is refused for the product first.
        assertEquals("请选择售后商品", refusal(body));
        SaleServiceRequestBody.SaleServiceApplyItemBean item = new SaleServiceRequestBody.SaleServiceApplyItemBean();
        item.setDeliveryOrderItemSingleId(30010101);
        body.setProductItems(List.of(item));
        body.setApplyReasonId(1);
        // With a product, reason 1 is refused for type 3 while reason 5 passes that check.
        assertEquals("请选择售后原因", refusal(body));
        body.setApplyReasonId(5);
        // Unit 30010101 is refused because it is already in an after-sale.
        assertEquals("企业级千兆路由器 R5已在售后中", refusal(body));
        item.setDeliveryOrderItemSingleId(30010102);
        body.setType(1);
        body.setApplyReasonId(1);
        // Unit 30010102 under type 1 and reason 1 is refused as not allowed for that type.
        assertEquals("企业级千兆路由器 R5不可申请该售后", refusal(body));
        // No refused request added a record: the seed's 5 remain.
        assertEquals(5, BackendServer.state().list("afterSales").size());
    }

    private static String refusal(SaleServiceRequestBody body) throws Exception {
        // execute runs the call on this thread; the refusal's message is the error body's text.
        Response<String> response = NetWorkManager.getSaleService().applyService(body).execute();
        assertFalse(response.isSuccessful());
        return response.errorBody().string();
    }

    // From the Mine tab, and cancelling from the detail
    @Test
    public void theMineTabListsTheApplicationsAndOneUnderReviewIsCancelled() {
        login("13800138000");
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mine);
        Fragment[] mine = new Fragment[1];
        waitFor("mine tab", () -> (mine[0] = main.getSupportFragmentManager().findFragmentByTag("fragment" + MainActivity.TAB_INDEX_MINE)) != null
                && mine[0].getView() != null);
        ViewGroup modules = mine[0].getView().findViewById(R.id.feature_list);
        waitFor("modules", () -> {
            // Each try measures and lays out the list at 1080 × 2400, since its rows are only
            // created by a layout pass.
            modules.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            modules.layout(0, 0, 1080, 2400);
            return find(modules, "售后服务") != null;
        });
        click(modules, "售后服务");
        SaleServiceListActivity list = next(main, SaleServiceListActivity.class);
        waitFor("applications", () -> texts(list).contains("售后单号：SH202610150001"));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("退货：待审核", "换货：待寄回", "维修：待绑定序列号", "换货：已换货", "退货：已退款")));
        // The newer application (1100005) is listed above the older one (1015001).
        assertTrue(texts.indexOf("售后单号：SH202611100005") < texts.indexOf("售后单号：SH202610150001"));

        row(list, "售后单号：SH202611100005").findViewById(R.id.detail_layout).performClick();
        SaleServiceDetailActivity detail = next(list, SaleServiceDetailActivity.class);
        waitFor("detail", () -> texts(detail).contains("取消申请"));
        detail.findViewById(R.id.submit_button).performClick();
        ok();
        waitFor("cancelled", () -> texts(detail).contains("已取消"));
        // Status 9 is what a cancelled application is stored with.
        assertEquals(9, stored("SH202611100005").get("status").getAsInt());
    }

    // The cancel rule
    @Test
    public void anApplicationAlreadyBeingProcessedCanNoLongerBeCancelled() {
        SaleServiceDetailActivity detail = detail("SH202611100005", "待审核");
        synchronized (BackendServer.state()) {
            // The status is raised to 4 on the server after the screen has loaded, so the screen
            // still offers cancelling but the server refuses it.
            stored("SH202611100005").addProperty("status", 4);
        }
        detail.findViewById(R.id.submit_button).performClick();
        ok();
        toast("售后单已在处理，无法取消");
        assertEquals(4, stored("SH202611100005").get("status").getAsInt());
    }

    // With the checks of a missing company and a missing number
    @Test
    public void theReturnIsShippedWithCompanyAndTrackingNumber() {
        SaleServiceDetailActivity detail = detail("SH202611150004", "待寄回");
        // The return address is shown on the detail.
        assertTrue(texts(detail).contains("力锐售后中心"));
        detail.findViewById(R.id.submit_button).performClick();
        SaleServiceLogisticsActivity logistics = next(detail, SaleServiceLogisticsActivity.class);
        logistics.findViewById(R.id.submit_button).performClick();
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());

        // As with the reasons, the company picker is clicked repeatedly until a fragment has been
        // added.
        waitFor("companies", () -> {
            logistics.findViewById(R.id.company_layout).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return !logistics.getSupportFragmentManager().getFragments().isEmpty();
        });
        View companies = picker(logistics);
        click(companies, "顺丰速运");
        companies.findViewById(R.id.confirm_button).performClick();
        waitFor("company", () -> texts(logistics).contains("顺丰速运"));
        logistics.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入运单号", ShadowToast.getTextOfLatestToast());
        // Both refusals left the status at 2, still waiting for the return.
        assertEquals(2, stored("SH202611150004").get("status").getAsInt());

        ((EditText) logistics.findViewById(R.id.code_text)).setText(" SF3333333333 ");
        logistics.findViewById(R.id.submit_button).performClick();
        ok();
        result(detail, logistics);
        waitFor("shipped", () -> texts(detail).contains("已寄回"));
        assertTrue(texts(detail).contains("寄回信息"));
        JsonObject shipped = stored("SH202611150004").getAsJsonObject("afterDeliveryBuyer");
        assertEquals("顺丰速运", shipped.get("companyName").getAsString());
        assertEquals("SF3333333333", shipped.get("logisticsCode").getAsString());
    }

    // R5
    @Test
    public void theRefundVoucherShowsHowMuchWasRefundedAndOpensTheBill() {
        SaleServiceDetailActivity detail = detail("SH202610150001", "已退款");
        click(detail.getWindow().getDecorView(), "退款凭证");
        SaleServiceVoucherActivity voucher = next(detail, SaleServiceVoucherActivity.class);
        assertTrue(texts(voucher).toString(), texts(voucher).containsAll(
                List.of("退款时间：2026-10-20 16:00:00", "冲减挂账", "ZD202610100004", "￥1299.00")));
        voucher.findViewById(R.id.view_button).performClick();
        // The bill screen opens with the bill's id 5004 in "constant_id".
        assertEquals(5004L, next(voucher, BillActivity.class).getIntent().getLongExtra("constant_id", 0));
    }

    @Test
    public void theExchangeOrderOpensFromTheDetail() {
        SaleServiceDetailActivity detail = detail("SH202610150002", "已换货");
        click(detail.getWindow().getDecorView(), "平台寄出信息");
        SaleServiceExchangeGoodsActivity exchange = next(detail, SaleServiceExchangeGoodsActivity.class);
        assertTrue(texts(exchange).toString(), texts(exchange).containsAll(
                List.of("订单编号：DD202610200000", "已完成", "企业级千兆路由器 R5", "x1")));
        exchange.findViewById(R.id.view_order_button).performClick();
        OrderActivity order = next(exchange, OrderActivity.class);
        waitFor("exchange order", () -> texts(order).contains("订单编号：DD202610200000"));
    }

    /** Scans the code for the repair's product on the detail screen and opens the result. */
    private static SaleServiceBindResultActivity scan(SaleServiceDetailActivity detail, String code) {
        // The camera permission lets the bind button open the scanner without asking.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        detail.findViewById(R.id.bind_button).performClick();
        Intent scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Takes the scanner's plain start off its queue as well, so it is not mistaken for another
        // screen later.
        shadowOf(detail).getNextStartedActivity();
        assertEquals(BarCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanned code comes back in "constant_data" as the scanner's result.
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("constant_data", code));
        return next(detail, SaleServiceBindResultActivity.class);
    }

    @Test
    public void aRepairSerialNumberIsBoundAndUnbound() {
        SaleServiceDetailActivity detail = detail("SH202611120003", "待绑定序列号");
        assertTrue(texts(detail).contains("序列号：未绑定"));
        SaleServiceBindResultActivity bound = scan(detail, "SNX2026001");
        assertTrue(texts(bound).containsAll(List.of("绑定成功", "SNX2026001")));
        // The item is the live stored object, so the unbind below shows in it without a new read.
        JsonObject item = stored("SH202611120003").getAsJsonArray("afterItems").get(0).getAsJsonObject();
        assertEquals("SNX2026001", item.get("uniqueCode").getAsString());
        assertTrue(texts(detail).contains("序列号：SNX2026001"));

        detail.findViewById(R.id.delete_button).performClick();
        ok();
        toast("解绑成功");
        // Unbinding stores JSON null as the code, not an empty string.
        assertTrue(item.get("uniqueCode").isJsonNull());
        assertTrue(texts(detail).contains("序列号：未绑定"));
    }

    // The bind rule: any status but 1 is a failed bind
    @Test
    public void aScannedCodeThatIsNoSerialNumberShowsTheFailure() {
        SaleServiceDetailActivity detail = detail("SH202611120003", "待绑定序列号");
        // A code that is not a serial number fails the bind: the result screen says so and the
        // bind button stays visible for another try.
        SaleServiceBindResultActivity failed = scan(detail, "https://example.com/x");
        assertTrue(texts(failed).containsAll(List.of("绑定失败", "不是有效的序列号")));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.bind_button).getVisibility());
        assertTrue(stored("SH202611120003").getAsJsonArray("afterItems").get(0).getAsJsonObject().get("uniqueCode").isJsonNull());
    }
}
