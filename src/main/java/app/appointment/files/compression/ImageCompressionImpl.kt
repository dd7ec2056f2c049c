/*
 * Compresses an image file with the Compressor library under a size constraint and reports the
 * outcome as a Result. Any exception goes to ErrorRegistry.handleErrorOrThrow, and the value it
 * returns is wrapped in a Failure; if that call throws, compressFile throws too.
 */
package app.appointment.files.compression

import android.app.Application
import app.common.Result
import app.file.domain.ImageCompressor
import com.evteren.commonDomain.error.ErrorRegistry
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.SizeConstraint
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File

class ImageCompressionImpl(
    private val application: Application,
    private val compressor: CoroutineDispatcher
): ImageCompressor {

    override suspend fun compressFile(file: File): Result<File> {
        return try {
            val compressedFile = Compressor.compress(application, file, compressionPatch = CompressSizeLambda)
            Result.Success(compressedFile)
        } catch (e: Exception) {
            val handledException = ErrorRegistry.handleErrorOrThrow(e)
            Result.Failure(handledException)
        }
    }

    object CompressSizeLambda : (Compression) -> Unit {
        override fun invoke(compression: Compression) {
            // 1024 × 1024 × 25 = 26,214,400 bytes.
            val size = 1024L * 1024 * 25
            val quality = 30
            val maxWidth = 10
            // The values go to SizeConstraint by position, so swapping them changes which limit
            // each one sets.
            compression.constraint(SizeConstraint(size, quality, maxWidth))
        }
    }

}
