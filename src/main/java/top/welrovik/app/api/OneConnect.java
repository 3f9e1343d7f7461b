/*
 * Keeps one mutable static base URL, which callers read and replace.
 */
package top.welrovik.app.api;

/** The promotion server: a setting, so that runs and tests can point it at a local server. */
public class OneConnect {
    public static String url = "https://oneconnect.top";
}
