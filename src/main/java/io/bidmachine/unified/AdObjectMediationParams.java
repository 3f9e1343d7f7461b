/*
 * Stores mediation parameters by name in a map and reads them back through typed getters. Each
 * getter fetches the raw object through getObjectOrNull and hands it, with the default, to the
 * DataConverter. The default constructor uses a HashMap and a SmartDataConverter. The other
 * constructor keeps the supplied map and converter, and getData() returns that same map, so
 * changes made through it show up in the getters.
 */
package io.bidmachine.unified;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.utils.data.DataConverter;
import io.bidmachine.utils.data.SmartDataConverter;

import java.util.HashMap;
import java.util.Map;

public class AdObjectMediationParams implements UnifiedMediationParams {

    private final Map<String, Object> params;
    private final DataConverter dataConverter;

    public AdObjectMediationParams() {
        this(new HashMap<>(), new SmartDataConverter());
    }

    public AdObjectMediationParams(@NonNull Map<String, Object> params,
                                   @NonNull DataConverter dataConverter) {
        this.params = params;
        this.dataConverter = dataConverter;
    }

    public void put(@NonNull String name, @Nullable Object value) {
        params.put(name, value);
    }

    public void clear() {
        params.clear();
    }

    /**
     * Returns the backing map itself, not a copy.
     */
    public Map<String, Object> getData() {
        return params;
    }

    @Override
    public boolean contains(@NonNull String key) {
        return params.containsKey(key);
    }

    @Nullable
    @Override
    public String getStringOrNull(@NonNull String name, @Nullable String def) {
        return dataConverter.toStringOrNull(getObjectOrNull(name, def), def);
    }

    @Override
    public boolean getBoolean(@NonNull String name, boolean def) {
        // The primitive getters box the default so that, for a missing key, the converter receives
        // the default both as the value and as the fallback.
        return dataConverter.toBoolean(getObjectOrNull(name, Boolean.valueOf(def)), def);
    }

    @Nullable
    @Override
    public Boolean getBooleanOrNull(@NonNull String name, @Nullable Boolean def) {
        return dataConverter.toBooleanOrNull(getObjectOrNull(name, def), def);
    }

    @Override
    public int getInteger(@NonNull String name, int def) {
        return dataConverter.toInteger(getObjectOrNull(name, Integer.valueOf(def)), def);
    }

    @Nullable
    @Override
    public Integer getIntegerOrNull(@NonNull String name, @Nullable Integer def) {
        return dataConverter.toIntegerOrNull(getObjectOrNull(name, def), def);
    }

    @Override
    public float getFloat(@NonNull String name, float def) {
        return dataConverter.toFloat(getObjectOrNull(name, Float.valueOf(def)), def);
    }

    @Nullable
    @Override
    public Float getFloatOrNull(@NonNull String name, @Nullable Float def) {
        return dataConverter.toFloatOrNull(getObjectOrNull(name, def), def);
    }

    @Override
    public double getDouble(@NonNull String name, double def) {
        return dataConverter.toDouble(getObjectOrNull(name, Double.valueOf(def)), def);
    }

    @Nullable
    @Override
    public Double getDoubleOrNull(@NonNull String name, @Nullable Double def) {
        return dataConverter.toDoubleOrNull(getObjectOrNull(name, def), def);
    }

    @Nullable
    @Override
    public <T> T getOrNull(@NonNull String name, @Nullable T def) throws Exception {
        // Declares Exception because the generic conversion in the converter may throw it.
        return dataConverter.toOrNull(getObjectOrNull(name, def), def);
    }

    @Nullable
    @Override
    public Object getObjectOrNull(@NonNull String name, @Nullable Object def) {
        // Uses containsKey rather than a null check, so a key stored with a null value returns
        // null instead of the default. For example, after put("a", null), getObjectOrNull("a",
        // "x") returns null.
        return contains(name) ? params.get(name) : def;
    }
}
