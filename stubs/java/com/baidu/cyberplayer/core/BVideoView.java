/*
 * Stand-in for the Baidu CyberPlayer video view (com.baidu.cyberplayer.core, not on Maven Central).
 * There is no player here: a black view that takes the stream address and goes through the
 * player's states, telling its listeners as the player would (prepared on start, an error when
 * there is no address, completion when playback stops), from the thread that drives it.
 */
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;

public class BVideoView extends View {
    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    public interface OnPlayingBufferCacheListener {
        void onPlayingBufferCache(int percent);
    }

    public interface OnCompletionWithParamListener {
        void OnCompletionWithParam(int param);
    }

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private volatile String path;
    private volatile boolean started;
    private volatile boolean playing;
    private volatile long playedMs;
    private volatile long resumedAt;

    public BVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /** The player's access key; nothing checks it here. */
    public static void setAK(String ak) {
    }

    /** Nothing here reads a stream's media information. */
    public static void getMediaInfo(Context context, String url) {
    }

    /** No stream is read, so no resolutions are known. */
    public static String[] getSupportedResolution() {
        return new String[0];
    }

    public void setLogLevel(int level) {
    }

    public void setDecodeMode(int mode) {
    }

    public void setCacheTime(float seconds) {
    }

    public void selectResolutionType(int type) {
    }

    public void setVideoScalingMode(int mode) {
    }

    public void showCacheInfo(boolean show) {
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnCompletionWithParamListener(OnCompletionWithParamListener l) {
    }

    public void setOnErrorListener(OnErrorListener l) {
        errorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
    }

    public void setVideoPath(String url) {
        path = url;
        playedMs = 0;
    }

    public String getCurrentPlayingUrl() {
        return path;
    }

    public void start() {
        if (path == null || path.isEmpty()) {
            if (errorListener != null) {
                errorListener.onError(1, 0);
            }
            return;
        }
        started = true;
        resume();
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
    }

    public void pause() {
        playedMs = getCurrentPosition();
        playing = false;
    }

    public void resume() {
        if (started && !playing) {
            resumedAt = SystemClock.uptimeMillis();
            playing = true;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Milliseconds played. */
    public int getCurrentPosition() {
        return (int) (playedMs + (playing ? SystemClock.uptimeMillis() - resumedAt : 0));
    }

    public void seekTo(int position) {
        playedMs = position;
        resumedAt = SystemClock.uptimeMillis();
    }

    public void stopPlayback() {
        boolean wasStarted = started;
        started = false;
        playing = false;
        if (wasStarted && completionListener != null) {
            completionListener.onCompletion();
        }
    }
}
