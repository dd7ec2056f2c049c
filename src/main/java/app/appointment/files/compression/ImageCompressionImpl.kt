package app.appointment.files.compression

import android.app.Application
import app.common.Result
import app.file.domain.ImageCompressor
import com.evteren.commonDomain.error.ErrorRegistry
import p0.a.a.b_2
import p0.a.a.e.a
import p0.a.a.e.c
import s0.threads.n0_2
import java.io.File

class ImageCompressionImpl(
    private val application: Application,
    private val compressor: b_2
): ImageCompressor {

    override suspend fun compressFile(file: File): Result<File> {
        return try {
            val compressedFile = e.a.a.a.y0.m.o1.c.w2(
                n0_2.a,
                p0.a.a.a(CompressSizeLambda, application, file, null)
            )
            Result.Success(compressedFile)
        } catch (e: Exception) {
            // The exception is returned inside Result.Failure as whatever ErrorRegistry hands back
            // for it.
            val handledException = ErrorRegistry.handleErrorOrThrow(e)
            Result.Failure(handledException)
        }
    }

    object CompressSizeLambda : (a) -> Unit {
        override fun invoke(compression: a) {
            // 1024 * 1024 * 25 = 26,214,400 bytes; the Long literal keeps the whole product in
            // Long.
            val size = 1024L * 1024 * 25
            val quality = 30
            val maxWidth = 10
            // The values go to c by position, so swapping them changes which limit each one sets.
            compression.a.add(c(size, quality, maxWidth))
        }
    }

}
