/*
 * Runs the staff-management screens under Robolectric and checks each step against the records in
 * BackendServer.state(), which the app reads and writes over the network. Every test opens the
 * staff list and clicks through rows, confirmation dialogs and the edit screen, then asserts on
 * the stored user, its status, position, avatar file and authority flags. Screens that the list
 * opens for a result go through three helpers in order: nextForResult catches the start, launch
 * opens the target with that same intent, and result hands the finished target's result back to
 * the list. The list and edit helpers are static so HomeMineTest-style callers can reuse them.
 */
package com.lorrirel.mall.manage;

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
import android.widget.EditText;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.RemoteFileBean;
import com.lorrirel.mall.ui.ImageCropActivity;
import com.lorrirel.mall.ui.manage.StaffEditActivity;
import com.lorrirel.mall.ui.manage.StaffListActivity;
import com.lorrirel.mall.view.RadioButtonView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The staff list, enable/disable and delete, and adding or editing a staff member with rights and avatar. */
public class StaffTest extends AppTestBase {

    /** The shown list row under view with a text containing this one, after a layout; null when none. */
    static View row(View view, String text) {
        // List rows are created and bound during a layout pass, so a row whose data just changed
        // is only findable after the root has been laid out again.
        HomeMineTest.layout(view.getRootView());
        // Returns the innermost matching row, so a caller can look up that row's own buttons
        // rather than those of the whole list.
        return innermostRow(view, text);
    }

    static void ok() {
        // Takes the dialog currently shown, so it must be called only after a click has opened a
        // confirmation dialog.
        dialog().findViewById(R.id.ok).performClick();
    }

