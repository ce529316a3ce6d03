/*
 * Plays one video from a Uri passed in the intent, with a MediaController attached. startActivity
 * packs the Uri and a remote flag as extras, and onCreate reads them back and wires the VideoView.
 * For remote videos, onCreate also shows a cover image that Glide loads from the video URL with a
 * snapshot query appended. onPostCreate starts playback, and the info and error listeners hide the
 * progress bar and cover once rendering begins or fails. Clicking the back view closes the screen.
 */
package com.mx.quasatra.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.mx.quasatra.R;

public class VideoPreviewActivity extends AppCompatActivity implements View.OnClickListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    /**
     * These extra keys are shared by startActivity and onCreate, so both sides must use the same
     * strings.
     */
    private static final String URL ="url";
    private static final String FLAG ="flag";
    private static final String ALIYUN_VIDEO_TO_IMAGE_POSTFIX = "?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,m_fast,ar_auto";//视频封面，t_0取视频第0帧, f_jpg,w_0,h_0 参数会自动按比例

    private ProgressBar progressBar;
    private ImageView imageView;
    private VideoView videoView;
    /**
     * True only for network videos; it decides whether the cover image is shown.
     */
    private boolean remoteFile;

    /**
     * 打开视频播放界面
     * @param context 上下文
     * @param uri 视频资源地址
     * @param remoteFile 是否是网络资源
     */
    public static void startActivity(Context context, Uri uri, boolean remoteFile) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra(URL, uri);
        intent.putExtra(FLAG, remoteFile);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri videoUri = getIntent().getParcelableExtra(URL);
        // A missing flag defaults to false, so no cover is loaded.
        remoteFile = getIntent().getBooleanExtra(FLAG, false);
        setContentView(R.layout.activity_video_preview);
        videoView = findViewById(R.id.video_view);

        MediaController mediaController = new MediaController(this);
        // Setting the URI only prepares the video; playback waits for onPostCreate.
        videoView.setVideoURI(videoUri);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);

        findViewById(R.id.back).setOnClickListener(this);
        progressBar = findViewById(R.id.progress_bar);
        imageView = findViewById(R.id.image);
        videoView.setOnInfoListener(this);
        videoView.setOnErrorListener(this);

        if (remoteFile) {
            imageView.setVisibility(View.VISIBLE);
            // Plain concatenation: the query suffix is appended directly after the full video URI
            // string.
            String coverUrl = videoUri.toString() + ALIYUN_VIDEO_TO_IMAGE_POSTFIX;
            Glide.with(this)
                    .load(coverUrl)
                    .into(imageView);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The cover stays visible from here until onInfo reports the first rendered frame or
        // onError fires.
        videoView.start();
    }

    @Override
    public void onClick(View v) {
        // The back view is the only one given this listener, so any click here closes the screen.
        finish();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Size helpers read pixels from the current DisplayMetrics, so width and height follow the
     * current orientation.
     */
    private static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
    private static int getScreenWidth(Fragment fragment) {
        DisplayMetrics displayMetrics = fragment.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    private static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        // Returning false leaves the error unhandled here, so VideoView's own error handling still
        // runs after the views are hidden.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Other info codes, such as buffering events, leave the progress bar and cover as they
        // are.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
