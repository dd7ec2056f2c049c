/*
 * Callback interface with a single dismiss() method that takes no arguments and returns nothing.
 */
package app.overlay;

public interface OverlayDismisser {

    void dismiss();
}
