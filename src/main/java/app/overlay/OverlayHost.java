package app.overlay;

/**
 * What a click on a notification runs.
 */
public interface OverlayHost {

    void invoke();
}
