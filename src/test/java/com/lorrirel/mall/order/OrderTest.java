/*
 * Exercises the order screens under Robolectric against BackendServer, checking both what each
 * screen shows and what the server then stores for the order or agency. Tests enter through
 * detail, which opens one existing order and waits until the order and the user's authority have
 * loaded, or through confirm, which fetches a real order/confirm preview and opens the confirm
 * screen with it. From there they click through payment choices, result screens, voucher upload,
 * logistics and address or station pickers, and hand each for-result screen's answer back with
 * result. Stored statuses seen in the asserts are 1 awaiting payment, 2 awaiting shipment, 5
 * completed, 6 cancelled, 8 voucher awaiting check and 9 closed. Tests mutate the server's records
 * under its lock to set up states such as low credit or a closed order.
 */
package com.lorrirel.mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.MallApplication;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.AgencyBean;
import com.lorrirel.mall.bean.OrderBean;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.OrderRequestBody;
import com.lorrirel.mall.ui.MainActivity;
import com.lorrirel.mall.ui.manage.AddressListActivity;
import com.lorrirel.mall.ui.manage.AgencyDetailActivity;
import com.lorrirel.mall.ui.order.AgencyOrderListActivity;
import com.lorrirel.mall.ui.order.LogisticsActivity;
import com.lorrirel.mall.ui.order.OrderActivity;
import com.lorrirel.mall.ui.order.OrderConfirmResultActivity;
import com.lorrirel.mall.ui.order.OrderListActivity;
import com.lorrirel.mall.ui.order.OrderPaymentActivity;
import com.lorrirel.mall.ui.order.OrderPaymentResultActivity;
import com.lorrirel.mall.ui.order.OrderVoucherActivity;
import com.lorrirel.mall.ui.order.OrderVoucherListActivity;
import com.lorrirel.mall.ui.order.OrderVoucherUploadActivity;
import com.lorrirel.mall.ui.order.SelfDeliveryListActivity;
import com.lorrirel.mall.ui.model.UserViewModel;
import com.lorrirel.app.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Orders, payment, vouchers and logistics against the backend replacement (user 1001 of agency 101). */
@Config(qualifiers = "w400dp-h2400dp")
public class OrderTest extends AppTestBase {

    /**
     * The server answers requests on its own thread, so reads of its state are made under the same
     * lock; the object returned is the live record, which later tests change in place.
     */
    private static JsonObject stored(long orderId) {
        synchronized (BackendServer.state()) {
            return BackendServer.state().find("orders", "orderId", String.valueOf(orderId));
        }
    }

    /** The detail screen as a list row or a payment result opens it. */
    private static OrderActivity detail(long orderId, String code) {
        // Logging in as the agency owner gives the authority that the detail screen's action
        // buttons depend on.
        login("13800138000");
        // Type 0 with source 3 opens an existing order, the way a list row or a payment result
        // starts this screen.
        OrderActivity order = launch(OrderActivity.class, new Intent()
                .putExtra("constant_type", 0).putExtra("constant_source", 3).putExtra("constant_id", orderId));
        // The view model comes from the application-scoped store, so this is the same
        // UserViewModel instance the screen reads.
        UserViewModel user = new ViewModelProvider((MallApplication) order.getApplication(),
                new ViewModelProvider.AndroidViewModelFactory(order.getApplication())).get(UserViewModel.class);
        // Waiting for the user's authority as well as the order code means the buttons a test
        // clicks next are already in their final state.
        waitFor("order " + code, () -> texts(order).contains("订单编号：" + code) && user.getUserAuthority() != null);
        return order;
    }

