/*
 * Callback told which request failed, with the request itself as the only argument.
 */
package io.bidmachine.analytics.tracker.network;

public interface FailureListener {
    void onFailure(AbstractHttpRequest request);
}
