/*
 * Ties an AlertDialog to a Lifecycle: the dialog is shown on create unless dismissOnly is set, and
 * it is dismissed on destroy, when the observer also unregisters itself.
 */
package com.evteren.commonUi

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AlertDialogLifecycle(
    private val lifecycle: Lifecycle,
    private val alertDialog: AlertDialog,
    private val dismissOnly: Boolean
) : LifecycleObserver {

    init {
        // Adding the observer replays the events already passed, so a lifecycle that is already
        // created shows the dialog at once.
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (!dismissOnly) {
            alertDialog.show()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        alertDialog.dismiss()
        lifecycle.removeObserver(this)
    }
}
