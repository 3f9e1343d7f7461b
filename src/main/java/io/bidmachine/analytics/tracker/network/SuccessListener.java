/*
 * Callback told which request succeeded, receiving that request.
 */
package io.bidmachine.analytics.tracker.network;

public interface SuccessListener {
    void onSuccess(AbstractHttpRequest request);
}