    /** The confirm screen as "order now" opens it, with the answer of order/confirm for one R5 4口. */
    private static OrderActivity confirm() {
        login("13800138000");
        OrderRequestBody body = new OrderRequestBody();
        OrderRequestBody.OrderProductRequestParam param = new OrderRequestBody.OrderProductRequestParam();
        param.setSkuId(30011);
        param.setProdCount(1);
        body.setProductRequestParam(param);
        // The preview is fetched synchronously through the app's own service, so the confirm
        // screen gets the same OrderBean the server would return for one unit of SKU 30011.
        OrderBean preview = NetWorkManager.getOrderService().submitOrder(body).blockingGet().body();
        // Type 1 with flag 1 and the preview as data opens the confirm screen instead of an
        // order's detail.
        OrderActivity order = launch(OrderActivity.class, new Intent().putExtra("constant_type", 1)
                .putExtra("constant_flag", 1).putExtra("constant_product", 2001L).putExtra("constant_source", 1)
                .putExtra("constant_data", preview));
        // The default address and its freight of 20.00 both come from later loads, so tests start
        // only once both are shown.
        waitFor("default address and freight", () -> texts(order).contains("广东省深圳市南山区科技园南区1栋501") && texts(order).contains("￥20.00"));
        return order;
    }

    private static View row(Activity activity, String text) {
        // Searches the whole window, so rows in lists and in the screen's own layout are found
        // alike.
        return innermostRow(activity.getWindow().getDecorView(), text);
    }

