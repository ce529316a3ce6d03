package com.lorrirel.mall.manage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.ui.PdfViewActivity;
import com.lorrirel.mall.ui.programme.ProgrammeActivity;
import com.lorrirel.mall.util.MD5Util;
import com.rajat.pdfviewer.PdfRendererView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** S20: the programme's PDF downloaded, shown page by page and shared through the FileProvider. */
public class PdfViewTest extends AppTestBase {

    @Test
    public void programmePdfIsDownloadedShownAndShared() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800138000");
        ProgrammeActivity programme = launch(ProgrammeActivity.class, new Intent()
                .putExtra("constant_id", 1L).putExtra("constant_flag", false));
        waitFor("programme", () -> texts(programme).contains("科技园网络改造"));
        programme.findViewById(R.id.share_button).performClick();
        Intent open = shadowOf(programme).getNextStartedActivity();
        String url = open.getStringExtra("constant_url");
        byte[] served = BackendServer.state().files.get(url.substring(url.indexOf("files/")));

        PdfViewActivity viewer = launch(PdfViewActivity.class, open);
        File downloaded = new File(viewer.getExternalFilesDir("pdf"), MD5Util.MD5Encode(url) + ".pdf");
        RecyclerView pages = (RecyclerView) ((PdfRendererView) viewer.findViewById(R.id.pdf_view)).getChildAt(0);
        waitFor("shown", () -> pages.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(served.length, downloaded.length());
        assertTrue(texts(viewer).contains("科技园网络改造"));
        // Robolectric keeps shared storage apart from its public folders; on a device Download is in it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        viewer.findViewById(R.id.right_text).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(viewer.getPackageName() + ".fileProvider", shared.getAuthority());
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "NewPower/科技园网络改造.pdf");
        assertEquals("/download/NewPower/" + copy.getName(), shared.getPath());
        assertArrayEquals(served, Files.readAllBytes(copy.toPath()));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(1, pages.getAdapter().getItemCount());
    }
}
