// Stand-in for Amazon Publisher Services' SDK (an ad service, not served here).
package com.amazon.device.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