    /** Delivers the result of the screen from started for result to from, as the system does. */
    private static void result(Activity from, Activity finished) {
        waitFor(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        // Takes the next for-result start of from, so the finished screen must be the one from
        // started last and not yet answered.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The payment choice the pay button opens. */
    private static Dialog payments(OrderActivity order) {
        order.findViewById(R.id.payment_button).performClick();
        // The dialog's own views are checked too, because an earlier dialog may still be the one
        // returned.
        waitFor("payment choice", () -> dialog() != null && dialog().findViewById(R.id.wechat_pay_layout) != null);
        return dialog();
    }

    private static void ok() {
        dialog().findViewById(R.id.ok).performClick();
    }

    @Test
    public void anExpressOrderGoesToThePickedAddressWithFreight() {
        OrderActivity order = confirm();
        order.findViewById(R.id.express_address_layout).performClick();
        AddressListActivity addresses = next(order, AddressListActivity.class);
        waitFor("address book", () -> row(addresses, "天河路385号") != null);
        row(addresses, "天河路385号").findViewById(R.id.item_layout).performClick();
        result(order, addresses);
        waitFor("picked address", () -> texts(order).contains("广东省广州市天河区天河路385号"));

        order.findViewById(R.id.place_button).performClick();
        // The pending confirmed order is removed when placed, so an empty confirmedOrders list
        // marks the place request as done.
        waitFor("placed", () -> BackendServer.state().list("confirmedOrders").isEmpty());
        waitFor("payment choice", () -> dialog() != null && dialog().findViewById(R.id.credit_layout) != null);
        // A placed order is appended, so the last element of orders is the one just created.
        JsonObject placed = BackendServer.state().list("orders").get(BackendServer.state().list("orders").size() - 1).getAsJsonObject();
        assertEquals(1, placed.get("status").getAsInt());
        // 6002 is the address picked from the book, not the default one the screen started with.
        assertEquals(6002, placed.getAsJsonObject("receiverInfo").get("addrId").getAsInt());
        assertEquals("20.00", placed.get("freightAmount").getAsBigDecimal().toPlainString());
        // With freight 20.00 the total is 1319.00, while the self-pick test's free delivery gives
        // 1299.00 for the same item, so the item itself costs 1299.00.
        assertEquals("1319.00", placed.get("actualTotal").getAsBigDecimal().toPlainString());
    }

    @Test
    public void myOrdersOpenFromHomeAndShowTheirDetail() {
        login("13800138000");
        MainActivity main = launch(MainActivity.class);
        // fragment0 is the home tab, where the order section only shows once the authority has
        // loaded.
        View home = main.getSupportFragmentManager().findFragmentByTag("fragment0").getView();
        waitFor("authority", () -> home.findViewById(R.id.order_layout).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.order_total_layout).performClick();
        OrderListActivity list = next(main, OrderListActivity.class);
        waitFor("orders", () -> row(list, "待确认") != null && row(list, "待付款") != null);
        // Newest first: the sub-agency's orders 3101/3102 would come first.
        assertTrue(texts(row(list, "已关闭")).contains("实付款：￥719.00"));
        assertNull(row(list, "实付款：￥800.00"));

        row(list, "待付款").performClick();
        OrderActivity order = next(list, OrderActivity.class);
        waitFor("detail", () -> texts(order).contains("订单状态：待付款"));
        waitFor("address", () -> texts(order).contains("广东省深圳市南山区科技园南区1栋501"));
        assertTrue(texts(order).contains(order.getString(R.string.payment)));
        // The pattern accepts minutes 00 to 29, so the countdown must be under 30 minutes and
        // counting.
        waitFor("countdown", () -> texts(order).stream().anyMatch(t -> t.matches("剩余支付时间：00 : [0-2]\\d : \\d\\d")));
    }

    @Test
    public void anUnpaidOrderIsCancelledThenDeleted() {
        OrderActivity order = detail(3005, "DD202612150005");
        // For an unpaid order the second detail button cancels after a confirmation.
        order.findViewById(R.id.detail_button2).performClick();
        ok();
        waitFor("cancelled", () -> texts(order).contains("订单状态：已取消"));
        // Cancelling sets status 6 but keeps the record, which the next step then deletes.
        assertEquals(6, stored(3005).get("status").getAsInt());

        // On a cancelled order the third button deletes; deletion sets a flag rather than removing
        // the record, and closes the screen.
        order.findViewById(R.id.detail_button3).performClick();
        ok();
        waitFor("closed", order::isFinishing);
        assertTrue(stored(3005).get("deleted").getAsBoolean());
    }

    @Test
    public void anOrderAwaitingConfirmationIsConfirmedThenPayable() {
        OrderActivity order = detail(3006, "DD202612160006");
        // Awaiting confirmation, the place button confirms the order and opens the confirm result
        // screen.
        order.findViewById(R.id.place_button).performClick();
        ok();
        OrderConfirmResultActivity confirmed = next(order, OrderConfirmResultActivity.class);
        assertTrue(texts(confirmed).contains("订单状态：待付款"));
        assertEquals(1, stored(3006).get("status").getAsInt());
        confirmed.findViewById(R.id.go_order_button).performClick();
        // The result screen was started for a result, so handing back its answer makes the detail
        // reload and offer payment.
        result(order, confirmed);
        waitFor("payable", () -> texts(order).contains(order.getString(R.string.payment)));
    }

    @Test
    public void aShippedOrderIsReceived() {
        OrderActivity order = detail(3002, "DD202611200002");
        // For a shipped order the payment button confirms receipt.
        order.findViewById(R.id.payment_button).performClick();
        ok();
        waitFor("received", () -> stored(3002).get("status").getAsInt() == 5);
        waitFor("shown", () -> texts(order).contains("订单状态：已完成"));
        // finallyTime is only set when the order is completed.
        assertTrue(stored(3002).has("finallyTime"));
    }

    // Credit, result screen
    @Test
    public void creditPaysWhenTheAvailableCreditCoversTheOrder() {
        OrderActivity order = detail(3005, "DD202612150005");
        Dialog choose = payments(order);
        // Only 99500 used leaves 500 available, so if available is the limit minus used, the limit
        // is 100000 and 87500 here means 12500 used.
        waitFor("available credit", () -> texts(choose.getWindow().getDecorView()).contains("可用额度：￥87500.00"));
        choose.findViewById(R.id.credit_layout).performClick();
        choose.findViewById(R.id.submit_button).performClick();
        OrderPaymentActivity payment = next(order, OrderPaymentActivity.class);
        waitFor("order to pay", () -> texts(payment).contains("订单编号：DD202612150005"));
        payment.findViewById(R.id.pay_button).performClick();
        // The payment screen finishes after paying, and its result makes the detail open the
        // payment result screen.
        result(order, payment);

        OrderPaymentResultActivity done = next(order, OrderPaymentResultActivity.class);
        assertTrue(texts(done).contains("订单状态：待发货"));
        assertEquals(2, stored(3005).get("status").getAsInt());
        assertEquals(1, stored(3005).get("clearingType").getAsInt());
        // 12500 already used plus this order's 719 gives the 13219 now stored as used credit.
        assertEquals(13219.0, BackendServer.state().agency("101").get("usedCredit").getAsDouble(), 0.001);
    }

    // Bank transfer
    @Test
    public void aBankTransferVoucherAwaitsTheCheck() throws Exception {
        OrderActivity order = detail(3005, "DD202612150005");
        // Submitting without picking a method takes the default, bank transfer, whose screen shows
        // the remittance account.
        payments(order).findViewById(R.id.submit_button).performClick();
        OrderPaymentActivity payment = next(order, OrderPaymentActivity.class);
        waitFor("remittance account", () -> texts(payment).contains("755912345610801"));
        payment.findViewById(R.id.submit_button).performClick();
        OrderVoucherUploadActivity upload = next(payment, OrderVoucherUploadActivity.class);

        shadowOf(upload.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload.findViewById(R.id.append_layout).performClick();
        File image = File.createTempFile("voucher", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Simulates the image picker answering with the temp file.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        upload.findViewById(R.id.submit_button).performClick();
        // The upload answers the payment screen first, and only then can the payment screen answer
        // the detail; the reverse order would hand over results that are not yet final.
        result(payment, upload);
        result(order, payment);

        OrderPaymentResultActivity done = next(order, OrderPaymentResultActivity.class);
        assertTrue(texts(done).contains(done.getString(R.string.voucher_wait_to_check)));
        // A submitted voucher moves the order to status 8 until it is checked.
        assertEquals(8, stored(3005).get("status").getAsInt());
        JsonObject voucher = BackendServer.state().find("vouchers", "orderId", "3005");
        assertEquals(0, voucher.get("auditResult").getAsInt());
        // The voucher's first image key must exist in the backend's files, so the picked image was
        // uploaded, not only referenced.
        assertTrue(BackendServer.state().files.containsKey(voucher.getAsJsonArray("imgs").get(0).getAsString()));
    }

    // WeChat Pay: up to the SDK; a paid PayResp makes the app ask the server, which has no payment
    @Test
    public void weChatPayGoesUpToTheSdkAndAPaidAnswerIsChecked() {
        OrderActivity order = detail(3005, "DD202612150005");
        Dialog choose = payments(order);
        choose.findViewById(R.id.wechat_pay_layout).performClick();
        choose.findViewById(R.id.submit_button).performClick();
        // The prepayId is stored on the order when the app asks the server for a prepay, before
        // the SDK is called.
        waitFor("prepay order", () -> stored(3005).has("prepayId"));
        // The SDK got the pay request and stops where WeChat itself would take over (not installed here).
        waitFor("the SDK's send", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed for wechat app")));

        // Plays the SDK's answer as if payment had succeeded.
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        paid.extData = "DETAIL_3005";
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class);
        entry.onResp(paid);
        // The entry screen hands the answer on and finishes at once.
        assertTrue(entry.isFinishing());
        Dialog checking = dialog();
        // The dialog shown is the status check the paid answer starts.
        assertTrue(checking.isShowing());
        // The check can poll the server for a while, so the wait is extended to 20 seconds.
        waitFor("status checked", 20000, () -> !checking.isShowing());
        assertNull(shadowOf(order).getNextStartedActivity());
        // The server never recorded a payment, so the order stays awaiting payment and no result
        // screen is opened.
        assertEquals(1, stored(3005).get("status").getAsInt());
    }

    @Test
    public void paymentVouchersShowTheirImages() {
        OrderActivity order = detail(3007, "DD202612120007");
        // For this order the third detail button opens its voucher list.
        order.findViewById(R.id.detail_button3).performClick();
        OrderVoucherListActivity vouchers = next(order, OrderVoucherListActivity.class);
        waitFor("vouchers", () -> row(vouchers, "张伟") != null);
        row(vouchers, "张伟").findViewById(R.id.item_layout).performClick();
        OrderVoucherActivity voucher = next(vouchers, OrderVoucherActivity.class);
        waitFor("voucher", () -> texts(voucher).stream().anyMatch(t -> t.contains("DD202612120007")));
        RecyclerView images = voucher.findViewById(R.id.list_view);
        // The voucher's single image is the adapter's only item.
        assertEquals(1, images.getAdapter().getItemCount());
    }

    @Test
    public void logisticsShowOneTabPerParcelWithItsTraces() {
        OrderActivity order = detail(3002, "DD202611200002");
        // The latest trace is shown on the detail itself, before the logistics screen is opened.
        assertTrue(texts(order).contains("派件中"));
        assertTrue(texts(order).contains("2026-11-22 08:30:00 【深圳南山】派件中"));
        order.findViewById(R.id.logistics_layout).performClick();
        LogisticsActivity logistics = next(order, LogisticsActivity.class);
        waitFor("traces", () -> texts(logistics).contains("【深圳转运中心】已发出"));
        // Tab titles name each parcel, so a second-parcel title shows the order has more than one.
        assertTrue(texts(logistics).contains("包裹2"));
    }

    @Test
    public void agencyOrdersOpenFromTheAgencyDashboard() {
        login("13800138000");
        AgencyBean agency = new AgencyBean();
        agency.setId("102");
        agency.setName("广州天河星辰电子商行");
        // The dashboard is opened for agency 102, a sub-agency, rather than the logged-in agency
        // 101.
        AgencyDetailActivity dashboard = launch(AgencyDetailActivity.class, new Intent().putExtra("constant_data", agency));
        dashboard.findViewById(R.id.order_more_button).performClick();
        AgencyOrderListActivity orders = next(dashboard, AgencyOrderListActivity.class);
        waitFor("agency orders", () -> row(orders, "DD202611150101") != null && row(orders, "DD202610200102") != null);
        // Only the sub-agency's orders are listed; the logged-in agency's own order 3005 is not.
        assertNull(row(orders, "DD202612150005"));

        // The menu's last entry, "已关闭", lists only closed orders.
        synchronized (BackendServer.state()) {
            // Status 9 is closed, so this edit decides which of the two orders the closed filter
            // keeps.
            stored(3102).addProperty("status", 9);
        }
        orders.findViewById(R.id.menu_layout).performClick();
        // menu_button5 is the closed entry in the filter menu.
        dialog().findViewById(R.id.menu_button5).performClick();
        waitFor("closed orders", () -> row(orders, "DD202611150101") == null);
        assertTrue(row(orders, "DD202610200102") != null);
    }

    // Rules

    @Test
    public void creditTooLowIsNeitherPickedNorPaid() {
        synchronized (BackendServer.state()) {
            // With 99500 used only 500 remains, less than the order's 719.
            BackendServer.state().agency("101").addProperty("usedCredit", 99500);
        }
        OrderActivity order = detail(3005, "DD202612150005");
        Dialog choose = payments(order);
        waitFor("available credit", () -> texts(choose.getWindow().getDecorView()).contains("可用额度：￥500.00"));
        choose.findViewById(R.id.credit_layout).performClick();
        choose.findViewById(R.id.submit_button).performClick();
        OrderPaymentActivity transfer = next(order, OrderPaymentActivity.class);
        // Credit does not cover the order, so the screen opened is type 2, bank transfer, not type
        // 1, credit.
        assertEquals(2, transfer.getIntent().getIntExtra("constant_type", 0));

        // Credit picked while it still covered the order, then lowered: the server refuses.
        OrderPaymentActivity credit = launch(OrderPaymentActivity.class, new Intent()
                .putExtra("constant_id", 3005L).putExtra("constant_type", 1));
        waitFor("order to pay", () -> texts(credit).contains("订单编号：DD202612150005"));
        credit.findViewById(R.id.pay_button).performClick();
        waitFor("refusal", () -> "可用额度不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused payment leaves the screen open so the user can choose again.
        assertFalse(credit.isFinishing());
        assertEquals(1, stored(3005).get("status").getAsInt());
        // A refused payment leaves the used credit as it was.
        assertEquals(99500, BackendServer.state().agency("101").get("usedCredit").getAsInt());
    }

    @Test
    public void aVoucherIsNotUploadedWithoutAnImage() {
        login("13800138000");
        OrderVoucherUploadActivity upload = launch(OrderVoucherUploadActivity.class, new Intent().putExtra("constant_id", 3005L));
        // With no image picked, submit is refused on the spot, before any request.
        upload.findViewById(R.id.submit_button).performClick();
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
        assertNull(BackendServer.state().find("vouchers", "orderId", "3005"));
        // No voucher was created and the order stays awaiting payment.
        assertEquals(1, stored(3005).get("status").getAsInt());
    }

    @Test
    public void selfPickNeedsAValidContactPhone() throws InterruptedException {
        OrderActivity order = confirm();
        order.findViewById(R.id.self_pick_layout).performClick();
        // Switching to self-pick shows the default station and drops the freight to 0.00.
        waitFor("free self-pick", () -> texts(order).contains("南山自提点") && texts(order).contains("￥0.00"));
        order.findViewById(R.id.pick_address_layout).performClick();
        SelfDeliveryListActivity stations = next(order, SelfDeliveryListActivity.class);
        waitFor("stations", () -> row(stations, "天河自提点") != null);
        row(stations, "天河自提点").findViewById(R.id.item_layout).performClick();
        result(order, stations);
        waitFor("picked station", () -> texts(order).contains("天河自提点"));

        ((EditText) order.findViewById(R.id.pick_contact_edit)).setText("张伟");
        ((EditText) order.findViewById(R.id.pick_phone_edit)).setText("1380013");
        order.findViewById(R.id.place_button).performClick();
        assertEquals(order.getString(R.string.mobile_number_illegal), ShadowToast.getTextOfLatestToast());
        // The pending confirmed order is still there, so nothing was placed.
        assertEquals(1, BackendServer.state().list("confirmedOrders").size());

        ((EditText) order.findViewById(R.id.pick_phone_edit)).setText("13800138000");
        Thread.sleep(2100); // the place button takes one click in 2 s
        order.findViewById(R.id.place_button).performClick();
        waitFor("placed", () -> BackendServer.state().list("confirmedOrders").isEmpty());
        JsonObject placed = BackendServer.state().list("orders").get(BackendServer.state().list("orders").size() - 1).getAsJsonObject();
        assertEquals(2, placed.get("deliveryType").getAsInt());
        // Station 2 is the one picked from the list, not the default shown first.
        assertEquals(2, placed.getAsJsonObject("selfDeliveryStation").get("id").getAsInt());
        assertEquals("13800138000", placed.get("receiverMobile").getAsString());
        // With self-pick the total is the item price alone, since no freight is added.
        assertEquals("1299.00", placed.get("actualTotal").getAsBigDecimal().toPlainString());
    }

    @Test
    public void aCancelledOrderCanOnlyBeDeleted() {
        synchronized (BackendServer.state()) {
            stored(3005).addProperty("status", 6);
        }
        OrderActivity order = detail(3005, "DD202612150005");
        // A cancelled order's only action is delete, on the third button.
        assertEquals(order.getString(R.string.order_delete), ((android.widget.TextView) order.findViewById(R.id.detail_button3)).getText().toString());
        assertFalse(order.findViewById(R.id.payment_button).isShown());
        assertFalse(order.findViewById(R.id.detail_button2).isShown());

        OrderRequestBody body = new OrderRequestBody();
        body.setOrderId(3005L);
        // The server rejects credit payment of a cancelled order, and its stored status stays 6.
        assertFalse(NetWorkManager.getOrderService().payOrderCreditDeduction(body).blockingGet().isSuccessful());
        // map turns any answer into true, so the asserted false can only come from the error
        // branch: the cancel call itself fails.
        assertFalse(NetWorkManager.getOrderService().cancelOrder(body).map(r -> true).onErrorReturnItem(false).blockingGet());
        assertEquals(6, stored(3005).get("status").getAsInt());
    }
}
