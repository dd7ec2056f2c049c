package app.bootstrap;

import app.overlay.OverlayHost;

import com.evteren.fieldserviceapp.MainActivity;

/**
 * An [OverlayHost] that holds a reference to the activity.
 */
public final class MainActivityRef implements OverlayHost {
    /**
     * The activity is held as a strong reference for as long as this host exists.
     */
    public final MainActivity activity;

    public MainActivityRef(MainActivity activity) {
        this.activity = activity;
    }

}
