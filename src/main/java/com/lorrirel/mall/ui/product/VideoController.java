/*
 * Runs an inline product video inside a card: play and pause, a control bar that hides itself two
 * seconds after each interaction, and a full-screen mode. The controller posts itself to a handler
 * as a Runnable, and its run method hides the control bar. Full screen works by moving the video
 * layout out of the card into the activity's contain_layout and hiding root_layout, then moving it
 * back on exit. A snapshot thumbnail covers the player until the media player reports that
 * rendering has started.
 */
package com.lorrirel.mall.ui.product;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.ViewVideoBinding;
import com.lorrirel.mall.util.DensityUtils;
import com.lorrirel.mall.util.GlideUtils;

public class VideoController implements View.OnClickListener, MediaPlayer.OnCompletionListener, Runnable, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {

    private static final String TAG = "VideoController";
    private final ProductDetailActivity activity;
    private final CardView videoMainView;
    private VideoView videoView;
    private View videoLayoutView;
    private View videoContainView;
    private View videoControllerView;
    private ImageView thumbnailImageView;
    private ImageView fullScreenImageView;
    private ImageView playImageView;
    private final Handler handler;
    /**
     * Computed once as a 16:9 height from the screen width, e.g. width 1080 gives 607.5, truncated
     * to 607.
     */
    private final int fullScreenNormalHeight;

    /**
     * Starts false, so the constructor always shows the enter-full-screen icon.
     */
    private boolean fullScreenStatus;
    /**
     * Set by onInfo when the first frame renders; until then, starting playback leaves the
     * thumbnail in place.
     */
    private boolean videoLoaded = false;

    public VideoController(ProductDetailActivity activity, ViewVideoBinding viewBinding, String videoUrl) {
        this.activity = activity;
        this.handler = new Handler();
        this.videoMainView = viewBinding.getRoot();
        this.videoLayoutView = videoMainView.findViewById(R.id.video_layout);
        this.videoContainView = videoMainView.findViewById(R.id.video_contain_layout);
        this.videoView = videoMainView.findViewById(R.id.video_view);
        this.videoControllerView = videoMainView.findViewById(R.id.controller_layout);
        this.fullScreenImageView = videoMainView.findViewById(R.id.full_screen_image);
        this.playImageView = videoMainView.findViewById(R.id.play_image);
        this.thumbnailImageView = videoMainView.findViewById(R.id.thumbnail_image);
        this.fullScreenNormalHeight = (int)(DensityUtils.getScreenWidth() * 9F/16F);

        this.playImageView.setOnClickListener(this);
        this.fullScreenImageView.setOnClickListener(this);
        this.videoView.setOnCompletionListener(this);
        this.videoView.setOnPreparedListener(this);
        this.videoView.setOnInfoListener(this);
        this.videoLayoutView.setOnClickListener(this);
        // Sets the controls and the play icon from the player's state at the moment of
        // construction.
        this.videoControllerView.setVisibility(videoView.isPlaying() ? View.GONE : View.VISIBLE);
        this.playImageView.setImageResource(videoView.isPlaying() ? R.drawable.ic_pause_white_48dp : R.drawable.ic_play_arrow_white_48dp);
        this.fullScreenImageView.setImageResource(fullScreenStatus ? R.drawable.ic_fullscreen_exit_white_48dp : R.drawable.ic_fullscreen_white_48dp);

        // The thumbnail is requested from the video URL with an image-processing query appended,
        // and a default product image is the fallback.
        GlideUtils.loadImage(activity, videoUrl + "?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,m_fast,ar_auto", viewBinding.thumbnailImage, R.drawable.img_product_default);
        viewBinding.videoView.setVideoPath(videoUrl);
    }

