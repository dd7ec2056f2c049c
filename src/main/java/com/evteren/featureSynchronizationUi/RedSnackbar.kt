/*
 * Shows the message in a long snackbar found from the source view and paints its background with
 * the app's error colour.
 */
package com.evteren.featureSynchronizationUi

import android.view.View
import androidx.core.content.ContextCompat
import app.common.util.BaseFragment2
import com.evteren.fieldserviceapp.R
import com.google.android.material.snackbar.Snackbar

/**
 * A long snackbar on the error colour.
 */
fun BaseFragment2.showRedSnackbar(source: View, message: String) {
    Snackbar.make(source, message, Snackbar.LENGTH_LONG).apply {
        view.setBackgroundColor(ContextCompat.getColor(source.context, R.color.error))
    }.show()
}
