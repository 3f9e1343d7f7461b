/*
 * Holds the source string of one ad element, fixed at construction.
 */
package io.bidmachine.rendering.model;

/** What one ad element shows. */
public class AdElementParams {
    private final String source;

    public AdElementParams(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