    /**
     * Returns true when the back press was used to leave full screen, so the caller should not
     * handle it further.
     */
    public boolean onBackPressed() {
        if (fullScreenStatus) {
            onClick(fullScreenImageView);
            return true;
        }

        return false;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.play_image) {
            if (videoView.isPlaying()) {
                videoView.pause();
                playImageView.setImageResource(R.drawable.ic_play_arrow_white_48dp);
            } else {
                if (videoView.getVisibility() == View.INVISIBLE) {
                    videoView.setVisibility(View.VISIBLE);
                }

                videoView.start();
                playImageView.setImageResource(R.drawable.ic_pause_white_48dp);

                // Before the first frame has rendered, the thumbnail stays up and onInfo hides it
                // later.
                if (videoLoaded) {
                    thumbnailImageView.setVisibility(View.GONE);
                }
            }

            // Each play or pause tap restarts the two-second timer that hides the controls.
            hideControllerDelay();
        } else if (viewId == R.id.video_layout) {
            if (videoControllerView.getVisibility() == View.VISIBLE) {
                videoControllerView.setVisibility(View.GONE);
                // Cancels the pending hide so it cannot fire after the user has already hidden the
                // controls.
                handler.removeCallbacks(this);
            } else {
                videoControllerView.setVisibility(View.VISIBLE);
                hideControllerDelay();
            }
        } else if (viewId == R.id.full_screen_image) {
            FrameLayout containLayout = activity.findViewById(R.id.contain_layout);
            RelativeLayout rootLayout = activity.findViewById(R.id.root_layout);
            // The position is captured before the view is moved, so playback can resume from the
            // same point afterwards.
            boolean playing = videoView.isPlaying();
            int progress = 0;
            if (playing) {
                progress = videoView.getCurrentPosition();
            }

            if (fullScreenStatus) {
                containLayout.setVisibility(View.GONE);
                rootLayout.setVisibility(View.VISIBLE);
                fullScreenStatus = false;

                containLayout.removeView(videoLayoutView);
                // The two -1 arguments are MATCH_PARENT for width and height, so the layout fills
                // the card again.
                videoMainView.addView(videoLayoutView, -1, -1);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 适用于调整横竖屏
            } else {
                containLayout.setVisibility(View.VISIBLE);
                rootLayout.setVisibility(View.GONE);

                ViewGroup.LayoutParams params = videoContainView.getLayoutParams();

                videoMainView.removeView(videoLayoutView);
                containLayout.addView(videoLayoutView, -1, -1);
                fullScreenStatus = true;
                // Unspecified orientation lets the system rotate to landscape while in full
                // screen; exiting locks the activity back to portrait.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED); // 适用于调整横竖屏
            }

            fullScreenImageView.setImageResource(fullScreenStatus ? R.drawable.ic_fullscreen_exit_white_48dp : R.drawable.ic_fullscreen_white_48dp);
            // Only a video that was playing is restarted. The thumbnail is shown again to cover
            // the gap until rendering restarts, and a seek happens only when the saved position is
            // past zero.
            if (playing) {
                thumbnailImageView.setVisibility(View.VISIBLE);
                videoView.start();

                if (progress > 0) {
                    videoView.seekTo(progress);
                }
            }
        }
    }

    /**
     * Removing any earlier post first ensures that only one hide is ever pending.
     */
    private void hideControllerDelay() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, 2000);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // At the end of the video the icon returns to play, and the thumbnail reappears.
        this.playImageView.setImageResource(videoView.isPlaying() ? R.drawable.ic_pause_white_48dp : R.drawable.ic_play_arrow_white_48dp);
        thumbnailImageView.setVisibility(View.VISIBLE);

        // Hidden controls are shown again and scheduled to hide; controls that are already visible
        // keep their current timer.
        if (videoControllerView.getVisibility() == View.GONE) {
            videoControllerView.setVisibility(View.VISIBLE);
            hideControllerDelay();
        }
    }

    @Override
    public void run() {
        videoControllerView.setVisibility(View.GONE);
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Every info event is logged at error level, with its codes.
        Log.e(TAG, "onInfo#what=" + what + ";extra=" + extra);
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            thumbnailImageView.setVisibility(View.GONE);
            videoLoaded = true;
        }

        // Returns false to report that the event was not handled.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
    }
}
