/*
 * Drives one Android MediaPlayer behind the VideoPlayer interface, rendering into its own
 * SurfaceView and forwarding clicks, preparation, completion and errors to one listener. The host
 * sets a listener and a source and calls prepare; play, pause, replay and the getters do nothing
 * until the prepared callback sets the prepared flag. While playing, a runnable on the main looper
 * updates the tracker and reports the position, reposting itself until pause, completion, error or
 * release removes it. setListener hands the same listener to the tracker.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.model.Error;

/** Plays a video with Android's MediaPlayer; while it plays, its ProgressTracker reports milestones. */
public class DefaultVideoPlayer implements VideoPlayer {
    /**
     * play posts the first tick at once and each tick reposts itself, so onProgress arrives about
     * five times per second of playback.
     */
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final SurfaceView view;
    /**
     * Gets this player and, through setListener, the same listener; this class only calls update
     * on each tick and once more at completion.
     */
    private final PlayerTracker tracker = new ProgressTracker(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = this::onProgressTick;
    private VideoPlayerListener listener;
    private Uri source;
    /**
     * Set only by the prepared callback and cleared by release; it also decides whether an error
     * counts as a prepare or a playback error.
     */
    private boolean prepared;

    public DefaultVideoPlayer(@NonNull Context context) {
        this.context = context;
        view = new SurfaceView(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(this);
            }
        });
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                mediaPlayer.setDisplay(null);
            }
        });
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (listener != null) {
                listener.onPrepared(this);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // Ticks stop first, the tracker updates once more at the end, and the listener hears
            // playing=false before onComplete.
            handler.removeCallbacks(progress);
            tracker.update();
            if (listener != null) {
                listener.onPlayingChanged(this, false);
                listener.onComplete(this);
            }
        });
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener afterwards.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progress);
            if (listener != null) {
                Error error = new Error("Media player error " + what + "/" + extra);
                if (prepared) {
                    listener.onPlaybackError(this, error);
                } else {
                    listener.onPrepareError(this, error);
                }
            }
            return true;
        });
    }

    @Override
    public void setListener(@Nullable VideoPlayerListener listener) {
        this.listener = listener;
        tracker.setListener(listener);
    }

    @Override
    public void setSource(Uri source) {
        this.source = source;
    }

    @Override
    public void prepare() {
        // setDataSource is allowed only on a fresh player, so a repeated prepare or one after
        // release throws here and reaches the listener as a prepare error.
        try {
            mediaPlayer.setDataSource(context, source);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (listener != null) {
                listener.onPrepareError(this, new Error("Cannot open " + source + ": " + e.getMessage()));
            }
        }
    }

    @Override
    public void play() {
        // A second play while already playing returns here, so no second tick chain starts.
        if (!prepared || mediaPlayer.isPlaying()) {
            return;
        }
        mediaPlayer.start();
        if (listener != null) {
            listener.onPlayingChanged(this, true);
        }
        handler.post(progress);
    }

    @Override
    public void pause() {
        if (!prepared || !mediaPlayer.isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        handler.removeCallbacks(progress);
        if (listener != null) {
            listener.onPlayingChanged(this, false);
        }
    }

    @Override
    public void replay() {
        // While playing, play returns early, so replay only seeks to 0; after completion it seeks
        // and restarts playback and the ticks.
        if (prepared) {
            mediaPlayer.seekTo(0);
            play();
        }
    }

    @Override
    public void mute() {
        // Listeners hear onVolumeChanged(0) before onMuted; unmute does the same with 1.
        setVolume(0f);
        if (listener != null) {
            listener.onMuted(this);
        }
    }

    @Override
    public void unmute() {
        setVolume(1f);
        if (listener != null) {
            listener.onUnmuted(this);
        }
    }

    private void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
        if (listener != null) {
            listener.onVolumeChanged(this, volume);
        }
    }

    @Override
    public void release() {
        handler.removeCallbacks(progress);
        mediaPlayer.release();
        // With the flag cleared, later play, pause and replay return early and the getters report
        // 0.
        prepared = false;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public View getView() {
        return view;
    }

    private void onProgressTick() {
        tracker.update();
        if (listener != null) {
            listener.onProgress(this, getCurrentPosition());
        }
        // Reposting after the work spaces ticks 200 ms from each tick's end, so a slow listener
        // lengthens the interval instead of piling up ticks.
        handler.postDelayed(progress, PROGRESS_INTERVAL_MS);
    }
}
