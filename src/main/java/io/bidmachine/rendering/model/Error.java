/*
 * Wraps one error message, fixed at construction, for listeners and callbacks.
 */
package io.bidmachine.rendering.model;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
