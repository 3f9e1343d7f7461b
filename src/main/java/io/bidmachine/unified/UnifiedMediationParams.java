/*
 * Declares keyed lookups for mediation values: contains tests a key, and each getter matches a
 * DataConverter conversion with a key in place of the value; primitive getters cannot return null,
 * while the OrNull forms may.
 */
package io.bidmachine.unified;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Named values for mediation, each read as the type asked for, with a default. */
public interface UnifiedMediationParams {
    boolean contains(@NonNull String key);

    @Nullable
    String getStringOrNull(@NonNull String name, @Nullable String def);

    boolean getBoolean(@NonNull String name, boolean def);

    @Nullable
    Boolean getBooleanOrNull(@NonNull String name, @Nullable Boolean def);

    int getInteger(@NonNull String name, int def);

    @Nullable
    Integer getIntegerOrNull(@NonNull String name, @Nullable Integer def);

    float getFloat(@NonNull String name, float def);

    @Nullable
    Float getFloatOrNull(@NonNull String name, @Nullable Float def);

    double getDouble(@NonNull String name, double def);

    @Nullable
    Double getDoubleOrNull(@NonNull String name, @Nullable Double def);

    /**
     * The only getter declared to throw a checked exception, so callers must handle it.
     */
    @Nullable
    <T> T getOrNull(@NonNull String name, @Nullable T def) throws Exception;

    @Nullable
    Object getObjectOrNull(@NonNull String name, @Nullable Object def);
}
