/*
 * Reducer that returns a copy of the scanner state with lastScannedText set to the given text.
 */
package app.scanner.ui

import com.evteren.barcodescanner.ui.ScannerViewState

class ScannerTextUpdate(private val text: String) : Function1<ScannerViewState, ScannerViewState> {
    override fun invoke(p1: ScannerViewState): ScannerViewState {
        return p1.copy(lastScannedText = text)
    }
}
