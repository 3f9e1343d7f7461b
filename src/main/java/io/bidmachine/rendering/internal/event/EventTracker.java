/*
 * Names an ad's reports: milestones from start to complete, progress with both duration and
 * position, pause and resume, mute and unmute, and click.
 */
package io.bidmachine.rendering.internal.event;

/** Receives an ad's playback and interaction events. */
public interface EventTracker {
    void trackStart();

    void trackFirstQuartile();

    void trackMidpoint();

    void trackThirdQuartile();

    void trackComplete();

    void trackProgress(long duration, long position);

    void trackPause();

    void trackResume();

    void trackMute();

    void trackUnmute();

    void trackClick();
}
