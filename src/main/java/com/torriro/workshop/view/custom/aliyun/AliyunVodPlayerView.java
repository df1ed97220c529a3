/*
 * Stacks a VideoView and a cover ImageView in a FrameLayout. start() loads the cover and the
 * source, play() hides the cover, and the player's completion and error callbacks show it again.
 * mute, loop and startPosition are applied only in the prepared callback, so they must be set
 * before the video prepares.
 */
package com.torriro.workshop.view.custom.aliyun;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

/**
 * Product video player: an Android VideoView under a cover image. A tap plays the video, or,
 * while it plays, goes to the screen click listener (pause when none is set).
 */
public class AliyunVodPlayerView extends FrameLayout {
    private VideoView videoView;
    private ImageView ivCover;
    private boolean mute;
    private boolean loop;
    private boolean autoPlay;
    private int startPosition;
    private String videoUrl;
    private View.OnClickListener onScreenClickListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ivCover = new ImageView(context);
        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after the video so it is drawn on top and hides the surface until play() removes
        // it.
        addView(ivCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Runs on each prepare; setters called after that take effect only at the next start().
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(loop);
            mp.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
            if (startPosition > 0) mp.seekTo(startPosition);
        });
        videoView.setOnCompletionListener(mp -> ivCover.setVisibility(VISIBLE));
        videoView.setOnErrorListener((mp, what, extra) -> {
            ivCover.setVisibility(VISIBLE);
            // Returning true marks the error handled, so VideoView shows no error dialog of its
            // own.
            return true;
        });
        setOnClickListener(v -> {
            if (!videoView.isPlaying()) {
                play();
            } else if (onScreenClickListener != null) {
                onScreenClickListener.onClick(v);
            } else {
                pause();
            }
        });
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnScreenClickListener(View.OnClickListener onScreenClickListener) {
        this.onScreenClickListener = onScreenClickListener;
    }

    /**
     * Shows the cover and loads the video; it plays at once only with autoPlay. startSeconds is
     * the position to start from, in seconds.
     */
    public void start(String videoUrl, String coverUrl, String startSeconds) {
        this.videoUrl = videoUrl;
        // Seconds become milliseconds for seekTo. "90" gives 90000, while an empty value, or one
        // with a sign or a decimal point such as "1.5", gives 0 and no seek.
        startPosition = TextUtils.isEmpty(startSeconds) || !TextUtils.isDigitsOnly(startSeconds) ? 0 : Integer.parseInt(startSeconds) * 1000;
        ivCover.setVisibility(VISIBLE);
        Glide.with(getContext()).load(coverUrl).into(ivCover);
        videoView.setVideoURI(Uri.parse(videoUrl));
        if (autoPlay) play();
    }

    private void play() {
        // Guards taps and onResume before start() and after onDestroyView(), which clears
        // videoUrl.
        if (TextUtils.isEmpty(videoUrl)) return;
        ivCover.setVisibility(GONE);
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void onResume() {
        // Without autoPlay a paused video stays paused until it is tapped.
        if (autoPlay) play();
    }

    /**
     * Stops and releases the player; start() loads the video again.
     */
    public void onDestroy() {
        videoView.stopPlayback();
        ivCover.setVisibility(VISIBLE);
    }

    public void onDestroyView() {
        // Also clears the URL and the listener, so play() does nothing until start() is called
        // again.
        onDestroy();
        videoUrl = null;
        onScreenClickListener = null;
    }
}
