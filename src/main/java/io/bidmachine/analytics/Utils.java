/*
 * Flush and close helpers that accept null and swallow any Exception, so they can be called
 * unconditionally during cleanup. An Error still propagates, because only Exception is caught.
 */
package io.bidmachine.analytics;

import java.io.Closeable;
import java.io.Flushable;

public final class Utils {
    private Utils() {
    }

    /** Flushes, ignoring null and failures. */
    public static void flush(Flushable flushable) {
        try {
            if (flushable != null) {
                flushable.flush();
            }
        } catch (Exception ignored) {
        }
    }

    /** Closes, ignoring null and failures. */
    public static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }
}
