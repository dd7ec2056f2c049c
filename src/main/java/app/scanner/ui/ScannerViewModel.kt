/*
 * Holds the scanner screen state; each scanned text is applied to it through a ScannerTextUpdate
 * reducer.
 */
package app.scanner.ui

import app.ui.viewmodel.BaseMvRxViewModel
import com.evteren.barcodescanner.ui.ScannerViewState

class ScannerViewModel(state: ScannerViewState) : BaseMvRxViewModel<ScannerViewState>(state) {

    fun onTextScanned(text: String) = setState(ScannerTextUpdate(text))
}
