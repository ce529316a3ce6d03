/*
 * Drives the product screens against the in-process BackendServer and checks both what the screens
 * show and what the server state records afterwards. productTab and detail log in, open a screen
 * and wait until its data has arrived. find and tap walk the view tree for an exact, visible text
 * and click it or its nearest clickable parent. basket and collected read the server's JSON state
 * under the lock of BackendServer.state(). Several tests change that state directly (authority,
 * SKU quota) before opening a screen, so the screen reads the changed values when it loads. The
 * test order within each test matters for that reason.
 */
package com.lorrirel.mall.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendServer;

import com.dortalin.photoviewer.PhotosDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.MallApplication;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.ProductBaseBean;
import com.lorrirel.mall.ui.MainActivity;
import com.lorrirel.mall.ui.model.UserViewModel;
import com.lorrirel.mall.ui.basket.BasketActivity;
import com.lorrirel.mall.ui.basket.BasketListPageViewModel;
import com.lorrirel.mall.ui.order.OrderActivity;
import com.lorrirel.mall.ui.product.ProductCollectionActivity;
import com.lorrirel.mall.ui.product.ProductDetailActivity;
import com.lorrirel.mall.ui.product.ProductListActivity;
import com.lorrirel.mall.ui.product.ProductSearchActivity;
import com.lorrirel.mall.ui.product.ProductSimpleSearchActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Products, favourites and the basket, from the product tab; and the pickup dialog's checks.
 * A tall screen lets the lists lay out every row.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ProductTest extends AppTestBase {
    /**
     * Product names exactly as the rows show them; find compares the whole TextView text, so these
     * must match character for character.
     */
    private static final String R5 = "企业级千兆路由器 R5";
    private static final String S8 = "千兆交换机 S8";
    private static final String POWER = "电源适配器 12V";
    private static final String BRACKET = "壁挂安装支架";

    /** The product tab after login, with its banners, categories, tags and the products on sale. */
    private static MainActivity productTab() {
        login("13800138000");
        // The product tab is reached by clicking its navigation item on the main screen, not by a
        // separate activity.
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.navigation_product).performClick();
        // The bracket is still listed after the parts filter in the first test, so its presence
        // only signals that the products have loaded.
        waitFor("products", () -> texts(main).contains(BRACKET));
        return main;
    }

    /**
     * Opens a product's detail by id through the "constant_id" extra, as the other screens do.
     */
    private static ProductDetailActivity detail(long prodId) {
        ProductDetailActivity detail = launch(ProductDetailActivity.class,
                new Intent().putExtra("constant_id", prodId));
        // The button row appears only once the product has loaded, so callers can press the order
        // buttons as soon as this returns.
        waitFor("product", () -> detail.findViewById(R.id.button_layout).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Taps the view showing text (or its nearest clickable parent). */
    private static void tap(View root, String text) {
        View v = find(root, text);
        // The failure message lists every text on screen, which shows at once whether the text is
        // missing or only spelled differently.
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View view, String text) {
        // A view that is INVISIBLE or GONE ends the search of its whole subtree, so hidden copies
        // of a text are never found or tapped.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only an exact match of the whole text counts, so "￥1299.00" does not match a longer text
        // that contains it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the screen shows text. */
    private static void waitText(Activity a, String text) {
        try {
            waitFor(text, () -> texts(a).contains(text));
        } catch (AssertionError e) {
            // Rethrows with the texts actually on screen, which the plain timeout would not
            // report.
            throw new AssertionError(text + " not in " + texts(a));
        }
    }

    /** The root of the dialog now showing, once the main looper has run. */
    private static View shown() {
        // dialog() is read again on each check, so a dialog that replaces an earlier one is picked
        // up.
        waitFor("dialog", () -> dialog() != null && dialog().isShowing());
        return root(dialog());
    }

    private static View root(Dialog d) {
        // The decor view is the root of the dialog's whole window, so find and findViewById reach
        // every view in the dialog.
        return d.getWindow().getDecorView();
    }

    private static String toast() {
        // Only the latest toast is kept, so checks must follow the action that shows it before
        // another toast can replace it.
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonObject user() {
        return BackendServer.state().user("13800138000");
    }

    /** A copy of the user's basket lines on the server. */
    private static JsonArray basket() {
        // The server state is shared with the threads serving requests, so it is read under its
        // lock; deepCopy returns a snapshot that later server changes cannot alter.
        synchronized (BackendServer.state()) {
            return user().getAsJsonArray("basket").deepCopy();
        }
    }

    private static boolean collected(long prodId) {
        synchronized (BackendServer.state()) {
            // Scans every favourite record for user "1001" and this product; false when none
            // matches.
            for (JsonElement e : BackendServer.state().list("collects")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("userId").getAsString().equals("1001") && c.get("prodId").getAsLong() == prodId) return true;
            }
            return false;
        }
    }

    @Test
    public void productTabShowsItsSectionsAndFiltersByType() {
        MainActivity main = productTab();
        // The categories, the sections and the products arrive by separate calls.
        waitFor("sections", () -> texts(main).containsAll(List.of("网络设备", "安防监控", "配件", "热销推荐", "配件专区", R5, "￥1299.00", S8, POWER)));
        // The camera is not listed on the tab at all.
        assertFalse(texts(main).contains("网络摄像机 C3"));

        // After the parts filter, the switch is known to have taken effect only when S8 has gone,
        // while the bracket stays.
        main.findViewById(R.id.product_part_text).performClick();
        waitFor("parts only", () -> !texts(main).contains(S8));
        assertTrue(texts(main).contains(BRACKET));
    }

    @Test
    public void browsingACategoryAndFilteringByAParameter() {
        MainActivity main = productTab();
        // Tapping a category starts ProductListActivity; next fetches the activity the main screen
        // started.
        tap(main.getWindow().getDecorView(), "网络设备");
        ProductListActivity list = next(main, ProductListActivity.class);
        waitFor("category products", () -> texts(list).contains(S8));
        assertTrue(texts(list).contains(R5));
        assertFalse(texts(list).contains(POWER));

        list.findViewById(R.id.param_layout).performClick();
        // Waits for the parameter dialog to list its values before tapping one, since they arrive
        // by a request.
        waitFor("parameters", () -> dialog() != null && find(root(dialog()), "黑色") != null);
        tap(root(dialog()), "黑色");
        // shown() fetches the dialog again, as tapping the value may have replaced it.
        shown().findViewById(R.id.confirm_button).performClick();
        waitFor("filtered", () -> !texts(list).contains(S8));
        // The chosen value is shown on the list screen next to the remaining product.
        assertTrue(texts(list).containsAll(List.of(R5, "黑色")));
    }

    @Test
    public void keywordSearchFindsProductsBySkuOrName() {
        MainActivity main = productTab();
        tap(main.getWindow().getDecorView(), "搜索");
        ProductSimpleSearchActivity search = next(main, ProductSimpleSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("支架");
        search.findViewById(R.id.search_layout).performClick();
        waitFor("result", () -> texts(search).contains(BRACKET));
        assertFalse(texts(search).contains(R5));
    }

    @Test
    public void pickingAProductForAProgrammeReturnsIt() {
        login("13800138000");
        ProductSearchActivity pick = launch(ProductSearchActivity.class);
        waitFor("products", () -> texts(pick).contains(R5));
        // Tapping a row ends the picker with RESULT_OK and the product in "constant_data"; 2001 is
        // the id of R5, the row tapped.
        tap(pick.getWindow().getDecorView(), R5);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        ProductBaseBean picked = shadowOf(pick).getResultIntent().getParcelableExtra("constant_data");
        assertEquals(2001, picked.getId());
    }

    @Test
    public void productDetailShowsSkuParametersPartsAndZoomsImages() {
        MainActivity main = productTab();
        tap(main.getWindow().getDecorView(), R5);
        ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        waitFor("detail", () -> texts(detail).contains("￥1299.00"));
        assertTrue(texts(detail).containsAll(List.of(R5, "端口数", "4口", "白色", "企业路由器")));

        View page = detail.findViewById(R.id.banner_view);
        while (!page.hasOnClickListeners()) page = ((ViewGroup) page).getChildAt(0);
        page.performClick();
        // The image page opens a PhotosDialog at once, without waiting.
        assertTrue(dialog() instanceof PhotosDialog && dialog().isShowing());

        // sale_layout opens a dialog listing the product's base parts, which arrive by a request.
        detail.findViewById(R.id.sale_layout).performClick();
        waitFor("base parts", () -> find(root(dialog()), "网线") != null);
    }

    @Test
    public void favouriteTurnsOnAndOff() {
        login("13800138000");
        ProductDetailActivity detail = detail(2001);
        // The same button toggles: the first click adds the favourite and shows the success toast,
        // the second removes it.
        detail.findViewById(R.id.collection_button).performClick();
        waitFor("collected", () -> collected(2001));
        waitFor("toast", () -> "收藏成功".equals(toast()));
        detail.findViewById(R.id.collection_button).performClick();
        waitFor("uncollected", () -> !collected(2001));
    }

    @Test
    public void favouritesListRemovesAnItem() {
        login("13800138000");
        ProductCollectionActivity list = launch(ProductCollectionActivity.class);
        waitFor("favourites", () -> texts(list).contains(S8));
        // Each favourite row has a delete button; it asks for confirmation, and only the dialog's
        // ok button removes the record for S8 (2002).
        tap(list.getWindow().getDecorView(), "删除");
        shown().findViewById(R.id.ok).performClick();
        waitFor("removed", () -> !collected(2002) && !texts(list).contains(S8));
    }

    @Test
    public void orderNowNeedsTheRequiredPartAndEndsOnTheConfirmedOrder() {
        login("13800138000");
        ProductDetailActivity detail = detail(2001);
        detail.findViewById(R.id.order_now_text).performClick();
        View pickup = shown();
        // Ordering from the pickup dialog without the required power part is refused with a toast,
        // and the dialog stays open.
        pickup.findViewById(R.id.order_now_text).performClick();
        assertEquals("请选择电源", toast());

        tap(pickup, "12V 2A");
        // Raises R5's count from 1 to 2; the part keeps a count of 1.
        pickup.findViewById(R.id.quantity_layout).findViewById(R.id.add_button).performClick();
        pickup.findViewById(R.id.order_now_text).performClick();
        OrderActivity order = next(detail, OrderActivity.class);
        // The order lines load by a request, so the part name is awaited before the totals are
        // checked.
        waitText(order, "12V 2A");
        // 2 x 1299.00 + 1 x 29.00
        assertTrue(texts(order).containsAll(List.of(R5, "x2", "x1", "￥2627.00")));
    }

    @Test
    public void addToBasketStoresTheSkuWithItsParts() {
        login("13800138000");
        ProductDetailActivity detail = detail(2001);
        detail.findViewById(R.id.order_plan_text).performClick();
        View pickup = shown();
        tap(pickup, "12V 2A");
        pickup.findViewById(R.id.order_plan_text).performClick();
        // The basket starts with one line, so the new line is the second one, at index 1.
        waitFor("added", () -> basket().size() == 2);
        JsonObject line = basket().get(1).getAsJsonObject();
        assertEquals(30011, line.get("skuId").getAsLong());
        // The chosen part is stored inside the line as its first part, with its own SKU id.
        assertEquals(30041, line.getAsJsonArray("parts").get(0).getAsJsonObject().get("skuId").getAsLong());
        waitFor("toast", () -> "已加入购物车".equals(toast()));
    }

    private static BasketActivity basketScreen() {
        MainActivity main = productTab();
        // The cart icon sits on the product tab and opens BasketActivity.
        main.findViewById(R.id.cart_image).performClick();
        BasketActivity basket = next(main, BasketActivity.class);
        // The list lives in the application's store and may still be loading for the product tab.
        BasketListPageViewModel list = new ViewModelProvider((MallApplication) basket.getApplication(),
                new ViewModelProvider.AndroidViewModelFactory(basket.getApplication())).get(BasketListPageViewModel.class);
        // Both conditions are needed: a stale list can already show R5 while a reload is still
        // running.
        waitFor("basket", () -> !list.isLoading() && texts(basket).contains(R5));
        return basket;
    }

    @Test
    public void basketCountChangesAndDeletion() {
        BasketActivity screen = basketScreen();
        // findViewById returns the first add button in the list, that of the first line, raising
        // its count from 2 to 3.
        screen.findViewById(R.id.list_view).findViewById(R.id.add_button).performClick();
        waitFor("count 3", () -> basket().get(0).getAsJsonObject().get("skuCount").getAsInt() == 3);
        assertTrue(texts(screen).contains("3"));

        // Deleting asks for confirmation; after ok the line with basketId 5001 must be gone from
        // the server and R5 from the screen.
        screen.findViewById(R.id.list_view).findViewById(R.id.close_layout).performClick();
        shown().findViewById(R.id.ok).performClick();
        waitFor("deleted", () -> basket().asList().stream().noneMatch(l -> l.getAsJsonObject().get("basketId").getAsLong() == 5001)
                && !texts(screen).contains(R5));
    }

    @Test
    public void basketCheckoutEndsOnTheConfirmedOrder() {
        BasketActivity screen = basketScreen();
        // The select button in the bottom bar selects every line before checkout.
        screen.findViewById(R.id.button_layout).findViewById(R.id.select_layout).performClick();
        screen.findViewById(R.id.submit_button).performClick();
        OrderActivity order = next(screen, OrderActivity.class);
        waitText(order, "12V 2A");
        // 2 x 1299.00 + 2 x 29.00
        assertTrue(texts(order).containsAll(List.of(R5, "x2", "￥2656.00")));
    }

    /** The pickup dialog opened from the model row, with the reason it refuses an order shown. */
    private static String pickupRefusal(long prodId) {
        ProductDetailActivity detail = detail(prodId);
        // The screen asks for the user's authority again; the dialog reads it once, when it opens.
        UserViewModel users = new ViewModelProvider((MallApplication) detail.getApplication(),
                new ViewModelProvider.AndroidViewModelFactory(detail.getApplication())).get(UserViewModel.class);
        // The value the server holds now, which the view model must match before the dialog opens.
        int allowed = user().getAsJsonObject("authority").get("createOrderAuthority").getAsInt();
        waitFor("the authority", () -> users.getUserAuthority() != null && users.getUserAuthority().getCreateOrderAuthority() == allowed);
        // Remembers the previous dialog so that the wait below detects the one the model row
        // opens, not one left from an earlier call in the same test.
        Dialog before = dialog();
        detail.findViewById(R.id.model_layout).performClick();
        waitFor("a new dialog", () -> dialog() != before);
        View pickup = shown();
        // When an order is refused the button row is hidden, and the reason appears on
        // no_authority_button.
        waitFor("refusal", () -> pickup.findViewById(R.id.button_layout).getVisibility() == View.GONE);
        return ((TextView) pickup.findViewById(R.id.no_authority_button)).getText().toString();
    }

    @Test
    public void pickupRefusesOffSaleOutOfStockAndNoAuthority() {
        login("13800138000");
        // 2003 is off sale and 2002 sold out; both run while the user still may order, so the
        // product's state gives the reason.
        assertEquals("商品已下架", pickupRefusal(2003));
        assertEquals("商品已售罄", pickupRefusal(2002));
        // Set on the server state itself; pickupRefusal then waits until the view model reads 0.
        user().getAsJsonObject("authority").addProperty("createOrderAuthority", 0);
        assertEquals("您暂无下单权限", pickupRefusal(2001));
    }

    /** The count in the pickup dialog of R5's black 8-port SKU after pressing + times times. */
    private static String countAfterAdding(int times) {
        ProductDetailActivity detail = detail(2001);
        detail.findViewById(R.id.order_now_text).performClick();
        View pickup = shown();
        // Taps the SKU by its text in the dialog so that its quota and stock apply.
        tap(pickup, "R5 8口 黑色");
        View quantity = pickup.findViewById(R.id.quantity_layout);
        // The count starts at 1 and each click tries to add one; a refused click leaves the count
        // and shows a toast.
        for (int i = 0; i < times; i++) quantity.findViewById(R.id.add_button).performClick();
        return ((TextView) quantity.findViewById(R.id.count_text)).getText().toString();
    }

    @Test
    public void pickupCountStopsAtQuotaAndStock() {
        login("13800138000");
        // With a quota of 2: 1 → 2, and the second click is refused with the quota toast.
        assertEquals("2", countAfterAdding(2));
        assertEquals("该商品限购2件", toast());

        // The SKU's seed entry is edited directly, before the next detail screen loads it.
        JsonObject sku = BackendServer.state().db.getAsJsonArray("products").get(0).getAsJsonObject()
                .getAsJsonArray("skuList").get(1).getAsJsonObject();
        // With the quota at 0 no quota refusal occurs: 1 → 2 → 3, and the third click is refused
        // for stock.
        sku.addProperty("quotaNumber", 0);
        assertEquals("3", countAfterAdding(3));
        assertEquals("库存不足", toast());
    }
}
