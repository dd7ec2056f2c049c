/*
 * Encodes the bitmap as lossless PNG into a memory stream and returns the bytes written.
 */
package app.modules.commonui.extensions

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * The bitmap encoded as PNG.
 */
fun Bitmap.toByteArray(): ByteArray =
    ByteArrayOutputStream().use { stream ->
        compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.toByteArray()
    }
