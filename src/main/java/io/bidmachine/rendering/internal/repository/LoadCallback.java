/*
 * Receives a load's outcome: the result on success, or an Error otherwise.
 */
package io.bidmachine.rendering.internal.repository;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.model.Error;

public interface LoadCallback<T> {
    void onSuccess(@NonNull T result);

    void onError(@NonNull Error error);
}
