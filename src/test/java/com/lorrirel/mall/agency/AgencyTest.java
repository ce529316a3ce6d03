/*
 * Exercises the sub-agency screens reached from the Mine tab, logged in as user 1001 against the
 * backend replacement. Each test starts from list(), which opens the agency list, and then drives
 * taps, dialogs and typed text. It checks both the rows on screen and the records the backend
 * stored. The row(), layout() and window() helpers find views in Robolectric's window trees, which
 * are not drawn. Screens the app starts are either launched with next() or only inspected through
 * agencyOf(), which consumes the started intent. Activity results are handed back by hand with
 * receiveResult.
 */
package com.lorrirel.mall.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.AgencyBean;
import com.lorrirel.mall.ui.MainActivity;
import com.lorrirel.mall.ui.bill.BillListActivity;
import com.lorrirel.mall.ui.manage.AgencyAdminEditActivity;
import com.lorrirel.mall.ui.manage.AgencyDetailActivity;
import com.lorrirel.mall.ui.manage.AgencyEditActivity;
import com.lorrirel.mall.ui.manage.AgencyListActivity;
import com.lorrirel.mall.ui.manage.AgencyProductListActivity;
import com.lorrirel.mall.ui.manage.AgencyProductSearchListActivity;
import com.lorrirel.mall.ui.order.AgencyOrderListActivity;
import com.lorrirel.mall.ui.product.ProductSearchActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Sub-agencies of agency 101 (seed 102 with three products, 103 disabled), from the Mine tab. */
@Config(qualifiers = "w400dp-h3000dp")
public class AgencyTest extends AppTestBase {
    /**
     * Row lookups match by substring, so these company names only need to appear somewhere in a
     * row's visible texts.
     */
    private static final String XC = "广州天河星辰电子商行";
    private static final String HT = "佛山南海恒通电器店";

    /** Mine tab → 下级代理 as user 1001 (subAgencyAuthority 1, agency level 1). */
    private static AgencyListActivity list() {
        // login() also clears the first-run flag, so MainActivity opens its tabs rather than a
        // first-run path.
        login("13800138000");
        MainActivity main = launch(MainActivity.class);
        main.setSelectedTab(MainActivity.TAB_INDEX_MINE);
        // The module row may not exist until the Mine tab has loaded, so the test waits for it
        // before clicking.
        waitFor("module", () -> row(main, "下级代理") != null);
        row(main, "下级代理").performClick();
        // next() fails unless the click started exactly AgencyListActivity, then launches it with
        // the app's own intent.
        AgencyListActivity list = next(main, AgencyListActivity.class);
        // Both seed agencies must be bound as rows before any test uses them; 103 is disabled but
        // still listed.
        waitFor("agencies", () -> row(list, XC) != null && row(list, HT) != null);
        return list;
    }

