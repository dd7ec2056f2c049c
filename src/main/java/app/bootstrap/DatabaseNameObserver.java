package app.bootstrap;

import androidx.lifecycle.Observer;

import app.auth.TokenExpiryCallback;

import com.evteren.fieldserviceapp.MainActivity;

// Hands each observed database name on to the activity's token expiry callback.
public final class DatabaseNameObserver implements Observer<String> {
    public final MainActivity activity;

    public DatabaseNameObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * null is passed straight to onError.
     */
    @Override
    public final void onChanged(String o) {
        MainActivity this_ = this.activity;
        String dbName = o;
        TokenExpiryCallback callback = this_.getViewModelLazy().getValue();
        callback.onError(dbName);
    }
}
