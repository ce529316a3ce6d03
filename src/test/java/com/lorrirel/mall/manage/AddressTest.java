/*
 * Exercises the address book against the in-process backend: search, filtering by label, switching
 * and losing the default, adding and editing through the area picker, input checks, and label
 * management. Screens started for a result are launched by hand from the intent recorded through
 * nextForResult, and their outcome is handed back with result, both taken from StaffTest.
 * Assertions check both the backend's stored addresses and labels and the rows the list shows,
 * found by their visible text. openWithAreas first runs the app's startup so that the area store
 * has data for the picker.
 */
package com.lorrirel.mall.manage;

import static com.lorrirel.mall.manage.StaffTest.nextForResult;
import static com.lorrirel.mall.manage.StaffTest.ok;
import static com.lorrirel.mall.manage.StaffTest.result;
import static com.lorrirel.mall.manage.StaffTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.config.Configuration;
import com.lorrirel.mall.data.AddressAreaDataUtils;
import com.lorrirel.mall.ui.MainActivity;
import com.lorrirel.mall.ui.WelcomeActivity;
import com.lorrirel.mall.ui.manage.AddressEditActivity;
import com.lorrirel.mall.ui.manage.AddressListActivity;
import com.lorrirel.mall.ui.manage.picker.AddressPickerActivity;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The address book (the pick for an order: OrderTest), adding or editing with the area picker, and labels. */
public class AddressTest extends AppTestBase {

    private static AddressListActivity open() {
        AddressListActivity list = HomeMineTest.openFromMine("收货地址", AddressListActivity.class);
        // Waiting for a seeded address ensures that later lookups see a loaded list.
        waitFor("addresses", () -> row(list.findViewById(R.id.list_view), "天河路385号") != null);
        return list;
    }

    /** Areas come into ObjectBox from area/list at the start, as on a device. */
    private static AddressListActivity openWithAreas() {
        login("13800138000");
        // Setting the last area update four days back (4 × 24 × 3600 × 1000 ms, with the long
        // literal keeping the product from overflowing int) precedes a startup that fills the area
        // store.
        Configuration.get().setLastUpdateAreaDate(new Date(System.currentTimeMillis() - 4 * 24 * 3600 * 1000L));
        // The welcome screen leads on to MainActivity, and the wait then polls the local area
        // store until it is non-empty.
        next(launch(WelcomeActivity.class), MainActivity.class);
        waitFor("areas", () -> !AddressAreaDataUtils.getAreaList().isEmpty());
        return open();
    }

    /**
     * started is an out-parameter that keeps the recorded intent, so the caller can later return
     * the edit screen's result to the list.
     */
    private static AddressEditActivity add(AddressListActivity list, ShadowActivity.IntentForResult[] started) {
        list.findViewById(R.id.add_text).performClick();
        started[0] = nextForResult(list);
        return launch(AddressEditActivity.class, started[0].intent);
    }

    private static void fill(AddressEditActivity edit, String name, String mobile, String detail) {
        ((EditText) edit.findViewById(R.id.name_text)).setText(name);
        ((EditText) edit.findViewById(R.id.mobile_text)).setText(mobile);
        ((EditText) edit.findViewById(R.id.address_text)).setText(detail);
    }

    private static String area(JsonObject address) {
        // Province, city and district are joined with no separator, the same form the area field
        // and the list rows display.
        return address.get("province").getAsString() + address.get("city").getAsString() + address.get("area").getAsString();
    }

