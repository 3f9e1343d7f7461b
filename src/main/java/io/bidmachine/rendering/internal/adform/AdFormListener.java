/*
 * Callbacks an ad form uses to report a finished load, a failed load or a failed show. Each passes
 * the form, and failures also pass a non-null Error.
 */
package io.bidmachine.rendering.internal.adform;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.model.Error;

public interface AdFormListener {
    void onAdLoaded(@NonNull BaseAdForm adForm);

    void onAdLoadFailed(@NonNull BaseAdForm adForm, @NonNull Error error);

    void onAdShowFailed(@NonNull BaseAdForm adForm, @NonNull Error error);
}
