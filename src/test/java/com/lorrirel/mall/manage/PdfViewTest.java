/*
 * Follows a programme's PDF from the programme screen's share button into the PDF viewer. The
 * viewer downloads the file, shows its title and shares a copy through the app's FileProvider. A
 * second test asks for a file the server does not hold. The served bytes are read from the
 * backend's files map, so they can be compared with both the download and the shared copy. Write
 * permission is granted at the start of both tests, before the viewer needs it.
 */
package com.lorrirel.mall.manage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.config.ServerConfigUtils;
import com.lorrirel.mall.ui.PdfViewActivity;
import com.lorrirel.mall.ui.programme.ProgrammeActivity;
import com.lorrirel.mall.util.MD5Util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The programme's PDF downloaded and shared through the FileProvider. Its pages are drawn by the
 * platform's PdfRenderer, whose native part a device has and the JVM has not.
 */
public class PdfViewTest extends AppTestBase {

    @Test
    public void programmePdfIsDownloadedShownAndShared() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800138000");
        ProgrammeActivity programme = launch(ProgrammeActivity.class, new Intent()
                .putExtra("constant_id", 1L).putExtra("constant_flag", false));
        waitFor("programme", () -> texts(programme).contains("科技园网络改造"));
        programme.findViewById(R.id.share_button).performClick();
        // The share button starts the viewer rather than sharing at once; the viewer's intent
        // carries the file's URL.
        Intent open = shadowOf(programme).getNextStartedActivity();
        String url = open.getStringExtra("constant_url");
        // The key is the URL from "files/" on, the form under which the backend keeps its files.
        byte[] served = BackendServer.state().files.get(url.substring(url.indexOf("files/")));

        PdfViewActivity viewer = launch(PdfViewActivity.class, open);
        // The viewer caches under its external "pdf" folder and names the file by the MD5 of the
        // URL plus ".pdf", so each URL maps to one file.
        File downloaded = new File(viewer.getExternalFilesDir("pdf"), MD5Util.MD5Encode(url) + ".pdf");
        // A length equal to the served bytes marks the download as complete.
        waitFor("downloaded", () -> downloaded.length() == served.length);
        assertTrue(texts(viewer).contains("科技园网络改造"));
        // Robolectric keeps shared storage apart from its public folders; on a device Download is in it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        Intent[] chooser = new Intent[1];
        // The share click is repeated until a chooser intent is seen, so a click made before the
        // viewer is ready does not end the test.
        waitFor("shared", () -> {
            viewer.findViewById(R.id.right_text).performClick();
            return (chooser[0] = shadowOf(viewer).getNextStartedActivity()) != null;
        });
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI comes from the app's FileProvider authority, the package name plus
        // ".fileProvider".
        assertEquals(viewer.getPackageName() + ".fileProvider", shared.getAuthority());
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "NewPower/科技园网络改造.pdf");
        // The URI path, "/download/NewPower/" plus the title, points at the copy in the public
        // Download folder, and that copy must hold exactly the served bytes.
        assertEquals("/download/NewPower/" + copy.getName(), shared.getPath());
        assertArrayEquals(served, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void aPdfTheServerHasNotIsReportedAndNotKept() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800138000");
        // The business server URL plus a file name the backend does not hold.
        String url = ServerConfigUtils.getBusinessServerUrl(RuntimeEnvironment.getApplication()) + "files/scheme0.pdf";
        PdfViewActivity viewer = launch(PdfViewActivity.class, new Intent().putExtra("constant_url", url));
        waitFor("refused", () -> "文件下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed download, no cache file is left under the URL's MD5 name.
        assertFalse(new File(viewer.getExternalFilesDir("pdf"), MD5Util.MD5Encode(url) + ".pdf").exists());
    }
}
