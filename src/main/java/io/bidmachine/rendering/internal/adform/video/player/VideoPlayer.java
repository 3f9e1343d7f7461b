/*
 * Declares what a host can do with a video player: set listener and source, prepare, control
 * playback and volume, release, read position and get the view it draws in.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

public interface VideoPlayer {
    void setListener(@Nullable VideoPlayerListener listener);

    void setSource(Uri source);

    void prepare();

    void play();

    void pause();

    void replay();

    void mute();

    void unmute();

    void release();

    long getDuration();

    long getCurrentPosition();

    View getView();
}
