package io.bidmachine.utils.data;

import androidx.annotation.Nullable;

/**
 * Converts strings, numbers and booleans into one another: "12" is 12, 1.5 is "1.5", "true" and
 * any non-zero number are true. Anything else gives the default.
 */
public class SmartDataConverter implements DataConverter {

    @Nullable
    @Override
    public String toStringOrNull(@Nullable Object value, @Nullable String def) {
        // Integer 12 gives "12" and Double 12.0 gives "12.0"; null and other types give def.
        return value instanceof String || value instanceof Number || value instanceof Boolean
                ? String.valueOf(value) : def;
    }

    @Override
    public boolean toBoolean(@Nullable Object value, boolean def) {
        Boolean result = toBooleanOrNull(value, def);
        return result != null ? result : def;
    }

    @Nullable
    @Override
    public Boolean toBooleanOrNull(@Nullable Object value, @Nullable Boolean def) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            // Strings are stricter than numbers: " TRUE " and "1" are true, but "2" and "yes" give
            // def, while the number 2 is true.
            if (text.equalsIgnoreCase("true") || text.equals("1")) {
                return true;
            }
            if (text.equalsIgnoreCase("false") || text.equals("0")) {
                return false;
            }
        }
        return def;
    }

    @Override
    public int toInteger(@Nullable Object value, int def) {
        Integer result = toIntegerOrNull(value, def);
        return result != null ? result : def;
    }

    @Nullable
    @Override
    public Integer toIntegerOrNull(@Nullable Object value, @Nullable Integer def) {
        // null as the inner default lets a failed parse fall to this method's def; intValue
        // truncates toward zero and saturates, so "12.9" gives 12, -1.5 gives -1 and 1e10 gives
        // Integer.MAX_VALUE.
        Double number = toDoubleOrNull(value, null);
        return number != null ? Integer.valueOf(number.intValue()) : def;
    }

    @Override
    public float toFloat(@Nullable Object value, float def) {
        Float result = toFloatOrNull(value, def);
        return result != null ? result : def;
    }

    @Nullable
    @Override
    public Float toFloatOrNull(@Nullable Object value, @Nullable Float def) {
        Double number = toDoubleOrNull(value, null);
        return number != null ? Float.valueOf(number.floatValue()) : def;
    }

    @Override
    public double toDouble(@Nullable Object value, double def) {
        Double result = toDoubleOrNull(value, def);
        return result != null ? result : def;
    }

    @Nullable
    @Override
    public Double toDoubleOrNull(@Nullable Object value, @Nullable Double def) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            // true becomes 1.0 and false 0.0, so toInteger(true, 0) is 1.
            return (Boolean) value ? 1.0 : 0.0;
        }
        if (value instanceof String) {
            try {
                // Parses after trimming, so " 1e3 " gives 1000.0; unparsable text gives def rather
                // than throwing.
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException ignored) {
                return def;
            }
        }
        return def;
    }

    /** The value itself when it is of the default's type (or any type with no default). */
    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T> T toOrNull(@Nullable Object value, @Nullable T def) throws Exception {
        if (value == null) {
            return def;
        }
        // Compares def's runtime class, not T: def "x" with value 5 gives "x", and def Integer 0
        // with a Long 5 gives 0 because a Long is not an Integer.
        if (def != null && !def.getClass().isInstance(value)) {
            return def;
        }
        // With a null def any value is returned unchecked; a wrong type only fails where the
        // caller uses it as T.
        return (T) value;
    }
}
