// Stand-in for Amazon Publisher Services' SDK (an ad service, not served here).
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError error);

    void onSuccess(DTBAdResponse response);
}
