package app.overlay;

/**
 * Called when a notification is shown or dismissed.
 */
public interface OverlayListener {

    void invoke();
}
