package app.bootstrap;

import app.main.MainViewModel;

import com.evteren.fieldserviceapp.MainActivity;

import n0.o.d0;

// Hands each observed database name on to the activity's view model.
public final class DatabaseNameObserver implements d0 {
    public final MainActivity activity;

    public DatabaseNameObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Casts the value to String, so a non-String value fails with ClassCastException; null is
     * passed straight to tokenExpired.
     */
    @Override
    public final void a(Object o) {
        MainActivity this_ = this.activity;
        String dbName = (String) o;
        int companion = MainActivity.Companion;
        MainViewModel viewModel = (MainViewModel) this_.viewModelLazy.getValue();
        viewModel.tokenExpired(dbName);
    }
}
