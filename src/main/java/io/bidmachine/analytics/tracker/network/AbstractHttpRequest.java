/*
 * Sends one HTTP request off the caller's thread and reports the outcome through optional
 * listeners. Subclasses supply the body, per-request connection settings and self(), while a
 * shared RequestConfigurator is applied to every connection first. executeAsync queues the work on
 * a shared two-thread pool. There, send builds the body and sendRequest opens the connection,
 * writes the body and follows redirects by recursing with the same body, then calls the success or
 * failure listener. Listeners run on a pool thread and are read only at that point, so they should
 * be set before executeAsync.
 */
package io.bidmachine.analytics.tracker.network;

import android.text.TextUtils;

import io.bidmachine.analytics.Utils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AbstractHttpRequest {

    /**
     * Shared by all instances, so at most two requests in the process are in flight at once;
     * further ones wait in the pool's queue.
     */
    private static final Executor executor = Executors.newFixedThreadPool(2);
    private static final int MAX_REDIRECTS = 20;

    private final RequestConfigurator configurator;
    private final String url;
    private FailureListener failureListener;
    private SuccessListener successListener;

    AbstractHttpRequest(RequestConfigurator configurator, String url) {
        this.configurator = configurator;
        this.url = url;
    }

    /**
     * Returned by every setter and passed to the listeners, so callbacks receive the request
     * instance that the subclass provides.
     */
    abstract AbstractHttpRequest self();

    abstract void configureConnection(URLConnection urlConnection);

    abstract byte[] buildBody();

    public AbstractHttpRequest setFailureListener(FailureListener failureListener) {
        this.failureListener = failureListener;
        return self();
    }

    public AbstractHttpRequest setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
        return self();
    }

    public AbstractHttpRequest executeAsync() {
        executor.execute(new SendTask());
        return self();
    }

    private class SendTask implements Runnable {
        @Override
        public void run() {
            send();
        }
    }

    private void notifyFailure() {
        // Reads the field once into a local, so the null check and the call use the same reference
        // even if another thread replaces the listener.
        FailureListener failureListener = this.failureListener;
        if (failureListener != null) {
            failureListener.onFailure(self());
        }
    }

    private void notifySuccess() {
        SuccessListener successListener = this.successListener;
        if (successListener != null) {
            successListener.onSuccess(self());
        }
    }

    private void send() {
        try {
            // buildBody runs on the pool thread; if it throws, the catch below reports failure
            // without making any network call.
            byte[] body = buildBody();
            sendRequest(url, body, 0);
        } catch (Throwable t) {
            notifyFailure();
        }
    }

    private void sendRequest(String url, byte[] body, int redirects) {
        HttpURLConnection conn = null;
        try {
            URL urlObj = new URL(url);
            conn = (HttpURLConnection) urlObj.openConnection();
            // The shared configurator runs first, so the redirect and timeout settings on the next
            // lines override anything it set. configureConnection runs after them and can override
            // them in turn.
            configurator.configure(conn);
            // Redirects are followed manually below so the body is re-sent
            conn.setInstanceFollowRedirects(false);
            // 40000 ms allows 40 seconds to connect and 40 seconds for each read.
            conn.setConnectTimeout(40000);
            conn.setReadTimeout(40000);

            configureConnection(conn);

            // A null or empty body opens no output stream, so the request method is left to
            // whatever the configurators chose.
            if (body != null && body.length > 0) {

                OutputStream out = null;
                conn.setDoOutput(true);
                try {
                    out = new BufferedOutputStream(conn.getOutputStream());
                    out.write(body);
                } finally {
                    // Flush and close run even when writing fails; the exception then reaches the
                    // outer catch and is reported as a failure.
                    Utils.flush(out);
                    Utils.close(out);
                }
            }

            switch (getResponseCode(conn)) {
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case HttpURLConnection.HTTP_SEE_OTHER:
                case HttpURLConnection.HTTP_USE_PROXY:
                case 307:
                case 308:
                    String location = conn.getHeaderField("Location");
                    if (!TextUtils.isEmpty(location) && redirects < MAX_REDIRECTS) {
                        sendRequest(new URL(urlObj, location).toString(), body, redirects + 1);
                    } else {
                        notifyFailure();
                    }
                    break;
                // Only 200 and 204 count as success; any other code, including other 2xx codes,
                // goes to the failure listener.
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_NO_CONTENT:
                    notifySuccess();
                    break;
                default:
                    notifyFailure();
                    break;
            }
        } catch (Throwable e) {
            notifyFailure();
        } finally {
            // Each recursion level disconnects only its own connection, so along a redirect chain
            // the earlier connections close only after the last one finishes.
            disconnect(conn);
        }
    }

    private int getResponseCode(URLConnection urlConnection) throws IOException {
        if (urlConnection instanceof HttpURLConnection) {
            return ((HttpURLConnection) urlConnection).getResponseCode();
        }
        // -1 matches no case in the switch, so a non-HTTP connection is reported as a failure.
        return -1;
    }

    /**
     * Errors from disconnect are swallowed, so cleanup never changes the outcome already reported.
     */
    private void disconnect(URLConnection connection) {
        try {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        } catch (Exception ignore) {
        }
    }

}
