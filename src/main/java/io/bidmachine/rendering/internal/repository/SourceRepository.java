/*
 * Hands every result to the caller's LoadCallback: pass-through Uris synchronously, downloaded
 * files as file Uris from one background thread shared by all instances.
 */
package io.bidmachine.rendering.internal.repository;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.model.Error;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Loads an ad's source: an http(s) address is downloaded to the cache, any other is used as it is. */
public class SourceRepository {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public void load(@NonNull Context context, @NonNull String source, @NonNull LoadCallback<Uri> callback) {
        Uri uri = Uri.parse(source);
        // The scheme check is exact and case-sensitive; a bare path has a null scheme and succeeds
        // at once, unchanged.
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            callback.onSuccess(uri);
            return;
        }
        // From here on the callback runs on the executor thread, not the caller's, and downloads
        // run one at a time in request order.
        executor.execute(() -> {
            // The name depends only on the source's hashCode, so loading the same source again
            // overwrites the same file.
            File file = new File(context.getCacheDir(), "source_" + Integer.toHexString(source.hashCode()));
            try (InputStream in = new URL(source).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                callback.onError(new Error("Cannot load " + source + ": " + e.getMessage()));
                return;
            }
            callback.onSuccess(Uri.fromFile(file));
        });
    }
}
