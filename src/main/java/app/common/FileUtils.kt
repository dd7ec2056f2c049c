/*
 * Copies streams into files and maps file extensions to FileType.
 */
package app.common

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

object FileUtils {

    @Throws(FileNotFoundException::class)
    fun InputStream.copyToFile(file: File) = file.apply {
        try {
            writeBytes(this@copyToFile.readBytes())
        } finally {
            this@copyToFile.close()
        }
    }

    val extensionTypes = mapOf(
        "txt" to FileType.TXT,
        "doc" to FileType.DOC,
        "pdf" to FileType.PDF,
        "jpg" to FileType.IMAGE,
        "jpeg" to FileType.IMAGE,
        "png" to FileType.IMAGE
    )
}