    static ShadowActivity.IntentForResult nextForResult(Activity from) {
        // A lambda can only capture effectively final locals, so the one-element array carries the
        // polled value out of the wait condition.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes the start it returns, so each request can be
        // taken only once; polling covers starts made after a network answer.
        waitFor("activity for result", () -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void result(Activity from, ShadowActivity.IntentForResult started, Activity finished) {
        // The result code and intent are only final once the screen has called finish, so reading
        // them earlier could return the defaults.
        waitFor(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        // The intent that was originally started is passed so Robolectric can match the result to
        // the request code it answers.
        shadowOf(from).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static void toggle(Activity activity, int button) {
        // The click goes to the inner item layout because that is the view carrying the handler
        // that flips the check state.
        activity.findViewById(button).findViewById(R.id.item_layout).performClick();
    }

    @Test
    public void staffAreEnabledAndDeletedFromTheList() {
        StaffListActivity list = HomeMineTest.openFromMine("员工管理", StaffListActivity.class);
        View rows = list.findViewById(R.id.list_view);
        // Waiting for the enabled-target's row means the first page has loaded, so the other row
        // looked up next is present too.
        waitFor("staff", () -> row(rows, "李娜") != null);
        // The first staff row has no action buttons; the row's texts are the failure message to
        // show what it contained.
        assertTrue(texts(row(rows, "张伟")).toString(), row(rows, "张伟").findViewById(R.id.button_layout).getVisibility() != View.VISIBLE);

        // Enable asks for confirmation first, and the backend flips the user's status only after
        // OK.
        row(rows, "李娜").findViewById(R.id.enable_button).performClick();
        ok();
        // The JsonObject is the server's live record, so the wait below sees the status change
        // without looking it up again.
        JsonObject lina = BackendServer.state().user("13800138001");
        waitFor("enabled", () -> lina.get("status").getAsInt() == 1);
        // Once enabled, the row's toggle offers the opposite action, so its label turns to the
        // staff_off string.
        waitFor("shown enabled", () -> texts(row(rows, "李娜")).contains(list.getString(R.string.staff_off)));

        row(rows, "李娜").findViewById(R.id.delete_button).performClick();
        ok();
        // Deleting removes the user record entirely, so the lookup by mobile returns null rather
        // than a flagged record.
        waitFor("deleted", () -> BackendServer.state().user("13800138001") == null);
        waitFor("row gone", () -> row(rows, "李娜") == null);
    }

    @Test
    public void aStaffMemberIsAddedWithRightsAndAvatar() throws Exception {
        // The avatar picker is reached only with the storage permission granted; without it the
        // pick start below would never come.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StaffListActivity list = HomeMineTest.openFromMine("员工管理", StaffListActivity.class);
        list.findViewById(R.id.add_text).performClick();
        // The add button starts the edit screen for a result, which the list uses to refresh once
        // the new member is saved.
        ShadowActivity.IntentForResult add = nextForResult(list);
        StaffEditActivity edit = launch(StaffEditActivity.class, add.intent);

        edit.findViewById(R.id.avatar_layout).performClick();
        ShadowActivity.IntentForResult pick = nextForResult(edit);
        File png = new File(edit.getCacheDir(), "staff.png");
        // A real 300 by 200 PNG is written because the returned image is decoded and cropped,
        // which an empty file would not survive.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        // Simulates the system image picker answering with the file's Uri.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The crop screen (the profile's, shared) uploads the cropped image and returns the stored file.
        ShadowActivity.IntentForResult crop = nextForResult(edit);
        assertEquals(ImageCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The test plays the crop screen: it stores the bytes under the path the returned bean
        // names, so the saved pic key resolves to real content.
        BackendServer.state().files.put("files/staff.jpg", Files.readAllBytes(png.toPath()));
        RemoteFileBean uploaded = new RemoteFileBean();
        uploaded.setResourcesUrl("http://127.0.0.1:8765/");
        uploaded.setFilePath("files/staff.jpg");
        // The bean goes under the constant_data extra, the key the edit screen reads the uploaded
        // file from.
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("constant_data", uploaded));

        ((EditText) edit.findViewById(R.id.name_text)).setText("赵六");
        ((EditText) edit.findViewById(R.id.mobile_text)).setText("13700137000");
        // Payment needs price viewing, which turns on with it.
        toggle(edit, R.id.payment_authority_button);
        // Only payment was clicked, so a checked price-viewing button proves the dependency was
        // applied by the screen itself.
        assertTrue(((RadioButtonView) edit.findViewById(R.id.view_price_authority_button)).isButtonChecked());
        edit.findViewById(R.id.submit_button).performClick();
        ok();
        // Submitting asks for confirmation; after OK the edit screen finishes and its result lets
        // the list reload and show the new member.
        result(list, add, edit);

        JsonObject staff = BackendServer.state().user("13700137000");
        assertEquals("赵六", staff.get("realName").getAsString());
        // The stored pic is a key into the backend's files, and a non-empty entry shows the
        // cropped upload was linked to the user.
        assertTrue(BackendServer.state().files.get(staff.get("pic").getAsString()).length > 0);
        JsonObject rights = staff.getAsJsonObject("authority");
        assertEquals(1, rights.get("payOrderAuthority").getAsInt());
        assertEquals(1, rights.get("purchasePriceAuthority").getAsInt());
        // Rights left untouched stay off, as staffAuthority being 0 shows.
        assertEquals(0, rights.get("staffAuthority").getAsInt());
        waitFor("listed", () -> row(list.findViewById(R.id.list_view), "赵六") != null);
    }

    @Test
    public void anEditedStaffMemberKeepsOnlyTheRightsLeftOn() {
        StaffListActivity list = HomeMineTest.openFromMine("员工管理", StaffListActivity.class);
        View rows = list.findViewById(R.id.list_view);
        waitFor("staff", () -> row(rows, "李娜") != null);
        row(rows, "李娜").findViewById(R.id.edit_button).performClick();
        ShadowActivity.IntentForResult editing = nextForResult(list);
        StaffEditActivity edit = launch(StaffEditActivity.class, editing.intent);
        String[] orders = edit.getResources().getStringArray(R.array.staff_order_authority);
        // The submit button becomes visible only after the member's detail has loaded, so the
        // fields below hold server values when edited.
        waitFor("detail", () -> edit.findViewById(R.id.submit_button).getVisibility() == View.VISIBLE);
        // The second entry of the order-authority array is what the loaded member already has.
        assertTrue(texts(edit).contains(orders[1]));

        toggle(edit, R.id.payment_authority_button);
        assertTrue(((RadioButtonView) edit.findViewById(R.id.view_price_authority_button)).isButtonChecked());
        // Turning price viewing off takes payment off with it.
        toggle(edit, R.id.view_price_authority_button);
        // Payment was switched on two steps earlier, so turning price viewing off must clear it
        // again.
        assertFalse(((RadioButtonView) edit.findViewById(R.id.payment_authority_button)).isButtonChecked());
        ((EditText) edit.findViewById(R.id.position_text)).setText("仓管");
        edit.findViewById(R.id.submit_button).performClick();
        ok();
        // The list started the edit for a result, so handing it back makes the list reload and
        // show the new position.
        result(list, editing, edit);
        JsonObject lina = BackendServer.state().user("13800138001");
        assertEquals("仓管", lina.get("position").getAsString());
        assertEquals(0, lina.getAsJsonObject("authority").get("payOrderAuthority").getAsInt());
        // orderAuthority was not touched in the form, so it is sent back as loaded.
        assertEquals(2, lina.getAsJsonObject("authority").get("orderAuthority").getAsInt());
        waitFor("row updated", () -> texts(row(rows, "李娜")).toString().contains("仓管"));
    }

    @Test
    public void aUserWithoutTheStaffRightGetsNoStaffList() {
        // This mobile belongs to a user without the staff right, so the list's load is refused.
        login("13800138001");
        StaffListActivity list = launch(StaffListActivity.class);
        // The refusal arrives as a toast after the network answer, hence the wait rather than an
        // immediate check.
        waitFor("refusal", () -> "您暂无此权限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(row(list.findViewById(R.id.list_view), "张伟"));
    }
}
