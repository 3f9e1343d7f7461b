/*
 * Reads the signed-in user's details from the private user preferences. getEmail gives an empty
 * string when no email is stored.
 */
package com.zalvora.vpn.fromanother.util.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in user's details, kept in the app's preferences. */
public class Method {
    public static final String PREFS = "user";
    private final SharedPreferences preferences;

    public Method(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getEmail() {
        return preferences.getString("email", "");
    }
}
