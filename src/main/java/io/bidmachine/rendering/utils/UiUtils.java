/*
 * Gives code on any thread a way to reach the main thread through one shared main-looper Handler.
 */
package io.bidmachine.rendering.utils;

import android.os.Handler;
import android.os.Looper;

public final class UiUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private UiUtils() {
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void onUiThread(Runnable runnable) {
        // On the main thread the runnable finishes before this call returns; elsewhere it runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
