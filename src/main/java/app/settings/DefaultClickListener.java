/*
 * Click listener, shared through one static instance, that ignores the clicked view and reports an
 * expired token through TokenExpiredController.
 */
package app.settings;

import android.view.View;

import app.auth.TokenExpiredController;

public final class DefaultClickListener implements View.OnClickListener {

    public static final DefaultClickListener instance = new DefaultClickListener();

    public DefaultClickListener() {
    }

    @Override
    public final void onClick(View it) {
        TokenExpiredController.INSTANCE.tokenExpired();
    }
}
