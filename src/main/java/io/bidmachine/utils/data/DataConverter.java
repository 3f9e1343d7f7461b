/*
 * Declares conversions of a loosely typed value, each falling back to def; the OrNull forms take
 * and may return null, the primitive forms always give a value.
 */
package io.bidmachine.utils.data;

import androidx.annotation.Nullable;

/** Turns a stored value into the type asked for, or gives the default. */
public interface DataConverter {
    @Nullable
    String toStringOrNull(@Nullable Object value, @Nullable String def);

    boolean toBoolean(@Nullable Object value, boolean def);

    @Nullable
    Boolean toBooleanOrNull(@Nullable Object value, @Nullable Boolean def);

    int toInteger(@Nullable Object value, int def);

    @Nullable
    Integer toIntegerOrNull(@Nullable Object value, @Nullable Integer def);

    float toFloat(@Nullable Object value, float def);

    @Nullable
    Float toFloatOrNull(@Nullable Object value, @Nullable Float def);

    double toDouble(@Nullable Object value, double def);

    @Nullable
    Double toDoubleOrNull(@Nullable Object value, @Nullable Double def);

    /**
     * Generic form with no target type beyond T; it is the only one declared to throw.
     */
    @Nullable
    <T> T toOrNull(@Nullable Object value, @Nullable T def) throws Exception;
}
