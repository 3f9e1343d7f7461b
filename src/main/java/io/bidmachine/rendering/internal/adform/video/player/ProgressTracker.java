/*
 * Turns the player's position into one-time playback milestones: start, the three quartiles and
 * completion. Each update() call compares the current percentage with the threshold for the
 * current stage and fires at most one event before moving to the next stage. The caller must keep
 * calling update() during playback. The listener may be null or replaced at any time.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgressTracker implements PlayerTracker {

    private final VideoPlayer player;

    /**
     * Index of the next milestone, from 0 for start to 4 for complete. It stops advancing past 5,
     * and there is no case for 5, so no event fires after completion.
     */
    private int stage = 0;
    private VideoPlayerListener listener;

    public ProgressTracker(@NonNull VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void setListener(@Nullable VideoPlayerListener listener) {
        this.listener = listener;
    }

    // Reports the next quartile event once playback passes the following 25% mark
    @Override
    public void update() {
        int duration = (int) player.getDuration();
        int position = (int) player.getCurrentPosition();
        // Example: with a duration of 20000 ms and a position of 4900 ms, progress is 24.5. At
        // stage 1 the threshold is 25 - 1 = 24, so the first quartile fires. Stage 0 has a
        // threshold of -1, so start fires on the first call, even at position 0.
        float progress = position * 100f / duration;
        // Only one stage advances per call, so a jump past several marks delivers them over the
        // following calls.
        if (progress > (stage * 25f) - 1) {
            switch (stage) {
                case 0:
                    if (listener != null) {
                        listener.onStart(player);
                    }
                    break;
                case 1:
                    if (listener != null) {
                        listener.onFirstQuartile(player);
                    }
                    break;
                case 2:
                    if (listener != null) {
                        listener.onMidpoint(player);
                    }
                    break;
                case 3:
                    if (listener != null) {
                        listener.onThirdQuartile(player);
                    }
                    break;
                case 4:
                    if (listener != null) {
                        listener.onComplete(player);
                    }
                    break;
            }
            stage++;
        }
    }
}
