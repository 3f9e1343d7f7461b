// Stand-in for Amazon Publisher Services' SDK (an ad service, not served here): a bid for one
// slot and size.
package com.amazon.device.ads;

public class DTBAdResponse {
    private final DTBAdSize size;

    DTBAdResponse(DTBAdSize size) {
        this.size = size;
    }

    public DTBAdSize getAdSize() {
        return size;
    }

    /** The price point: the slot with its size. */
    public String getPricePoints() {
        return size.getSlotUUID() + ":" + size.getWidth() + "x" + size.getHeight();
    }
}
