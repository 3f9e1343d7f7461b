/*
 * Two-call contract for muting and unmuting whatever plays sound.
 */
package io.bidmachine.rendering.internal;

public interface SoundControl {
    void mute();

    void unmute();
}
