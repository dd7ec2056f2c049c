/*
 * Opens the barcode scanner from the More menu, feeds it generated barcodes and checks which
 * formats reach the scanner's state. decode turns a ZXing BitMatrix into ARGB pixels and runs them
 * through the view's own private decoder, reached by reflection. scan hands that result to the
 * view's private result callback as a decode-succeeded message, then waits for the view model's
 * lastScannedText. The test reaches the fragment's view model through its lazy delegate field and
 * ends by checking that a Code 128 image is not decoded at all.
 */
package com.evteren.barcodescanner.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Message
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.BottomNavItem
import app.scanner.ui.ScannerViewModel
import com.airbnb.mvrx.withState
import com.evteren.fieldserviceapp.R
import com.evteren.menu.ui.MenuFragment
import testsupport.destination
import com.evteren.menu.ui.loginAsAnna
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Decoder
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness

@RunWith(RobolectricTestRunner::class)
class ScannerJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    private fun current() = (app.activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    private fun decode(view: BarcodeView, matrix: BitMatrix): Result? {
        // Set bits become opaque black (0xFF000000) and clear bits -1, which is opaque white.
        // Index i maps to column i % width and row i / width, so with width 200, pixel 450 is
        // column 50, row 2.
        val pixels = IntArray(matrix.width * matrix.height) { i -> if (matrix[i % matrix.width, i / matrix.width]) 0xFF000000.toInt() else -1 }
        // createDecoder is private, so reflection builds a decoder with the formats the view is
        // configured for; decode returns null when none of them match, which the final assertion
        // depends on.
        val decoder = BarcodeView::class.java.getDeclaredMethod("createDecoder").apply { isAccessible = true }.invoke(view) as Decoder
        return decoder.decode(RGBLuminanceSource(matrix.width, matrix.height, pixels))
    }

    /** Decodes [matrix] with the scanner view's own decoder and hands the result on as its decoder thread does. */
    private fun scan(view: BarcodeView, matrix: BitMatrix, viewModel: ScannerViewModel, expected: String) {
        val result = decode(view, matrix)!!
        val resultCallback = BarcodeView::class.java.getDeclaredField("resultCallback").apply { isAccessible = true }.get(view) as Handler.Callback
        resultCallback.handleMessage(Message.obtain(null, com.google.zxing.client.android.R.id.zxing_decode_succeeded, BarcodeResult(result, null)))
        // MvRx applies setState on its own thread
        app.waitUntil("the scanned $expected in the scanner state") { withState(viewModel) { it.lastScannedText } == expected }
    }

    @Test
    fun scannedQrAndCode39TextsReachTheScannerState() {
        app.loginAsAnna()
        app.view<BottomNavigationView>(R.id.viewBottomNavigation)!!.selectedItemId = BottomNavItem.MORE.index
        app.waitUntil("the More menu") { current() is MenuFragment }
        // The camera permission granted: the menu opens the scanner through its deep link.
        (current() as MenuFragment).onRequestPermissionsResult(0, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        app.waitUntil("the scanner") { app.destination() == R.id.scanner && current() is ScannerFragment }

        val fragment = current() as ScannerFragment
        val barcodeView = fragment.requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeScanner)!!.barcodeView
        // The view model property is lazily delegated, so this backing field holds a Lazy whose
        // value is the same instance the fragment uses; reading value creates it if the fragment
        // has not yet done so.
        val viewModel = ScannerFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            .get(fragment).let { (it as Lazy<*>).value as ScannerViewModel }

        // The two texts differ, so the second wait cannot pass on the state left by the first
        // scan.
        scan(barcodeView, QRCodeWriter().encode("PART-4711", BarcodeFormat.QR_CODE, 200, 200), viewModel, "PART-4711")
        scan(barcodeView, Code39Writer().encode("SN12345", BarcodeFormat.CODE_39, 300, 80), viewModel, "SN12345")
        // only QR and Code 39 are decoded
        assertNull(decode(barcodeView, Code128Writer().encode("SN12345", BarcodeFormat.CODE_128, 300, 80)))
    }
}
