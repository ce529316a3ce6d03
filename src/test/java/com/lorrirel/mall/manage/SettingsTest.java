/*
 * Tests the settings screen and the screens it leads to. These cover logout, clearing the cache,
 * the version check, the profile and about rows, message settings kept on the server, contact us,
 * and the system permission states. Each test logs in, sometimes through the Mine tab, clicks a
 * row, and checks the next started intent, a toast, or the backend state the click changed.
 * confirm is called after the click that raises a confirmation dialog; it checks the question and
 * accepts it.
 */
package com.lorrirel.mall.manage;

import static com.lorrirel.mall.manage.HomeMineTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.context.LoginUserManager;
import com.lorrirel.mall.ui.LoginActivity;
import com.lorrirel.mall.ui.WebActivity;
import com.lorrirel.mall.ui.manage.AboutActivity;
import com.lorrirel.mall.ui.manage.ContactUsActivity;
import com.lorrirel.mall.ui.manage.MessageSettingActivity;
import com.lorrirel.mall.ui.manage.ProfileActivity;
import com.lorrirel.mall.ui.manage.SettingActivity;
import com.lorrirel.mall.ui.manage.SystemPermissionActivity;
import com.lorrirel.mall.view.RadioButtonView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings, message settings, contact us and system permissions. */
public class SettingsTest extends AppTestBase {

    private static void confirm(String question) {
        // Fails if the open dialog shows a different question, then accepts the dialog with its ok
        // button.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(question));
        dialog().findViewById(R.id.ok).performClick();
    }

    @Test
    public void logoutFromMineReturnsToLogin() {
        SettingActivity setting = HomeMineTest.openFromMine("设置", SettingActivity.class);
        // The token is read before logout, since afterwards the app no longer counts as logged in.
        String token = LoginUserManager.getLoginedUserToken();
        setting.findViewById(R.id.logout_button).performClick();
        confirm("确定退出登录吗？");
        // Logout leads to the login screen.
        next(setting, LoginActivity.class);
        assertFalse(LoginUserManager.isLogined());
        // The server call went with the token, so the session ended there too.
        synchronized (BackendServer.state()) {
            assertFalse(BackendServer.state().tokens.containsKey(token));
        }
    }

    @Test
    public void clearCacheDeletesTheCachedFiles() throws IOException {
        login("13800138000");
        Application app = RuntimeEnvironment.getApplication();
        // A 3000-byte file in the external cache's img folder gives the cache a known size.
        File cached = new File(app.getExternalCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3000]);
        SettingActivity setting = launch(SettingActivity.class);
        TextView size = setting.findViewById(R.id.cache_size_text);
        // 3000 bytes shows as 2KB: 3000 / 1024 is about 2.93, shown with the fraction dropped.
        assertEquals("2KB", size.getText().toString());

        setting.findViewById(R.id.clean_cache_layout).performClick();
        confirm("确定清除缓存吗？");
        // The size text falls to 0KB once the clear finishes, and the file is gone with it.
        waitFor("cache cleared", () -> "0KB".equals(size.getText().toString()));
        assertFalse(cached.exists());
    }

    @Test
    public void versionRowChecksTheServerVersion() {
        login("13800138000");
        SettingActivity setting = launch(SettingActivity.class);
        setting.findViewById(R.id.version_layout).performClick();
        waitFor("up to date", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // A copy of the first entry with id 2, code 26 and name 2.2.7 is added. The second check
        // treats it as an update, showing the update dialog and the new-version mark.
        JsonObject newer = BackendServer.state().list("versions").get(0).getAsJsonObject().deepCopy();
        newer.addProperty("versionId", 2);
        newer.addProperty("versionCode", 26);
        newer.addProperty("versionName", "2.2.7");
        BackendServer.state().list("versions").add(newer);
        setting.findViewById(R.id.version_layout).performClick();
        waitFor("update dialog", () -> setting.getSupportFragmentManager().findFragmentByTag("UpdateDialog") != null);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.new_version_text).getVisibility());
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        login("13800138000");
        SettingActivity setting = launch(SettingActivity.class);
        setting.findViewById(R.id.profile_layout).performClick();
        started(setting, ProfileActivity.class);
        setting.findViewById(R.id.about_layout).performClick();
        AboutActivity about = next(setting, AboutActivity.class);
        about.findViewById(R.id.privacy_policy_layout).performClick();
        assertEquals(2, started(about, WebActivity.class).getIntExtra("constant_type", 0));
    }

    @Test
    public void messageSettingsAreStoredOnTheServer() {
        login("13800138000");
        SettingActivity setting = launch(SettingActivity.class);
        setting.findViewById(R.id.message_setting_layout).performClick();
        MessageSettingActivity screen = next(setting, MessageSettingActivity.class);
        RadioButtonView all = screen.findViewById(R.id.message_button);
        RadioButtonView account = screen.findViewById(R.id.message_account_button);
        JsonObject config = BackendServer.state().user("13800138000").getAsJsonObject("messageConfig");
        // The overall switch shows as on once the config has loaded.
        waitFor("config loaded", all::isButtonChecked);

        // The overall switch turns the other two with it.
        all.findViewById(R.id.item_layout).performClick();
        // All three flags must be 0 on the server, not only on screen.
        waitFor("all off", () -> config.get("overallEnabled").getAsInt() == 0
                && config.get("accountEnabled").getAsInt() == 0 && config.get("tradeLogisticsEnabled").getAsInt() == 0);
        // Turning the account switch on by itself changes only its own flag. The overall flag
        // stays 0 and the third switch stays unchecked.
        account.findViewById(R.id.item_layout).performClick();
        waitFor("account on", () -> config.get("accountEnabled").getAsInt() == 1);
        assertEquals(0, config.get("overallEnabled").getAsInt());
        assertFalse(((RadioButtonView) screen.findViewById(R.id.message_tran_button)).isButtonChecked());
    }

    @Test
    public void contactUsShowsTheServerContactsAndDialsOrMails() {
        ContactUsActivity contact = HomeMineTest.openFromMine("联系客服", ContactUsActivity.class);
        // The phone number shows once the contacts load from the server.
        waitFor("contacts", () -> texts(contact).contains("400-800-1234"));
        assertTrue(texts(contact).containsAll(List.of("service@example.com", "深圳市南山区科技园南区1栋")));

        contact.findViewById(R.id.mobile_layout).performClick();
        // The phone row opens the dialer with a tel: URI of the shown number, and the mail row
        // opens a mailto: URI.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        contact.findViewById(R.id.email_layout).performClick();
        assertEquals("mailto:service@example.com", shadowOf(contact).getNextStartedActivity().getDataString());
    }

    @Test
    public void systemPermissionsShowTheirStateAndOpenTheSystemSettings() {
        // Write storage is granted and the camera is not, and the two state texts reflect that.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800138000");
        SettingActivity setting = launch(SettingActivity.class);
        setting.findViewById(R.id.permission_layout).performClick();
        SystemPermissionActivity screen = next(setting, SystemPermissionActivity.class);
        assertEquals("已开启", ((TextView) screen.findViewById(R.id.permission_album_text)).getText().toString());
        assertEquals("未开启", ((TextView) screen.findViewById(R.id.permission_camera_text)).getText().toString());

        // The camera row opens the app's system details page, addressed by a package: URI.
        screen.findViewById(R.id.permission_camera_layout).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + screen.getPackageName(), details.getDataString());
        // The message row opens the notification settings, with the package passed as an extra.
        screen.findViewById(R.id.permission_message_layout).performClick();
        Intent notifications = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(screen.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
