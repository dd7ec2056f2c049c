package app.overlay;

/**
 * Empty interface; implementing it adds no methods.
 */
public interface OverlayListener {}
