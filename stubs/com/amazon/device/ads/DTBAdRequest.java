// Stand-in for Amazon Publisher Services' SDK (an ad service, not served here): a bid request
// answered on another thread after responseDelayMs, with a bid computed from slot and size.
package com.amazon.device.ads;

public class DTBAdRequest {
    /** How long the stand-in takes to answer, in ms. */
    public static volatile long responseDelayMs = 50;

    private DTBAdSize size;

    public void setSizes(DTBAdSize... sizes) {
        size = sizes.length > 0 ? sizes[0] : null;
    }

    public void loadAd(DTBAdCallback callback) {
        DTBAdSize asked = size;
        new Thread(() -> {
            try {
                Thread.sleep(responseDelayMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Fails only for a missing or empty slot and otherwise always bids, with no network
            // call.
            if (asked == null || asked.getSlotUUID() == null || asked.getSlotUUID().isEmpty()) {
                callback.onFailure(new AdError("no slot"));
            } else {
                callback.onSuccess(new DTBAdResponse(asked));
            }
        }).start();
    }
}
