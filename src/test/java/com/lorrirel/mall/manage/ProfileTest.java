/*
 * Exercises the profile screen, reached through settings: changing the avatar by picking, cropping
 * and uploading an image, saving the profile, and changing the mobile number. openProfile waits
 * until the name field holds the loaded name, so the profile has loaded before any edit. submit
 * asserts the confirmation text and accepts it. Each activity started for a result is taken with
 * nextForResult, launched by hand, and its result fed back with receiveResult, which carries the
 * flow from picker to cropper to profile.
 */
package com.lorrirel.mall.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImageView;
import com.google.gson.JsonObject;
import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.ui.ImageCropActivity;
import com.lorrirel.mall.ui.LogoutActivity;
import com.lorrirel.mall.ui.manage.ProfileActivity;
import com.lorrirel.mall.ui.manage.SettingActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Profile: avatar through the picker, the crop and p/file/upload; user/modifyUserInfo; a changed mobile logs out. */
public class ProfileTest extends AppTestBase {

    private static ProfileActivity openProfile() {
        login("13800138000");
        SettingActivity setting = launch(SettingActivity.class);
        setting.findViewById(R.id.profile_layout).performClick();
        ProfileActivity profile = next(setting, ProfileActivity.class);
        // The name field is filled from the server, so its value marks the profile as loaded; an
        // edit made before that could be overwritten.
        waitFor("profile", () -> "张伟".equals(((EditText) profile.findViewById(R.id.name_text)).getText().toString()));
        return profile;
    }

    private static void submit(ProfileActivity profile, String question) {
        profile.findViewById(R.id.submit_button).performClick();
        // The question depends on what changed (a changed mobile asks a different one), so each
        // test passes in the question it expects.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(question));
        dialog().findViewById(R.id.ok).performClick();
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity from) {
        // A one-slot array holds the intent the lambda finds, since the lambda cannot assign to a
        // local variable.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor("activity for result", () -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndSaved() throws Exception {
        // The cropper asks the GPU (EGL) for its largest texture; there is none here: a common size.
        Field maxTexture = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        maxTexture.setAccessible(true);
        maxTexture.setInt(null, 2048);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.avatar_layout).performClick();
        ShadowActivity.IntentForResult pick = nextForResult(profile);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        File png = new File(profile.getCacheDir(), "photo.png");
        // A 300 by 200 PNG in the cache folder is returned as the picked image; the cropper's
        // width check below expects its 300 pixels.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        // Feeding the picker's result back makes the profile start the crop screen for a result.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        ShadowActivity.IntentForResult crop = nextForResult(profile);
        ImageCropActivity cropper = launch(ImageCropActivity.class, crop.intent);
        CropImageView view = cropper.findViewById(R.id.crop_image_view);
        waitFor("image loaded", () -> view.getWholeImageRect() != null);
        assertEquals(300, view.getWholeImageRect().width());
        // Laying out the window gives the crop view a size before the crop window is set on it.
        HomeMineTest.layout(cropper.getWindow().getDecorView());
        // The person drags the crop window over the image.
        view.setCropRect(new Rect(0, 0, 200, 200));
        // With the server away the upload fails: the loading dialog closes and the screen stays for another try.
        BackendServer.start(PORT).stop();
        cropper.findViewById(R.id.right_text).performClick();
        waitFor("failed upload", () -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(dialog().isShowing());
        assertFalse(cropper.isFinishing());
        ShadowToast.reset();
        // After the restart the test logs in again, then lays out and sets the crop anew before
        // the retry.
        BackendServer.start(PORT);
        login("13800138000");
        HomeMineTest.layout(cropper.getWindow().getDecorView());
        view.setCropRect(new Rect(0, 0, 200, 200));
        cropper.findViewById(R.id.right_text).performClick();
        // The wait ends on either a finish or a toast, so it stops on both success and failure;
        // the null toast check then tells which one happened.
        waitFor("uploaded", () -> cropper.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        ShadowActivity result = shadowOf(cropper);
        // The cropper's result code and intent go back to the profile the way the system would
        // deliver them.
        shadowOf(profile).receiveResult(crop.intent, result.getResultCode(), result.getResultIntent());

        submit(profile, "确定保存个人信息吗？");
        JsonObject user = BackendServer.state().user("13800138000");
        // pic becomes a string once the profile is saved, and its value is the key of the uploaded
        // file in the backend's file map.
        waitFor("saved", () -> user.get("pic").isJsonPrimitive());
        assertTrue(BackendServer.state().files.get(user.get("pic").getAsString()).length > 0);
        waitFor("saved toast", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aChangedMobileLogsOut() {
        ProfileActivity profile = openProfile();
        ((EditText) profile.findViewById(R.id.mobile_text)).setText("13900139000");
        submit(profile, "修改手机号后需要重新登录，确定保存吗？");
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // The logout screen is started from the application, not the profile, so the application's
        // shadow is checked.
        waitFor("logout screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LogoutActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(LogoutActivity.TYPE_CHANGE_MOBILE, next[0].getIntExtra("constant_type", 0));
        // The server now holds the user under the new mobile.
        assertNotNull(BackendServer.state().user("13900139000"));
    }

    @Test
    public void theServerRefusesAMobileOfAnotherUser() {
        ProfileActivity profile = openProfile();
        ((EditText) profile.findViewById(R.id.mobile_text)).setText("13800138001");
        submit(profile, "修改手机号后需要重新登录，确定保存吗？");
        waitFor("refusal", () -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // The number stays with user 1002, and no logout screen is started.
        assertEquals("1002", BackendServer.state().user("13800138001").get("userId").getAsString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
