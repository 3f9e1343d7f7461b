/*
 * Lets a player share its listener with a tracker and ask it, through update, to check the
 * position again.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import androidx.annotation.Nullable;

/** Follows a player's position and reports its milestones. */
public interface PlayerTracker {
    void setListener(@Nullable VideoPlayerListener listener);

    void update();
}
