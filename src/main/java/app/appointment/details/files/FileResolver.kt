/*
 * Implements LocalFileStore with the Android Application. It reads content URIs through the
 * content resolver, keeps app files in a fieldcode folder under internal storage, and puts cache
 * files in the cache directory.
 */
package app.appointment.details.files

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import app.file.domain.LocalFileStore
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

class FileResolver(private val application: Application) :LocalFileStore {

    /**
     * A null stream from the resolver becomes a FileNotFoundException.
     */
    override fun openStream(filePath: String): InputStream =
        application.contentResolver.openInputStream(Uri.parse(filePath)) ?:
                throw FileNotFoundException()

    override fun getFile(pathName: String): File {
        // mkdirs runs on every call, so the folder exists before the File is returned.
        return File(File(application.filesDir, "fieldcode").apply {
            mkdirs()
        }, pathName)
    }

   /**
    * Only builds the path; no file is created on disk.
    */
   override fun createCacheFile(fileName: String): File = File(application.cacheDir, fileName)

    /**
     * Returns the display name of the URI; when the query gives no cursor, the result is an empty
     * string.
     */
    override fun resolvePath(filePath: String): String =
        application.contentResolver.query(Uri.parse(filePath), null, null, null, null, null)
            ?.use {
                it.moveToFirst()
                it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            } ?: ""


}
