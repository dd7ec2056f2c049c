package app.bootstrap;

import android.content.Intent;

import app.overlay.OverlayHost;

import com.evteren.fieldserviceapp.MainActivity;

/**
 * An [OverlayHost] that holds a reference to the activity and restarts it when invoked.
 */
public final class MainActivityRef implements OverlayHost {
    /**
     * The activity is held as a strong reference for as long as this host exists.
     */
    public final MainActivity activity;

    public MainActivityRef(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void invoke() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
