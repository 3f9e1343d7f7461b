/*
 * Finds a flag drawable id by field name through reflection on R.drawable, trying the lowercased
 * code first.
 */
package ph.talrenor.squareflagselector;

import java.util.Locale;

/** The square flag drawable for a country code. */
public class SquareFlagSelector {
    /** Codes that are Java or Kotlin keywords carry the prefix ic_; unknown codes get ic_default. */
    public int getFlagDrawable(String countryCode) {
        String code = countryCode == null ? "" : countryCode.toLowerCase(Locale.ROOT);
        // E.g. "US" finds field us; "do" cannot be a field name, so ic_do is tried; null becomes
        // "" and falls through to ic_default.
        for (String name : new String[]{code, "ic_" + code}) {
            try {
                return R.drawable.class.getField(name).getInt(null);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return R.drawable.ic_default;
    }
}
