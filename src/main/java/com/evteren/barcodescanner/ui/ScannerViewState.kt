/*
 * Holds the most recently scanned text, which is null by default.
 */
package com.evteren.barcodescanner.ui

import com.airbnb.mvrx.MvRxState

data class ScannerViewState(
    val lastScannedText: String? = null
) : MvRxState
