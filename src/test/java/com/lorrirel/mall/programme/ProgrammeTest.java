/*
 * Tests the programme (quote for a customer) screens: the programme tab's list and search, copying
 * and deleting, viewing with a shared PDF, creating and editing items, ordering from a programme
 * and the checks on saving. Screens are reached by clicking rows and buttons, and each child
 * screen started for a result is finished by the test. back then hands its result to the parent by
 * hand. Results are checked both on screen and in BackendServer's "schemes" and "confirmedOrders"
 * lists, where the seed holds two programmes.
 */
package com.lorrirel.mall.programme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.ui.MainActivity;
import com.lorrirel.mall.ui.PdfViewActivity;
import com.lorrirel.mall.ui.manage.CustomerListActivity;
import com.lorrirel.mall.ui.order.OrderActivity;
import com.lorrirel.mall.ui.product.ProductSearchActivity;
import com.lorrirel.mall.ui.programme.ProgrammeActivity;
import com.lorrirel.mall.ui.programme.ProgrammeProductActivity;
import com.lorrirel.mall.ui.programme.ProgrammeSearchActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Programmes (quotes for a customer) from the programme tab, and the rules they rest on. A tall screen shows every row. */
@Config(qualifiers = "w400dp-h2400dp")
public class ProgrammeTest extends AppTestBase {

