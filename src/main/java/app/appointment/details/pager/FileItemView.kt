/*
 * Renders one file attachment row: author, date, name, a thumbnail, a sync-status icon, a progress
 * line and a popup menu. bind must run before any menu action fires, because fileHeader is
 * lateinit and every FileMenuActions lambda reads it at click time. Each action forwards the
 * current header to a nullable callback set by the owner, so an unset callback makes that item do
 * nothing. showProgressMessage and hideProgress toggle the progress views and the attachment info
 * group in opposite directions.
 */
package app.appointment.details.pager

import android.content.Context
import android.graphics.BitmapFactory
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.appointment.files.FileMenu
import app.appointment.files.FileMenuActions
import app.common.FileType
import app.common.SyncState
import app.common.util.formatTime
import app.ui.drawableToBitmap
import app.ui.extensions.makeInvisible
import app.ui.extensions.showView
import com.evteren.commonDomain.entity.task.FileHeader
import com.evteren.fieldserviceapp.R

class FileItemView(context: Context) : ConstraintLayout(context, null, 0) {

    lateinit var fileHeader: FileHeader
    var onFileDownload: ((FileHeader) -> Unit)? = null
    var onFileUpload: ((FileHeader) -> Unit)? = null
    /**
     * Gets the local path, not the header; the preview action calls it only when fileLocalPath is
     * non-null.
     */
    var onFilePreview: ((String) -> Unit)? = null
    var onRemoveLocalCopy: ((FileHeader) -> Unit)? = null
    var onDeleteAllResources: ((FileHeader) -> Unit)? = null

    fun hideProgress() {
        findViewById<TextView>(R.id.textProgressInfo).makeInvisible()
        findViewById<ProgressBar>(R.id.progressBarFileItem).makeInvisible()
        findViewById<Group>(R.id.groupAttachmentInfo).showView()
    }

    fun showProgressMessage(message: String) {
        findViewById<TextView>(R.id.textProgressInfo).apply {
            text = message
            showView()
        }
        findViewById<ProgressBar>(R.id.progressBarFileItem).apply {
            showView()
        }
        findViewById<Group>(R.id.groupAttachmentInfo).makeInvisible()
        refreshDrawableState()
    }

    /**
     * Declared above init so it is already built when init hands it to FileMenu, since property
     * initializers and init blocks run in source order. The lambdas read fileHeader at click time,
     * so they follow whatever the last bind set.
     */
    private val fileActions =
        FileMenuActions(
            {
                fileHeader.fileLocalPath?.let { onFilePreview?.invoke(it) }
            },
            {
                onFileUpload?.invoke(fileHeader)
            },
            {
                onFileDownload?.invoke(fileHeader)
            },
            {
                onRemoveLocalCopy?.invoke(fileHeader)
            },
            {
                onDeleteAllResources?.invoke(fileHeader)
            },
        )

    private lateinit var menu: FileMenu

    init {
        inflate(context, R.layout.appointment_details_pager_item_files, this)
        // One menu per view, anchored to buttonFileMenu at the end edge. It is refilled on later
        // binds rather than recreated.
        menu = FileMenu(
            findViewById(R.id.buttonFileMenu),
            Gravity.END,
            context,
            fileActions
        )
    }

    fun bind(fileHeader: FileHeader) {
        this.fileHeader = fileHeader
        findViewById<AppCompatTextView>(R.id.textFileAuthor).text = fileHeader.owner
        findViewById<AppCompatTextView>(R.id.textFileDate).text =
            fileHeader.lastModified.formatTime("eee dd MMM HH:mm")
        findViewById<AppCompatTextView>(R.id.textFileName).text = fileHeader.fileName
        findViewById<AppCompatImageView>(R.id.imageFileThumbnail).apply {
            // An image file with a non-empty local path shows the decoded file itself; any other
            // file gets a fixed drawable converted to a bitmap.
            setImageBitmap(
                if (fileHeader.getType() == FileType.IMAGE && !fileHeader.fileLocalPath.isNullOrEmpty())
                    BitmapFactory.decodeFile(fileHeader.fileLocalPath)
                else
                    (
                        // icon picked by the file type's declaration order
                        when (fileHeader.getType().ordinal) {
                            0, 1 -> R.drawable.icon_notes
                            3 -> R.drawable.icon_photo
                            else -> R.drawable.icon_files
                        }
                    ).drawableToBitmap(context)
            )
        }
        findViewById<AppCompatImageView>(R.id.imageFileStatus).apply {
            val fileStatus = fileHeader.fileStatus
            val hasFileActions = hasFileActions(fileStatus)
            val fileIcon = getFileStatusIcon(fileStatus)
            // Only the statuses accepted by hasFileActions rebuild the menu. Synchronizing passes
            // this check but has no actionsByStatus entry, so its menu is cleared and stays empty.
            if (hasFileActions) {
                menu.showActionsFor(fileStatus)
            }
            // Downloading and Uploading show their matching string with the progress bar and hide
            // the attachment info; every other status restores the info group.
            if (fileStatus == SyncState.Downloading) {
                val progressMessage = context.getString(R.string.appointment_details_files_downloading)
                showProgressMessage(progressMessage)
            } else if (fileStatus == SyncState.Uploading) {
                val progressMessage = context.getString(R.string.appointment_details_files_uploading)
                showProgressMessage(progressMessage)
            } else {
                hideProgress()
            }
            setImageResource(fileIcon)
        }
    }

    /**
     * Downloaded, Uploaded and Synchronizing show a check, while NotDownloaded and Downloading
     * show the download icon. Every other status, including Uploading and ReadyToUpload, falls
     * through to the upload icon.
     */
    private fun getFileStatusIcon(fileStatus: SyncState) =
        if (fileStatus == SyncState.Downloaded || fileStatus == SyncState.Uploaded || fileStatus == SyncState.Synchronizing)
            R.drawable.ic_check_attachments
        else if (fileStatus == SyncState.NotDownloaded)
            R.drawable.icon_download
        else if (fileStatus == SyncState.Downloading)
            R.drawable.icon_download
        else
            R.drawable.ic_upload

    /**
     * These are the statuses for which bind refreshes the menu items.
     */
    private fun hasFileActions(fileStatus: SyncState) =
        fileStatus == SyncState.Downloaded || fileStatus == SyncState.Uploaded || fileStatus == SyncState.Synchronizing ||
            fileStatus == SyncState.NotDownloaded || fileStatus == SyncState.ReadyToUpload
}
