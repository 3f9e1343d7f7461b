/*
 * Lists the callbacks a video player sends its host: preparation and its errors, playback errors,
 * play state, position, volume and mute, clicks, and the playback milestones.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.model.Error;

public interface VideoPlayerListener {
    void onPrepared(@NonNull VideoPlayer player);

    void onPrepareError(@NonNull VideoPlayer player, Error error);

    void onPlaybackError(@NonNull VideoPlayer player, @NonNull Error error);

    void onPlayingChanged(@NonNull VideoPlayer player, boolean isPlaying);

    void onProgress(@NonNull VideoPlayer player, long currentPosition);

    void onVolumeChanged(@NonNull VideoPlayer player, float currentVolume);

    void onMuted(@NonNull VideoPlayer player);

    void onUnmuted(@NonNull VideoPlayer player);

    void onClicked(@NonNull VideoPlayer player);

    /**
     * DefaultVideoPlayer never calls onStart through onThirdQuartile itself; it only hands this
     * listener to its tracker, and calls onComplete on completion.
     */
    void onStart(@NonNull VideoPlayer player);

    void onFirstQuartile(@NonNull VideoPlayer player);

    void onMidpoint(@NonNull VideoPlayer player);

    void onThirdQuartile(@NonNull VideoPlayer player);

    void onComplete(@NonNull VideoPlayer player);
}