    private static View programmeTab(MainActivity main) {
        main.findViewById(R.id.navigation_programme).performClick();
        // The programme tab is the fragment tagged "fragment3"; its view exists only once the
        // fragment is attached, so both waits are needed.
        waitFor("tab", () -> main.getSupportFragmentManager().findFragmentByTag("fragment3") != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("fragment3").getView();
        // A seeded programme's name marks the list as loaded.
        waitFor("programmes", () -> texts(tab).contains("科技园网络改造"));
        return tab;
    }

    /** The row of a list (its direct child) that shows the text. */
    private static View row(View list, String text) {
        // Only the list's direct children are rows; the whole subtree of each row is searched for
        // the text.
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(text)) return group.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void confirm() {
        // No wait: the dialog must already be showing when this is called.
        dialog().findViewById(R.id.ok).performClick();
    }

    /** Hands a finished child's result back to the screen that started it for one. */
    private static void back(Activity parent, Activity child) {
        // The child must have finished, or its result code and intent are not yet set.
        waitFor("result", child::isFinishing);
        // The child's own starting intent stands for the request, so the parent handles the result
        // as the answer to the call that started the child.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // A condition that is already true, used only for the idling waitFor does, so the parent
        // handles the result before the test goes on.
        waitFor("idle", () -> true);
    }

    private static JsonObject scheme(long id) {
        // find compares against a string, so the numeric id is converted.
        return BackendServer.state().find("schemes", "schemeId", String.valueOf(id));
    }

    private static JsonObject item(JsonObject scheme, int index) {
        return scheme.getAsJsonArray("items").get(index).getAsJsonObject();
    }

    private static ProgrammeActivity open(int button, String name) {
        MainActivity main = launch(MainActivity.class);
        View tab = programmeTab(main);
        click(row(tab.findViewById(R.id.list_view), name), button);
        ProgrammeActivity p = next(main, ProgrammeActivity.class);
        // Since && binds tighter than ||, the detail counts as open when its name shows as text
        // (view mode) or fills name_edit (edit mode).
        waitFor("detail", () -> texts(p).contains(name) || ((EditText) p.findViewById(R.id.name_edit)) != null
                && name.equals(((EditText) p.findViewById(R.id.name_edit)).getText().toString()));
        return p;
    }

    @Test
    public void tabListsTheProgrammesAndSearchFindsThemByCustomer() {
        login("13800138000");
        MainActivity main = launch(MainActivity.class);
        View tab = programmeTab(main);
        List<String> texts = texts(tab);
        // The count line and the seeded row's customer, total and creator come from the first load
        // of the tab.
        assertTrue(texts.contains("共2个方案"));
        assertTrue(texts(row(tab.findViewById(R.id.list_view), "科技园网络改造")).containsAll(
                List.of("客户：王建国", "方案总价：￥3328.60", "创建人：张伟")));

        click(tab, R.id.search_layout);
        ProgrammeSearchActivity search = next(main, ProgrammeSearchActivity.class);
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("陈晓梅");
        // The search runs on the keyboard's search action; there is no button press.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search", () -> texts(search).contains("门店交换机"));
        assertTrue(texts(search).contains("共找到1条结果"));
        assertFalse(texts(search).contains("科技园网络改造"));
    }

    @Test
    public void copyOpensTheNewProgrammeAndDeleteRemovesIt() {
        login("13800138000");
        MainActivity main = launch(MainActivity.class);
        View tab = programmeTab(main);
        click(row(tab.findViewById(R.id.list_view), "门店交换机"), R.id.copy_button);
        // Copying asks for confirmation, then opens the copy in edit mode with "(副本)" appended to
        // the name.
        confirm();
        ProgrammeActivity copy = next(main, ProgrammeActivity.class);
        waitFor("copy", () -> "门店交换机(副本)".equals(((EditText) copy.findViewById(R.id.name_edit)).getText().toString()));
        assertTrue(texts(copy).contains("编辑方案"));
        // The copy is stored on the server before its screen shows, so the count of 3 holds
        // without waiting.
        assertEquals(3, BackendServer.state().list("schemes").size());
        waitFor("tab reloaded", () -> texts(tab).contains("共3个方案"));

        click(tab, R.id.search_layout);
        ProgrammeSearchActivity search = next(main, ProgrammeSearchActivity.class);
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("门店");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search", () -> texts(search).contains("门店交换机(副本)"));
        assertTrue(texts(search).contains("共找到2条结果"));
        // The copy is deleted from the search results through its row's close button and a
        // confirmation; afterwards the server holds 2 programmes and no record with the copy's
        // name.
        click(row(search.findViewById(R.id.list_view), "门店交换机(副本)"), R.id.close_layout);
        confirm();
        waitFor("removed", () -> !texts(search).contains("门店交换机(副本)"));
        assertTrue(texts(search).containsAll(List.of("共找到1条结果", "门店交换机")));
        assertEquals(2, BackendServer.state().list("schemes").size());
        assertNull(BackendServer.state().find("schemes", "name", "门店交换机(副本)"));
    }

    @Test
    public void viewShowsTheProgrammeAndSharesItsPdf() throws Exception {
        login("13800138000");
        ProgrammeActivity view = open(R.id.view_button, "科技园网络改造");
        List<String> texts = texts(view);
        // The failure message lists the screen's texts; the invalid product is still listed under
        // its own heading.
        assertTrue(texts.toString(), texts.containsAll(List.of("查看方案", "王建国 13900001111", "有效期至：2030-12-31", "报价比例：10%",
                "企业级千兆路由器 R5", "失效商品", "网络摄像机 C3")));

        assertTrue(view.findViewById(R.id.purchase_button).isShown());
        assertTrue(view.findViewById(R.id.share_button).isShown());
        view.findViewById(R.id.share_button).performClick();
        // Sharing starts PdfViewActivity with the PDF's URL rather than sharing directly.
        Intent shown = shadowOf(view).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), shown.getComponent().getClassName());
        String url = shown.getStringExtra("constant_url");
        // The PDF is stored in the server's file map under the part of the URL from "files/" on.
        byte[] pdf = BackendServer.state().files.get(url.substring(url.indexOf("files/")));
        String text = new PDFTextStripper().getText(Loader.loadPDF(pdf));
        // With the 10% ratio, R5's unit price becomes 1299.00 × 1.1 = 1428.9.
        assertTrue(text, text.contains("R5-4W (SKU 30011)  x2  @ 1428.9"));
        assertTrue(text, text.contains("Total: 3328.60"));
        // Opening the viewer with the same intent checks that it starts on this URL.
        launch(PdfViewActivity.class, shown);
    }

    @Test
    public void createPicksCustomerDeadlineItemAndPrice() {
        login("13800138000");
        MainActivity main = launch(MainActivity.class);
        View tab = programmeTab(main);
        // add_programmer_text opens a blank programme in edit mode.
        click(tab, R.id.add_programmer_text);
        ProgrammeActivity p = next(main, ProgrammeActivity.class);
        ((EditText) p.findViewById(R.id.name_edit)).setText("会议室网络");
        ((EditText) p.findViewById(R.id.rate_edit)).setText("20");
        pickCustomer(p);

        click(p, R.id.limit_time_layout);
        Calendar deadline = Calendar.getInstance();
        // A deadline 30 days ahead passes the check that it must lie after today.
        deadline.add(Calendar.DAY_OF_MONTH, 30);
        ((MaterialCalendarView) dialog().findViewById(R.id.calendar_view)).setSelectedDate(CalendarDay.from(deadline));
        confirm();

        click(p, R.id.pick_product_text);
        ProductSearchActivity search = next(p, ProductSearchActivity.class);
        waitFor("products", () -> texts(search).contains("电源适配器 12V"));
        // The picked product comes back as the search screen's result; back delivers it, and the
        // programme screen then opens the product setup screen.
        click(row(search.findViewById(R.id.list_view), "电源适配器 12V"), R.id.item_layout);
        back(p, search);
        ProgrammeProductActivity product = next(p, ProgrammeProductActivity.class);
        waitFor("product", () -> texts(product).contains("加入方案"));
        // One click on + raises the count from 1 to 2.
        click(product.findViewById(R.id.quantity_layout), R.id.add_button);
        click(product, R.id.submit_button);
        back(p, product);
        View line = row(p.findViewById(R.id.list_view), "电源适配器 12V");
        // The 20% ratio prices the power adapter at 29.00 × 1.2 = 34.80.
        assertTrue(texts(line).contains("￥34.80"));
        // The price of a line can be overridden through a text dialog; the line shows the new
        // price with two decimals.
        click(line, R.id.update_price_layout);
        ((EditText) dialog().findViewById(R.id.content_edit)).setText("33");
        confirm();
        assertTrue(texts(line).contains("￥33.00"));

        p.findViewById(R.id.save_button).performClick();
        // Saving asks for confirmation first, and the screen finishes once the server has stored
        // the programme.
        confirm();
        waitFor("saved", p::isFinishing);
        JsonObject s = BackendServer.state().find("schemes", "name", "会议室网络");
        // Client 2 is the customer picked in pickCustomer.
        assertEquals(2, s.get("clientId").getAsLong());
        // %tF formats the deadline as yyyy-MM-dd, the form the server stores.
        assertEquals(String.format("%tF", deadline), s.get("deadlineTime").getAsString());
        assertEquals(20, s.get("priceRatio").getAsInt());
        JsonObject it = item(s, 0);
        assertEquals(30041, it.get("skuId").getAsLong());
        assertEquals(2, it.get("count").getAsInt());
        // compareTo ignores scale, so a stored 33 or 33.00 both pass.
        assertEquals(0, it.get("price").getAsBigDecimal().compareTo(new java.math.BigDecimal("33")));
    }

    private static void pickCustomer(ProgrammeActivity p) {
        click(p, R.id.customer_layout);
        CustomerListActivity customers = next(p, CustomerListActivity.class);
        waitFor("customers", () -> texts(customers).contains("陈晓梅"));
        // Tapping the customer's row ends the customer list with that customer as the result.
        click(row(customers.findViewById(R.id.list_view), "陈晓梅"), R.id.item_layout);
        back(p, customers);
    }

    @Test
    public void itemSetupChangesSkuAndCountAndRepricesTheItem() {
        login("13800138000");
        // update_button opens the programme in edit mode.
        ProgrammeActivity p = open(R.id.update_button, "科技园网络改造");
        click(row(p.findViewById(R.id.list_view), "企业级千兆路由器 R5"), R.id.update_button);
        ProgrammeProductActivity product = next(p, ProgrammeProductActivity.class);
        waitFor("product", () -> texts(product).contains("R5 8口 黑色"));
        click(product, R.id.param_layout);
        // The parameter dialog is opened and closed without a choice, and the screen must still
        // work afterwards.
        waitFor("parameters", () -> dialog() != null && dialog().isShowing());
        dialog().findViewById(R.id.close_button).performClick();
        waitFor("parameters closed", () -> !dialog().isShowing());

        // The SKU is chosen by its row in model_list_view; the count then rises from the
        // programme's 2 to 3.
        click(row(product.findViewById(R.id.model_list_view), "R5 8口 黑色"), R.id.item_layout);
        click(product.findViewById(R.id.quantity_layout), R.id.add_button);
        click(product, R.id.submit_button);
        back(p, product);
        List<String> line = texts(row(p.findViewById(R.id.list_view), "企业级千兆路由器 R5"));
        // The line shows the new model, the new SKU's price raised by the 10% ratio, and the new
        // count.
        assertTrue(line.toString(), line.containsAll(List.of("型号：R5-8B", "￥1758.90", "x3")));

        p.findViewById(R.id.save_button).performClick();
        confirm();
        waitFor("saved", p::isFinishing);
        JsonObject s = scheme(1);
        assertEquals(2, s.getAsJsonArray("items").size());
        JsonObject it = item(s, 0);
        // Item 11 keeps its id, so the change updates the existing item instead of adding a new
        // one.
        assertEquals(11, it.get("schemeItemId").getAsLong());
        assertEquals(30012, it.get("skuId").getAsLong());
        assertEquals(3, it.get("count").getAsInt());
        assertEquals(0, it.get("price").getAsBigDecimal().compareTo(new java.math.BigDecimal("1758.9")));
        JsonObject minor = it.getAsJsonArray("schemeItemList").get(0).getAsJsonObject();
        // The item's part is repriced with the same ratio: 29.00 × 1.1 = 31.9.
        assertEquals(0, minor.get("price").getAsBigDecimal().compareTo(new java.math.BigDecimal("31.9")));
    }

    @Test
    public void orderLeavesTheInvalidItemOutAndOpensTheOrder() {
        login("13800138000");
        ProgrammeActivity view = open(R.id.view_button, "科技园网络改造");
        assertTrue(view.findViewById(R.id.purchase_button).isShown());
        click(view, R.id.purchase_button);
        // A programme with an invalid item asks for confirmation before it orders.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("方案中有失效商品"));
        confirm();
        OrderActivity order = next(view, OrderActivity.class);
        waitFor("order", () -> texts(order).contains("企业级千兆路由器 R5"));
        assertFalse(texts(order).contains("网络摄像机 C3"));
        JsonObject confirmed = BackendServer.state().list("confirmedOrders").get(0).getAsJsonObject();
        JsonObject line = confirmed.getAsJsonArray("productList").get(0).getAsJsonObject();
        // Only the valid R5 line reaches the confirmed order, with its count and its part as
        // accessory.
        assertEquals(1, confirmed.getAsJsonArray("productList").size());
        assertEquals(30011, line.get("skuId").getAsLong());
        assertEquals(2, line.get("prodCount").getAsInt());
        assertEquals(30041, line.getAsJsonArray("accessories").get(0).getAsJsonObject().get("skuId").getAsLong());
    }

    @Test
    public void orderingRefusesAProgrammeWithAnItemOutOfStock() {
        login("13800138000");
        // The second seeded programme has an item short of stock, so ordering stops at a toast.
        ProgrammeActivity view = open(R.id.view_button, "门店交换机");
        click(view, R.id.purchase_button);
        assertEquals("方案中有商品库存不足", ShadowToast.getTextOfLatestToast());
        // No activity was started and nothing was stored for the order.
        assertNull(shadowOf(view).getNextStartedActivity());
        assertTrue(BackendServer.state().list("confirmedOrders").isEmpty());
    }

    @Test
    public void savingNeedsACustomerItemsAndADeadlineAfterToday() {
        login("13800138000");
        MainActivity main = launch(MainActivity.class);
        click(programmeTab(main), R.id.add_programmer_text);
        ProgrammeActivity p = next(main, ProgrammeActivity.class);
        ((EditText) p.findViewById(R.id.name_edit)).setText("空方案");
        p.findViewById(R.id.save_button).performClick();
        // Every save needs a confirmation; the missing customer is reported after it.
        confirm();
        waitFor("refused", () -> "请选择客户".equals(ShadowToast.getTextOfLatestToast()));
        pickCustomer(p);
        sleep(2000); // the save button takes one click in 2 s
        // With a customer but no items, the next refusal is the missing product.
        p.findViewById(R.id.save_button).performClick();
        confirm();
        waitFor("refused", () -> "请添加产品".equals(ShadowToast.getTextOfLatestToast()));

        click(p, R.id.limit_time_layout);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ((MaterialCalendarView) dialog().findViewById(R.id.calendar_view)).setSelectedDate(CalendarDay.from(yesterday));
        // Yesterday's date is refused: the calendar dialog stays open, no deadline is shown and
        // nothing is saved.
        confirm();
        assertEquals("有效期不能早于当前日期", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        assertEquals("", ((android.widget.TextView) p.findViewById(R.id.time_text)).getText().toString());
        assertFalse(p.isFinishing());
        assertEquals(2, BackendServer.state().list("schemes").size());
    }

    private static void sleep(long ms) {
        try {
            // Really sleeps the thread, since the save button's 2 s wait is measured in real time.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
