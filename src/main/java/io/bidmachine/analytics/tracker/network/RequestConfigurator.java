/*
 * configure may throw any Exception, so whoever calls it must handle failures.
 */
package io.bidmachine.analytics.tracker.network;

import java.net.URLConnection;

/** Sets a request's headers and method before it is sent. */
public interface RequestConfigurator {
    void configure(URLConnection connection) throws Exception;
}
