/*
 * Loads and plays a video ad element and turns player events into ad callbacks and tracking calls.
 * load() checks the source, creates the player on the UI thread and asks the source repository for
 * the media. On success the player gets the resolved Uri and prepares, and its prepared or error
 * callbacks tell the ad listener whether loading worked. Playback and sound commands are posted to
 * the UI thread and do nothing while no player exists. The player field is shared between those UI
 * tasks and getView(), which reads it once into a local.
 */
package io.bidmachine.rendering.internal.adform.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.SoundControl;
import io.bidmachine.rendering.internal.adform.AdFormListener;
import io.bidmachine.rendering.internal.adform.BaseAdForm;
import io.bidmachine.rendering.internal.adform.video.player.DefaultVideoPlayer;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayerListener;
import io.bidmachine.rendering.internal.event.EventTracker;
import io.bidmachine.rendering.internal.repository.LoadCallback;
import io.bidmachine.rendering.internal.repository.SourceRepository;
import io.bidmachine.rendering.model.AdElementParams;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.utils.UiUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoAdPresenter extends BaseAdForm implements SoundControl {

    /**
     * Null before load() runs its UI task and again after destroy(), so every use first checks it
     * for null.
     */
    VideoPlayer player;

    public VideoAdPresenter(@NonNull Context context,
                            @NonNull SourceRepository adLoader,
                            @NonNull AdElementParams adParams,
                            @NonNull AdFormListener adListener,
                            @NonNull EventTracker adTracker) {
        super(context, adLoader, adParams, adListener, adTracker);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The player is released on the UI thread and the field cleared, so any command or
        // source-ready task that runs afterwards finds no player and does nothing.
        UiUtils.onUiThread(() -> {
            if (player != null) {
                player.release();
                player = null;
            }
        });
    }

    @Override
    public void load() {
        String source = getParams().getSource();
        // A null or empty source fails at once through onAdLoadFailed, with no player created and
        // no repository request made.
        if (TextUtils.isEmpty(source)) {
            getListener().onAdLoadFailed(this, new Error("Source is null or empty"));
            return;
        }
        // The player is created and its listener attached inside a UI task, while the repository
        // request starts right away on the calling thread; onSuccess null-checks the player before
        // setting the source.
        UiUtils.onUiThread(() -> (player = new DefaultVideoPlayer(getContext())).setListener(new PlayerEventListener()));
        getSourceRepository().load(getContext(), source, new SourceLoadCallback());
    }

    @Override
    public void pause() {
        UiUtils.onUiThread(() -> {
            if (player != null) {
                player.pause();
            }
        });
    }

    @Override
    public void resume() {
        UiUtils.onUiThread(() -> {
            if (player != null) {
                player.play();
            }
        });
    }

    @Override
    public void replay() {
        UiUtils.onUiThread(() -> {
            if (player != null) {
                player.replay();
            }
        });
    }

    @Override
    public void mute() {
        UiUtils.onUiThread(() -> {
            if (player != null) {
                player.mute();
            }
        });
    }

    @Nullable
    @Override
    public View getView() {
        // Copies the field into a local so the null check and getView() use the same reference
        // even if destroy() clears the field in between.
        VideoPlayer player = this.player;
        return player != null ? player.getView() : null;
    }

    @Override
    public void unmute() {
        UiUtils.onUiThread(() -> {
            if (player != null) {
                player.unmute();
            }
        });
    }

    /**
     * A new instance is attached to each player created by load(), so the once-only completion
     * flag starts fresh for every new player.
     */
    private class PlayerEventListener implements VideoPlayerListener {

        // Ensures the completion event is tracked only once
        private final AtomicBoolean ended = new AtomicBoolean(false);

        @Override
        public void onFirstQuartile(@NonNull VideoPlayer player) {
            getEventTracker().trackFirstQuartile();
        }

        /**
         * Errors during playback are reported as show failures, while errors while preparing
         * (onPrepareError) are reported as load failures.
         */
        @Override
        public void onPlaybackError(@NonNull VideoPlayer player, @NonNull Error error) {
            getListener().onAdShowFailed(VideoAdPresenter.this, error);
        }

        /**
         * Volume levels are not tracked; only the mute and unmute callbacks produce tracking
         * events.
         */
        @Override
        public void onVolumeChanged(@NonNull VideoPlayer player, float currentVolume) {
        }

        @Override
        public void onProgress(@NonNull VideoPlayer player, long currentPosition) {
            // Hands the total duration and current position to the tracker, which works out
            // playback progress from them.
            getEventTracker().trackProgress(player.getDuration(), currentPosition);
        }

        @Override
        public void onPlayingChanged(@NonNull VideoPlayer player, boolean isPlaying) {
            EventTracker eventTracker = getEventTracker();
            if (isPlaying) {
                eventTracker.trackResume();
            } else {
                eventTracker.trackPause();
            }
        }

        @Override
        public void onPrepareError(@NonNull VideoPlayer player, Error error) {
            getListener().onAdLoadFailed(VideoAdPresenter.this, error);
        }

        @Override
        public void onMuted(@NonNull VideoPlayer player) {
            getEventTracker().trackMute();
        }

        @Override
        public void onUnmuted(@NonNull VideoPlayer player) {
            getEventTracker().trackUnmute();
        }

        @Override
        public void onClicked(@NonNull VideoPlayer player) {
            getEventTracker().trackClick();
        }

        @Override
        public void onThirdQuartile(@NonNull VideoPlayer player) {
            getEventTracker().trackThirdQuartile();
        }

        /**
         * The ad counts as loaded only once the player has prepared the source, not when the
         * repository delivers it.
         */
        @Override
        public void onPrepared(@NonNull VideoPlayer player) {
            getListener().onAdLoaded(VideoAdPresenter.this);
        }

        @Override
        public void onStart(@NonNull VideoPlayer player) {
            getEventTracker().trackStart();
        }

        @Override
        public void onMidpoint(@NonNull VideoPlayer player) {
            getEventTracker().trackMidpoint();
        }

        @Override
        public void onComplete(@NonNull VideoPlayer player) {
            // Both the progress tracker and the player report the end of playback, and only the
            // first of them tracks completion.
            if (!ended.compareAndSet(false, true)) {
                return;
            }
            getEventTracker().trackComplete();
        }
    }

    /**
     * Receives the repository result. Success hands the Uri to the player on the UI thread and
     * starts preparing it, and failure reports a load failure.
     */
    private class SourceLoadCallback implements LoadCallback<Uri> {

        @Override
        public void onSuccess(@NonNull Uri source) {
            UiUtils.onUiThread(() -> {
                if (player != null) {
                    player.setSource(source);
                    player.prepare();
                }
            });
        }

        @Override
        public void onError(@NonNull Error error) {
            getListener().onAdLoadFailed(VideoAdPresenter.this, error);
        }
    }
}
