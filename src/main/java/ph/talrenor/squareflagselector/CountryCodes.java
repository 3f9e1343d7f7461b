/*
 * Maps a country name to its ISO code by scanning every code that Locale knows and comparing
 * English display names, so each call is a linear scan.
 */
package ph.talrenor.squareflagselector;

import java.util.Locale;

/** ISO 3166 codes for country names. */
public class CountryCodes {
    /** The code whose English name is countryName, ignoring case; "xx" when none is. */
    public String getCountryCode(String countryName) {
        for (String code : Locale.getISOCountries()) {
            if (new Locale("", code).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(countryName)) {
                return code.toLowerCase(Locale.ROOT);
            }
        }
        return "xx";
    }
}
