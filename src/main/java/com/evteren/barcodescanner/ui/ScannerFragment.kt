/*
 * Runs a DecoratedBarcodeView that continuously decodes QR and Code 39 codes and passes new text
 * to ScannerViewModel. onCreateView hides the library viewfinder, zeroes its SCANNER_ALPHA table
 * through reflection, then starts decoding. The view model state comes back through invalidate
 * into lastText, which the callback uses to skip repeats.
 */
package com.evteren.barcodescanner.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.util.BaseFragment
import app.scanner.ui.ScannerViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evteren.fieldserviceapp.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.ViewfinderView

class ScannerFragment : BaseFragment() {

    private val viewModel: ScannerViewModel by fragmentViewModel()
    /**
     * This field is made accessible in onCreateView before it is read.
     */
    private val viewfinderField = ViewfinderView::class.java.getDeclaredField("SCANNER_ALPHA")
    /**
     * The decoder factory gets only these two formats.
     */
    private val formats = listOf(
        BarcodeFormat.QR_CODE,
        BarcodeFormat.CODE_39
    )
    private val resultListener: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Null text ends the callback, and text equal to lastText is not passed on.
            val resultText: String = result.text ?: return
            if (resultText == lastText) return
            viewModel.onTextScanned(resultText)
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }
    private var lastText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.scanner_fragment, container, false)
        val scanner = root.findViewById<DecoratedBarcodeView>(R.id.barcodeScanner)
        viewfinderField.isAccessible = true
        // Zeroes the reflected alpha table in place (a static final field takes no new array).
        (viewfinderField.get(scanner.viewFinder) as IntArray).fill(0)
        scanner.viewFinder.visibility = View.GONE
        // Loads scan options from the host activity intent. The decoder factory is set afterwards,
        // so formats is the list in effect.
        scanner.initializeFromIntent(activity?.intent)
        scanner.barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        scanner.decodeContinuous(resultListener)

        return root
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<DecoratedBarcodeView>(R.id.barcodeScanner)!!.pause()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<DecoratedBarcodeView>(R.id.barcodeScanner)!!.resume()
    }

    /**
     * Copies the latest scanned text from state so the callback can skip it.
     */
    override fun invalidate() = withState(viewModel) { lastText = it.lastScannedText }

    override fun onBackPressed(): Boolean = false
}