    private static Dialog labels(AddressEditActivity edit) {
        // The label row is tapped again on each check, and the dialog only counts once its input
        // field exists, so a dialog shown on a later loop is still caught.
        waitFor("label dialog", () -> {
            edit.findViewById(R.id.label_layout).performClick();
            return dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.content_text) != null;
        });
        return dialog();
    }

    private static void input(Dialog labels, String name) {
        ((EditText) labels.findViewById(R.id.content_text)).setText(name);
        // Confirming applies the typed name: it creates a label after the append chip, or renames
        // one after a chip is picked in update mode.
        labels.findViewById(R.id.confirm_input_button).performClick();
    }

    @Test
    public void theBookIsSearchedFilteredByLabelAndGetsANewDefault() {
        AddressListActivity list = open();
        View rows = list.findViewById(R.id.list_view);
        EditText search = list.findViewById(R.id.search_edit);
        search.setText("天河");
        // IME_ACTION_SEARCH runs the search the way the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("searched", () -> row(rows, "科技园南区1栋501") == null);
        assertTrue(row(rows, "天河路385号") != null);
        // An empty query followed by another search brings back the whole book.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("all again", () -> row(rows, "科技园南区1栋501") != null);

        waitFor("label filter", () -> {
            // The filter button is tapped until a dialog with a reset button shows, the same retry
            // used for the label dialog.
            list.findViewById(R.id.filter_text).performClick();
            return dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.reset_button) != null;
        });
        Dialog filter = dialog();
        // Picking 公司 and confirming keeps only the address that carries that label, 天河路385号.
        row(filter.findViewById(R.id.list_view), "公司").findViewById(R.id.name_text).performClick();
        filter.findViewById(R.id.confirm_button).performClick();
        waitFor("filtered", () -> row(rows, "科技园南区1栋501") == null);
        assertTrue(row(rows, "天河路385号") != null);

        row(rows, "天河路385号").findViewById(R.id.default_layout).performClick();
        // home and office are the stored entries themselves, so the waits below see the backend's
        // changes as they land.
        JsonObject home = BackendServer.state().find("addresses", "addrId", "6001");
        JsonObject office = BackendServer.state().find("addresses", "addrId", "6002");
        waitFor("new default", () -> office.get("commonAddr").getAsInt() == 1);
        // Making 6002 the default clears the flag on 6001, so only one address is the default.
        assertEquals(0, home.get("commonAddr").getAsInt());
        waitFor("shown as default", () -> row(rows, "天河路385号").findViewById(R.id.default_text).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deletingTheDefaultAddressMakesAnotherTheDefault() {
        AddressListActivity list = open();
        View rows = list.findViewById(R.id.list_view);
        // Removing the current default, 6001, leaves the backend to make the remaining address
        // 6002 the default.
        row(rows, "科技园南区1栋501").findViewById(R.id.remove_button).performClick();
        ok();
        waitFor("deleted, another default", () -> BackendServer.state().find("addresses", "addrId", "6001") == null
                && BackendServer.state().find("addresses", "addrId", "6002").get("commonAddr").getAsInt() == 1);
        waitFor("shown as default", () -> row(rows, "科技园南区1栋501") == null
                && row(rows, "天河路385号").findViewById(R.id.default_text).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anAddressIsAddedWithTheAreaPickerAndAnEditedOneOpensItOnItsArea() {
        AddressListActivity list = openWithAreas();
        ShadowActivity.IntentForResult[] adding = new ShadowActivity.IntentForResult[1];
        AddressEditActivity edit = add(list, adding);
        fill(edit, "王五", "13600136000", "高新南一道9号");
        edit.findViewById(R.id.area_text).performClick();
        ShadowActivity.IntentForResult picking = nextForResult(edit);
        AddressPickerActivity picker = launch(AddressPickerActivity.class, picking.intent);
        // Each level's names load only after the previous pick, so every name is waited for before
        // it is tapped.
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            waitFor(name, () -> row(picker.findViewById(R.id.pickerView), name) != null);
            row(picker.findViewById(R.id.pickerView), name).findViewById(R.id.item_layout).performClick();
        }
        // The picker's result goes back to the edit screen, which fills area_text with the three
        // joined names.
        result(edit, picking, picker);
        assertEquals("广东省深圳市南山区", ((TextView) edit.findViewById(R.id.area_text)).getText().toString());
        edit.findViewById(R.id.submit_button).performClick();
        result(list, adding[0], edit);
        JsonObject added = BackendServer.state().find("addresses", "mobile", "13600136000");
        assertEquals("广东省深圳市南山区", area(added));
        // The stored areaId comes from the district picked in the downloaded area data.
        assertEquals(440305, added.get("areaId").getAsInt());
        View rows = list.findViewById(R.id.list_view);
        waitFor("listed", () -> row(rows, "广东省深圳市南山区高新南一道9号") != null);

        row(rows, "天河路385号").findViewById(R.id.edit_layout).performClick();
        ShadowActivity.IntentForResult edited = nextForResult(list);
        AddressEditActivity editing = launch(AddressEditActivity.class, edited.intent);
        ShadowActivity.IntentForResult[] reopened = new ShadowActivity.IntentForResult[1];
        // The tap is retried until the picker intent carries constant_country, meaning the edit
        // screen has loaded the address and the picker will open on its stored area.
        waitFor("its own area", () -> {
            editing.findViewById(R.id.area_text).performClick();
            reopened[0] = nextForResult(editing);
            return reopened[0].intent.hasExtra("constant_country");
        });
        AddressPickerActivity own = launch(AddressPickerActivity.class, reopened[0].intent);
        ViewPager pager = own.findViewById(R.id.viewPager);
        // Page index 2 is the district level, after the province and city pages.
        waitFor("district page", () -> pager.getCurrentItem() == 2);
        List<String> shown = texts(own);
        assertTrue(shown.toString(), shown.containsAll(List.of("广东省", "广州市", "天河区")));
        row(own.findViewById(R.id.pickerView), "天河区").findViewById(R.id.item_layout).performClick();
        result(editing, reopened[0], own);
        ((EditText) editing.findViewById(R.id.address_text)).setText("天河路388号");
        editing.findViewById(R.id.submit_button).performClick();
        // The user leaves the screen for a moment while it saves; the save still ends it.
        launched.stream().filter(screen -> screen.get() == editing).findFirst().get().pause().resume();
        // The result is handed back only after the pause and resume, which shows the save ended
        // the edit screen despite the interruption.
        result(list, edited, editing);
        JsonObject office = BackendServer.state().find("addresses", "addrId", "6002");
        assertEquals("天河路388号", office.get("addr").getAsString());
        assertEquals("广东省广州市天河区", area(office));
        waitFor("row updated", () -> row(rows, "广东省广州市天河区天河路388号") != null);
    }

    @Test
    public void anAddressWithoutAreaOrWithAShortDetailOrABadMobileIsRefused() {
        AddressListActivity list = open();
        AddressEditActivity edit = add(list, new ShadowActivity.IntentForResult[1]);
        fill(edit, "王五", "13600136000", "高新南一道9号");
        edit.findViewById(R.id.submit_button).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        fill(edit, "王五", "13600136000", "高");
        edit.findViewById(R.id.submit_button).performClick();
        assertEquals("详细地址过短，请补充完整", ShadowToast.getTextOfLatestToast());
        fill(edit, "王五", "1360013600", "高新南一道9号");
        edit.findViewById(R.id.submit_button).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // The screen stays open and no address named 王五 reaches the backend after any refused
        // submit.
        assertFalse(edit.isFinishing());
        assertNull(BackendServer.state().find("addresses", "receiver", "王五"));
    }

    @Test
    public void labelsAreAddedRenamedDeletedAndOneIsSelected() {
        AddressListActivity list = open();
        AddressEditActivity edit = add(list, new ShadowActivity.IntentForResult[1]);
        Dialog labels = labels(edit);
        View chips = labels.findViewById(R.id.list_view);
        waitFor("chips", () -> row(chips, "公司") != null);
        // The append chip is the last one.
        RecyclerView rv = (RecyclerView) chips;
        rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.append_layout).performClick();
        // A six-character name is refused with a toast before any request, and the dialog stays
        // ready for the next input.
        input(labels, "一二三四五六");
        assertEquals("标签名称过长", ShadowToast.getTextOfLatestToast());
        input(labels, "仓库");
        waitFor("added", () -> BackendServer.state().find("addressLabels", "name", "仓库") != null);
        waitFor("shown", () -> row(chips, "仓库") != null);

        // update_button switches the chips to rename mode, where tapping a chip loads its name
        // into the input.
        labels.findViewById(R.id.update_button).performClick();
        row(chips, "家").findViewById(R.id.name_text).performClick();
        assertEquals("家", ((EditText) labels.findViewById(R.id.content_text)).getText().toString());
        input(labels, "家里");
        waitFor("renamed", () -> BackendServer.state().find("addressLabels", "name", "家里") != null);

        // close_layout deletes that chip's label; the wait below also checks that address 6002
        // loses its labelName.
        row(chips, "公司").findViewById(R.id.close_layout).performClick();
        ok();
        // The address that had the label loses it.
        waitFor("deleted", () -> BackendServer.state().find("addressLabels", "name", "公司") == null
                && BackendServer.state().find("addresses", "addrId", "6002").get("labelName").isJsonNull());

        // done_button leaves edit mode, so tapping 仓库 then selects it, and confirming writes it
        // into the edit screen's label field.
        labels.findViewById(R.id.done_button).performClick();
        waitFor("chips", () -> row(chips, "仓库") != null);
        row(chips, "仓库").findViewById(R.id.name_text).performClick();
        labels.findViewById(R.id.confirm_button).performClick();
        assertEquals("仓库", ((TextView) edit.findViewById(R.id.label_text)).getText().toString());
    }
}
