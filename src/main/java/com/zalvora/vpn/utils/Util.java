/*
 * Returns the fallback text for every key; key is never read.
 */
package com.zalvora.vpn.utils;

public class Util {
    /** The text shown under key: the app holds no overrides, so it is the fallback. */
    public String setText(String key, String fallback) {
        return fallback;
    }
}
