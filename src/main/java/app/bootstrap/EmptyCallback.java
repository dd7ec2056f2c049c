/*
 * Keeps one shared instance in INSTANCE, since the listener holds no state.
 */
package app.bootstrap;

import app.overlay.OverlayListener;

/**
 * An OverlayListener that does nothing.
 */
public final class EmptyCallback implements OverlayListener {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public void invoke() {
    }
}