    /** The row of the first list on screen that shows the text, or null. */
    private static View row(Activity activity, String text) {
        // Forces a measure and layout pass first, so a RecyclerView whose data just changed has
        // bound rows for the current items.
        layout(activity.getWindow().getDecorView());
        return row(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search: hidden subtrees are skipped, and each RecyclerView's direct children
     * count as rows. A list without a match does not end the search, so later lists are still
     * tried.
     */
    private static View row(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                // A row matches if any visible text contains the wanted text, so "C3" would match
                // a longer title too.
                if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) return list.getChildAt(i);
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void layout(View view) {
        // Exact specs of 1080 by 6000 pixels give every list enough height to bind all of its seed
        // rows at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    private static JsonObject stored(String list, String key, String value) {
        // The lookup holds the backend state's monitor, so any code that synchronizes on the same
        // object cannot run in the middle of it.
        synchronized (BackendServer.state()) {
            // Returns null when no record in the named list has that value, which the delete tests
            // rely on.
            return BackendServer.state().find(list, key, value);
        }
    }

    /** The more menu of the agency's row, then its item (1 edit, 2 admin, 3 on/off, 4 delete). */
    private static void menu(AgencyListActivity list, String agency, int item) {
        // The more button opens a menu dialog; dialog() then returns that latest dialog.
        row(list, agency).findViewById(R.id.more_button).performClick();
        // Index 0 is a placeholder, so item numbers 1 to 4 select menu_button1 to menu_button4
        // directly.
        dialog().findViewById(new int[]{0, R.id.menu_button1, R.id.menu_button2, R.id.menu_button3, R.id.menu_button4}[item]).performClick();
    }

    private static void confirm(String question) {
        // The question must equal one whole visible text of a dialog that is still showing. Only
        // then is its ok button clicked.
        waitFor(question, () -> dialog() != null && dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains(question));
        dialog().findViewById(R.id.ok).performClick();
    }

    private static void toast(String text) {
        // Compares with the latest toast only, so a toast with the same text left over from an
        // earlier step would satisfy this at once.
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The started intent (not started here) and the agency it carries. */
    private static String agencyOf(Activity from, Class<?> expected) {
        // A one-element array lets the lambda hand the polled intent back out.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so repeated calls see
        // successive screens in the order they were started.
        waitFor(expected.getSimpleName(), () -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        // The agency travels as a parcelable AgencyBean under "constant_data"; only its id is
        // compared.
        return ((AgencyBean) intent[0].getParcelableExtra("constant_data")).getId();
    }

    /** The window dialog fragment showing now, as its root view. */
    private static View window(FragmentActivity a, Class<?> type) {
        // Waits until a fragment of the type is present and has created its view; the fragment
        // manager can hold it before onCreateView has run.
        waitFor(type.getSimpleName(), () -> a.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        // Safe to call get() here because the wait above proved such a fragment exists.
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void subAgenciesAreListedDisabledAndDeleted() {
        // Seed agency 102 (XC) is enabled; 103 (HT) is disabled.
        AgencyListActivity list = list();
        View xc = row(list, XC);
        // The counts come from the seed: three agency products and two orders for 102.
        assertTrue(texts(xc).containsAll(List.of("代理商品：3", "订单数：2")));
        // Seed 7002 sells below its cost: the row asks for prices.
        assertEquals(View.VISIBLE, xc.findViewById(R.id.price_setting_text).getVisibility());
        // HT is seeded disabled, so its row shows the disabled overlay before any action.
        assertEquals(View.VISIBLE, row(list, HT).findViewById(R.id.disabled_layout).getVisibility());

        // Item 3 toggles enable or disable; the confirm text tells which way it goes.
        menu(list, XC, 3);
        confirm("确定停用该代理商吗？");
        // The backend flag is checked first; the row's overlay is checked only after the list has
        // refreshed.
        waitFor("disabled", () -> stored("agencies", "agencyId", "102").get("status").getAsInt() == 0);
        waitFor("row disabled", () -> row(list, XC).findViewById(R.id.disabled_layout).getVisibility() == View.VISIBLE);
        menu(list, XC, 3);
        confirm("确定启用该代理商吗？");
        waitFor("enabled", () -> stored("agencies", "agencyId", "102").get("status").getAsInt() == 1);

        // Deleting HT must remove both its row and its stored record, agency 103.
        menu(list, HT, 4);
        confirm("确定删除该代理商吗？");
        waitFor("row gone", () -> row(list, HT) == null);
        assertNull(stored("agencies", "agencyId", "103"));
    }

    @Test
    public void anAgencyIsCreatedInTwoStepsWithItsLicenceAndGoesToItsProducts() throws Exception {
        AgencyListActivity list = list();
        // The add link starts the edit screen for a result.
        list.findViewById(R.id.append_text).performClick();
        // The captured request is kept so that its result can later be delivered back to the list.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // Robolectric does not start the edit screen by itself, so it is launched with the app's
        // own intent.
        AgencyEditActivity edit = launch(AgencyEditActivity.class, started.intent);

        // Step 1 left incomplete: no name, then no ratio. The button ignores taps within 2 s.
        edit.findViewById(R.id.submit_button).performClick();
        // Validation runs in field order: the name is checked before the ratio.
        toast("请输入代理商名称");
        type(edit, R.id.name_edit, "东莞长安新锐通讯");
        type(edit, R.id.area_edit, "东莞市长安镇");
        Thread.sleep(2100);
        edit.findViewById(R.id.submit_button).performClick();
        toast("请输入加价比例");
        type(edit, R.id.pricing_rate_edit, "10");

        // Picking the licence image needs storage permission; without it the layout click would
        // not open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.business_license_layout).performClick();
        // Takes the picker request that the layout click started.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        File png = File.createTempFile("licence", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // A small temporary file is returned as the picked image, as a file URI.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Thread.sleep(2100);
        edit.findViewById(R.id.submit_button).performClick();
        // Step 2 is done when the admin fields become visible.
        waitFor("step 2", () -> edit.findViewById(R.id.admin_layout).getVisibility() == View.VISIBLE);

        // Step 2 left incomplete: no admin name, then a bad mobile.
        edit.findViewById(R.id.save_button).performClick();
        toast("请输入管理员姓名");
        type(edit, R.id.admin_name_text, "陈静");
        // Seven digits are too short for a mobile number, so the next save is refused.
        type(edit, R.id.admin_mobile_text, "1380013");
        Thread.sleep(2100);
        edit.findViewById(R.id.save_button).performClick();
        toast("手机号码格式不正确");
        type(edit, R.id.admin_mobile_text, "13900001111");
        Thread.sleep(2100);
        edit.findViewById(R.id.save_button).performClick();
        confirm("确定添加该代理商吗？");
        // Success shows a dialog offering "去设置"; the backend writes happen before it appears.
        waitFor("added", () -> dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("去设置"));

        // The new admin user is found by mobile number, and its agencyId points to the new agency.
        JsonObject admin = BackendServer.state().user("13900001111");
        JsonObject agency = stored("agencies", "agencyId", admin.get("agencyId").getAsString());
        assertEquals("东莞长安新锐通讯", agency.get("companyName").getAsString());
        // The parent is the logged-in user's agency, 101.
        assertEquals("101", agency.get("parentId").getAsString());
        // The licence counts as uploaded when its stored URL is a key in the backend's file map.
        assertTrue(BackendServer.state().files.containsKey(agency.get("businessLicenseUrl").getAsString()));

        // "去设置" returns the agency, and the list opens its products.
        dialog().findViewById(R.id.cancel).performClick();
        assertTrue(edit.isFinishing());
        // Results between separately built activities are not delivered automatically, so the edit
        // screen's result is handed to the list by hand.
        shadowOf(list).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals(agency.get("agencyId").getAsString(), agencyOf(list, AgencyProductListActivity.class));
    }

    @Test
    public void theDashboardOpensTheAgencysOrdersBillsProductsAndProfile() {
        AgencyListActivity list = list();
        row(list, XC).findViewById(R.id.view_button).performClick();
        // The view button opens the dashboard for agency 102.
        AgencyDetailActivity detail = next(list, AgencyDetailActivity.class);
        // Orders 3101, 3102 finished; bill 5101 owing, 5102 cleared; three products.
        waitFor("dashboard", () -> texts(detail).contains("代理商品：3"));
        // One bill is cleared and one is owing, so both bill counts read 1.
        assertEquals("2", ((TextView) detail.findViewById(R.id.order_completed_text)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.bill_paid_count_text)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.bill_to_be_repaid_text)).getText().toString());

        // Each agencyOf consumes the intent that the preceding click started, so every click must
        // come right before its check.
        detail.findViewById(R.id.order_more_button).performClick();
        assertEquals("102", agencyOf(detail, AgencyOrderListActivity.class));
        detail.findViewById(R.id.bill_more_button).performClick();
        assertEquals("102", agencyOf(detail, BillListActivity.class));
        detail.findViewById(R.id.product_layout).performClick();
        assertEquals("102", agencyOf(detail, AgencyProductListActivity.class));
        detail.findViewById(R.id.more_button).performClick();
        assertEquals("102", agencyOf(detail, AgencyEditActivity.class));
    }

    @Test
    public void theProfileIsViewedThenEditedAndTheExitDialogKeepsOrLeaves() {
        AgencyListActivity list = list();
        row(list, XC).findViewById(R.id.view_button).performClick();
        AgencyDetailActivity detail = next(list, AgencyDetailActivity.class);
        detail.findViewById(R.id.more_button).performClick();
        AgencyEditActivity edit = next(detail, AgencyEditActivity.class);
        // The profile has loaded once the area, licence number and ratio of 8% appear.
        waitFor("profile", () -> texts(edit).containsAll(List.of("广州市天河区", "91440106MA5CXX1234", "8%")));

        // The edit button turns on edit mode; the back button then asks for confirmation because a
        // field has changed.
        edit.findViewById(R.id.edit_button).performClick();
        type(edit, R.id.area_edit, "广州市越秀区");
        edit.findViewById(R.id.back).performClick();
        assertTrue(texts(dialog().getWindow().getDecorView()).containsAll(List.of("退出", "继续编辑")));
        // Cancel keeps editing, so the screen must not finish.
        dialog().findViewById(R.id.cancel).performClick();
        assertFalse(edit.isFinishing());

        edit.findViewById(R.id.submit_button).performClick();
        confirm("确定保存代理商信息吗？");
        waitFor("saved", edit::isFinishing);
        JsonObject agency = stored("agencies", "agencyId", "102");
        assertEquals("广州市越秀区", agency.get("agencyAreaName").getAsString());
        // The host part is stripped, so the stored licence path is compared independently of the
        // backend's address; saving must keep the seeded licence.
        assertEquals("files/licence102.jpg", agency.get("businessLicenseUrl").getAsString().replaceFirst("^http://[^/]+/", ""));

        // Another edit left by "退出".
        menu(list, XC, 1);
        AgencyEditActivity again = next(list, AgencyEditActivity.class);
        // Typing waits until the saved area has loaded, so the next edit is made on the saved
        // values.
        waitFor("loaded", () -> "广州市越秀区".equals(((EditText) again.findViewById(R.id.area_edit)).getText().toString()));
        type(again, R.id.remark_edit, "改了");
        again.findViewById(R.id.back).performClick();
        // Ok on the exit dialog leaves without saving.
        dialog().findViewById(R.id.ok).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theAdminIsEditedAndAMobileInUseIsRefused() {
        AgencyListActivity list = list();
        // Item 2 opens the admin editor for agency 102.
        menu(list, XC, 2);
        AgencyAdminEditActivity admin = next(list, AgencyAdminEditActivity.class);
        waitFor("admin", () -> "王芳".equals(((EditText) admin.findViewById(R.id.name_text)).getText().toString()));

        // This is the logged-in user's own mobile, which the backend reports as already used.
        type(admin, R.id.mobile_text, "13800138000");
        admin.findViewById(R.id.submit_button).performClick();
        confirm("确定保存管理员信息吗？");
        // The refusal appears as a toast only after confirmation, so the number is checked by the
        // server, not in the form.
        toast("该手机号已被使用");

        type(admin, R.id.mobile_text, "13900002222");
        type(admin, R.id.position_text, "总经理");
        admin.findViewById(R.id.submit_button).performClick();
        confirm("确定保存管理员信息吗？");
        waitFor("saved", admin::isFinishing);
        // A saved mobile updates both the agency's phone and admin user 1003's own record.
        assertEquals("13900002222", stored("agencies", "agencyId", "102").get("phone").getAsString());
        JsonObject user = stored("users", "userId", "1003");
        assertEquals("13900002222", user.get("userMobile").getAsString());
        assertEquals("总经理", user.get("position").getAsString());
    }

    /** The agency's products screen, from its row's product button. */
    private static AgencyProductListActivity products() {
        AgencyListActivity list = list();
        // The product button on XC's row opens that agency's product list.
        row(list, XC).findViewById(R.id.product_button).performClick();
        AgencyProductListActivity products = next(list, AgencyProductListActivity.class);
        // Waits for a priced row and a row taken off sale; the S8 row is checked after this.
        waitFor("products", () -> row(products, "R5 4口 白色") != null && row(products, "C3 标准版") != null);
        return products;
    }

    @Test
    public void productsArePricedOneByOneAndSeveralAtOnce() {
        AgencyProductListActivity products = products();
        assertTrue(texts(row(products, "S8 8口 白色")).contains("价格失效"));
        assertTrue(texts(row(products, "C3 标准版")).contains("已下架"));
        assertTrue(texts(row(products, "R5 4口 白色")).contains("代理进价：￥1399.00"));

        // One: below the cost (1299), a negative ratio, is refused; then 1450.
        row(products, "R5 4口 白色").findViewById(R.id.confirm_button).performClick();
        // The pricing dialog is a dialog fragment, so its views are reached through the fragment,
        // not dialog().
        View pricing = window(products, com.lorrirel.mall.ui.manage.AgencyProductPricingDialog.class);
        ((EditText) pricing.findViewById(R.id.agency_price_edit)).setText("1200");
        pricing.findViewById(R.id.submit_button).performClick();
        toast("加价比例格式不正确");
        ((EditText) pricing.findViewById(R.id.agency_price_edit)).setText("1450");
        pricing.findViewById(R.id.submit_button).performClick();
        // 1450 over the cost of 1299 is above cost, so the price is stored for agency product
        // 7001.
        waitFor("priced", () -> stored("agencyProducts", "prodAgencyId", "7001").get("agencyPrice").getAsDouble() == 1450);
        waitFor("row priced", () -> texts(row(products, "R5 4口 白色")).contains("代理进价：￥1450.00"));

        // Several: R5 and S8 at 10% over their cost; a negative ratio is refused.
        products.findViewById(R.id.batch_button).performClick();
        layout(products.getWindow().getDecorView());
        row(products, "R5 4口 白色").findViewById(R.id.select_layout).performClick();
        row(products, "S8 8口 白色").findViewById(R.id.select_layout).performClick();
        // Rows have their own confirm_button, so the batch confirm is looked up inside
        // button_layout.
        products.findViewById(R.id.button_layout).findViewById(R.id.confirm_button).performClick();
        View batch = window(products, com.lorrirel.mall.ui.manage.AgencyProductPricingBatchDialog.class);
        ((EditText) batch.findViewById(R.id.pricing_rate_edit)).setText("-5");
        batch.findViewById(R.id.submit_button).performClick();
        toast("加价比例格式不正确");
        ((EditText) batch.findViewById(R.id.pricing_rate_edit)).setText("10");
        batch.findViewById(R.id.submit_button).performClick();
        // At 10%, 7002 is priced from its cost: 699 × 1.1 = 768.9.
        waitFor("batch priced", () -> stored("agencyProducts", "prodAgencyId", "7002").get("agencyPrice").getAsDouble() == 768.9);
        // 7001 is repriced from its cost, not from the 1450 set above: 1299 × 1.1 = 1428.9.
        assertEquals(1428.9, stored("agencyProducts", "prodAgencyId", "7001").get("agencyPrice").getAsDouble(), 0.001);
        // Once the price is above cost again, the S8 row drops its invalid-price label.
        waitFor("price valid again", () -> !texts(row(products, "S8 8口 白色")).contains("价格失效"));
    }

    @Test
    public void productsAreAddedThroughTheMultiPickSearch() {
        AgencyProductListActivity products = products();
        products.findViewById(R.id.add_button).performClick();
        // The add button starts the product search in multi-pick mode for a result.
        ShadowActivity.IntentForResult started = shadowOf(products).getNextStartedActivityForResult();
        ProductSearchActivity pick = launch(ProductSearchActivity.class, started.intent);
        // Only SKUs the agency does not sell yet, on sale: the power adapter and the bracket.
        waitFor("not sold yet", () -> row(pick, "电源适配器 12V") != null && row(pick, "壁挂安装支架") != null);
        // R5 is already sold by the agency, so it is not offered.
        assertNull(row(pick, "企业级千兆路由器 R5"));
        row(pick, "电源适配器 12V").findViewById(R.id.select_layout).performClick();
        row(pick, "壁挂安装支架").findViewById(R.id.select_layout).performClick();
        pick.findViewById(R.id.add_button).performClick();
        // Tapping add sets the picked products as the result and finishes the picker.
        assertTrue(pick.isFinishing());
        // The result goes back to the product list by hand, against the captured request.
        shadowOf(products).receiveResult(started.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        // At the agency's ratio of 8%: 29.00 → 31.32.
        waitFor("added", () -> row(products, "电源适配器 12V") != null && row(products, "壁挂安装支架") != null);
        assertTrue(texts(row(products, "电源适配器 12V")).contains("代理进价：￥31.32"));
        // Three seed products plus the two picked ones make five.
        assertTrue(texts(products).contains("代理商品：5"));
    }

    @Test
    public void aProductRemovedOnTheSearchScreenLeavesTheList() {
        AgencyProductListActivity products = products();
        products.findViewById(R.id.search_layout).performClick();
        AgencyProductSearchListActivity search = next(products, AgencyProductSearchListActivity.class);
        // The search term is a substring of the one product wanted.
        type(search, R.id.search_edit, "C3");
        search.findViewById(R.id.search_layout).performClick();
        waitFor("found", () -> row(search, "C3 标准版") != null);
        row(search, "C3 标准版").findViewById(R.id.remove_button).performClick();
        // The removal dialog is assumed to be showing already, so ok is clicked without waiting.
        dialog().findViewById(R.id.ok).performClick();
        // Agency product 7003 must be gone from the backend before the rows are checked.
        waitFor("removed", () -> stored("agencyProducts", "prodAgencyId", "7003") == null);
        waitFor("row gone from search", () -> row(search, "C3 标准版") == null);
        // The products screen (behind) drops it too, through the removed event.
        waitFor("row gone from list", () -> row(products, "C3 标准版") == null);
    }
}
