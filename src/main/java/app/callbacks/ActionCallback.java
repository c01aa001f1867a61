/*
 * A no-argument signal; ThreeDigitExpander and NumberExpander keep one in progress for the result
 * task to call.
 */
package app.callbacks;

/**
 * Told once when a piece of work has finished.
 */
public interface ActionCallback {
    void onComplete();
}
