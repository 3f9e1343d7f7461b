/*
 * Concrete request whose buildBody returns the byte array given at construction unchanged. It adds
 * no connection setup beyond the configurator passed to the base class.
 */
package io.bidmachine.analytics.tracker.network;

import java.net.URLConnection;

/** A request that sends the given body as it is. */
public class HttpRequest extends AbstractHttpRequest {
    private final byte[] body;

    public HttpRequest(RequestConfigurator configurator, String url, byte[] body) {
        super(configurator, url);
        this.body = body;
    }

    @Override
    AbstractHttpRequest self() {
        return this;
    }

    @Override
    void configureConnection(URLConnection urlConnection) {
    }

    @Override
    byte[] buildBody() {
        return body;
    }
}
