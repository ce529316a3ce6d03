/*
 * Covers the customer list and the customer form against the test backend: deleting a row, adding
 * then editing a customer, and refusing a malformed mobile number. open waits for a seeded
 * customer row, so each test starts from a loaded list. The form is started for a result. The
 * tests take that pending intent with nextForResult, launch the form by hand, and hand its result
 * back with result, so the list's refresh runs as it would on a device.
 */
package com.lorrirel.mall.manage;

import static com.lorrirel.mall.manage.StaffTest.nextForResult;
import static com.lorrirel.mall.manage.StaffTest.ok;
import static com.lorrirel.mall.manage.StaffTest.result;
import static com.lorrirel.mall.manage.StaffTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.ui.manage.CustomerEditActivity;
import com.lorrirel.mall.ui.manage.CustomerListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The customers list and delete (the pick for a programme: ProgrammeTest), and adding or editing a customer. */
public class CustomerTest extends AppTestBase {

    /**
     * Returns only once the seeded row shows, so callers can look up rows at once.
     */
    private static CustomerListActivity open() {
        CustomerListActivity list = HomeMineTest.openFromMine("客户管理", CustomerListActivity.class);
        waitFor("customers", () -> row(list.findViewById(R.id.list_view), "陈晓梅") != null);
        return list;
    }

    /**
     * Fills all three fields and submits; any validation happens on that click.
     */
    private static void fill(CustomerEditActivity edit, String name, String mobile, String note) {
        ((EditText) edit.findViewById(R.id.name_text)).setText(name);
        ((EditText) edit.findViewById(R.id.mobile_text)).setText(mobile);
        ((EditText) edit.findViewById(R.id.remark_text)).setText(note);
        edit.findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void aCustomerIsDeletedFromTheList() {
        CustomerListActivity list = open();
        View rows = list.findViewById(R.id.list_view);
        assertTrue(texts(row(rows, "王建国")).contains("13900001111"));
        // The delete goes ahead only after ok accepts the confirmation.
        row(rows, "陈晓梅").findViewById(R.id.close_layout).performClick();
        ok();
        // The deleted customer is the one with id 2 on the server; the row check after it confirms
        // that the list was refreshed too.
        waitFor("deleted", () -> BackendServer.state().find("clients", "id", "2") == null);
        waitFor("row gone", () -> row(rows, "陈晓梅") == null);
    }

    @Test
    public void aCustomerIsAddedThenEdited() {
        CustomerListActivity list = open();
        list.findViewById(R.id.add_text).performClick();
        ShadowActivity.IntentForResult adding = nextForResult(list);
        // The form opens with the list's own intent, so it starts in whatever mode the list asked
        // for.
        CustomerEditActivity add = launch(CustomerEditActivity.class, adding.intent);
        fill(add, "刘洋", "13911112222", "福田");
        // Passing the form's result back to the list is what makes the list reload and show the
        // new row.
        result(list, adding, add);
        View rows = list.findViewById(R.id.list_view);
        waitFor("listed", () -> row(rows, "刘洋") != null);

        row(rows, "刘洋").findViewById(R.id.edit_layout).performClick();
        ShadowActivity.IntentForResult editing = nextForResult(list);
        CustomerEditActivity edit = launch(CustomerEditActivity.class, editing.intent);
        // The edit form loads the customer before it fills the fields. Waiting on the note field
        // keeps fill from being overwritten by that load.
        waitFor("detail", () -> "福田".equals(((EditText) edit.findViewById(R.id.remark_text)).getText().toString()));
        fill(edit, "刘洋洋", "13911112222", "罗湖");
        result(list, editing, edit);
        // The mobile is unchanged, so this finds the same record and shows that the name and note
        // were replaced.
        JsonObject saved = BackendServer.state().find("clients", "mobile", "13911112222");
        assertEquals("刘洋洋", saved.get("name").getAsString());
        assertEquals("罗湖", saved.get("note").getAsString());
        waitFor("row updated", () -> row(rows, "刘洋洋") != null);
    }

    @Test
    public void aBadMobileIsRefusedBeforeSending() {
        CustomerListActivity list = open();
        list.findViewById(R.id.add_text).performClick();
        CustomerEditActivity add = launch(CustomerEditActivity.class, nextForResult(list).intent);
        // Ten digits, one fewer than the 11-digit numbers used elsewhere, so the form refuses it.
        fill(add, "刘洋", "1391111222", "");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The server still holds only its two seeded customers, so nothing was sent.
        assertEquals(2, BackendServer.state().list("clients").size());
    }
}
