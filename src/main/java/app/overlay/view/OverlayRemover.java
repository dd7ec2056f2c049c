/*
 * Runnable that takes a notification overlay view off the screen and tells its
 * NotificationController that no notification is current.
 */
package app.overlay.view;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.overlay.NotificationView;

public final class OverlayRemover implements Runnable {

    public final NotificationView overlayView;
    public final NotificationController listener;

    public OverlayRemover(final NotificationView overlayView, final NotificationController listener) {
        this.overlayView = overlayView;
        this.listener = listener;
    }

    @Override
    public final void run() {
        FrameLayout overLay = overlayView;
        NotificationController listener = this.listener;

        ViewParent parent = overLay.getParent();

        // If the view has no parent, or the parent is not a ViewGroup, the removal is skipped, but
        // the controller's current notification is still cleared.
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) viewGroup.removeView(overLay);
        listener.setCurrentNotification(null);
    }
}
