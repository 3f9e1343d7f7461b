/*
 * Sends SDK diagnostics to Logcat at debug level under the given tag.
 */
package com.appodeal.ads.ext

import android.util.Log

/** Logs the SDK's own diagnostics. */
fun logInternal(tag: String, message: String) {
    Log.d(tag, message)
}
