/*
 * Runs the use cases behind the task info and files tabs against a signed-in app with the test
 * task stored. A delay note goes through SendTaskInfoUseCase to the ticket's info path. A document
 * is supplied through Robolectric's content resolver shadow, with a cursor for its display name
 * and a stream for its bytes; it is saved, then uploaded. A document one byte over 25 MiB is
 * refused. A synced ticket file is downloaded, removed from storage and then removed from the app.
 * files() reads the appointment's file list once from its flow, so each check sees the state left
 * by the step before it.
 */
package app.usecase

import android.net.Uri
import android.provider.OpenableColumns
import app.common.Result
import app.core.port.TaskRepository
import app.file.usecase.FileSaveUseCases
import app.appointment.usecase.DownloadFileUseCase
import app.appointment.usecase.GetAppointmentFilesFlowUseCase
import app.common.SyncState
import app.file.usecase.FileDeletionUseCases
import app.appointment.usecase.SaveFileUseCase
import com.evteren.commonDomain.entity.task.TaskInfoData
import com.evteren.commonDomain.error.FsaError
import java.io.ByteArrayInputStream
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import testsupport.AppHarness
import testsupport.closeForFreshStart
import testsupport.signInAndRefreshAppointments

/** The info tab's send and the files tab's attach and upload, through the use cases those screens call. */
@RunWith(RobolectricTestRunner::class)
class TaskInfoAndFilesJobTest {
    private val app = AppHarness()
    private val appointmentId = UUID.fromString("7d1e0000-0000-4000-8000-000000000101")
    private val taskId = UUID.fromString("9a0b0000-0000-4000-8000-000000001011")

    @Before
    fun signedInWithAppointments() {
        app.launch()
        app.signInAndRefreshAppointments("anna.berg", "Anna#2025")
        val tasks = get(TaskRepository::class.java)
        // Waits up to 30 seconds for the refreshed tasks to be stored locally; exceptions raised
        // before then only cause a retry.
        app.waitUntil("the tasks stored", 30_000) { runCatching { runBlocking { tasks.getLocalTask(taskId) } }.getOrNull() is Result.Success }
    }

    @After
    fun tearDown() = app.closeForFreshStart()

    @Test
    fun sendingADelayReportPostsToTheTicketsInfo() {
        val task = (runBlocking { get(TaskRepository::class.java).getLocalTask(taskId) } as Result.Success).data
        val info = TaskInfoData("About twenty minutes late", "ENGINEER_DELAY_INFO", "Engineer delayed")
        // The use case is expected to return Success once the note has been posted.
        val result = app.background("send") { get(SendTaskInfoUseCase::class.java).run(SendTaskInfoUseCase.Params(task, info, "anna.berg")) }
        assertTrue("$result", result is Result.Success)
        assertTrue(app.backend.requests().any { it.startsWith("POST") && it.contains("ticket-info/100101") })
        assertTrue(app.backend.stateJson().contains("About twenty minutes late"))
    }

    @Test
    fun anAttachedDocumentIsStoredAndUploaded() {
        // The URI exists only in the shadow resolver: the cursor and stream registered below are
        // what the save reads.
        val uri = Uri.parse("content://documents.test/document/checklist")
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // The cursor provides the DISPLAY_NAME the save reads. The stored name is matched with
        // startsWith, so it may differ after "checklist".
        resolver.setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME))
            setResults(arrayOf(arrayOf<Any>("checklist.txt")))
        })
        resolver.registerInputStream(uri, ByteArrayInputStream("printer checked".toByteArray()))
        // 100101 is the ticket number whose info path the earlier test posts to.
        val saved = app.background("save") { get(FileSaveUseCases::class.java).saveFileUseCase.run(SaveFileUseCase.Params(uri.toString(), taskId, 100101)) }
        assertTrue("$saved", saved is Result.Success)

        // The header saved for the document is what the upload use case takes.
        val header = files().first { it.fileName.startsWith("checklist") }
        val uploaded = app.background("upload") { get(UploadFileUseCase::class.java).run(UploadFileUseCase.Params(header)) }
        assertTrue("$uploaded", uploaded is Result.Success)
        assertTrue(app.backend.requests().any { it.startsWith("POST") && it.contains("appointments/documents") })
    }

    @Test
    fun aDocumentOver25MegabytesIsRefusedAndNotStored() {
        val uri = Uri.parse("content://documents.test/document/big")
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        resolver.setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME))
            setResults(arrayOf(arrayOf<Any>("big-scan.pdf")))
        })
        // 25 * 1024 * 1024 + 1 = 26,214,401 bytes, one byte over the limit that
        // DocumentSizeOverLimit refers to.
        resolver.registerInputStream(uri, ByteArrayInputStream(ByteArray(25 * 1024 * 1024 + 1)))
        val saved = app.background("save") { get(FileSaveUseCases::class.java).saveFileUseCase.run(SaveFileUseCase.Params(uri.toString(), taskId, 100101)) }
        assertTrue("$saved", (saved as Result.Failure).error is FsaError.DocumentSizeOverLimit)
        // The refused file leaves no entry in the appointment's file list.
        assertTrue(files().none { it.fileName.startsWith("big-scan") })
    }

    /**
     * The cast fails the test if the flow's first emission is not a Success.
     */
    private fun files() = (app.background("the files") {
        get(GetAppointmentFilesFlowUseCase::class.java).execute(GetAppointmentFilesFlowUseCase.Params(appointmentId)).first()
    } as Result.Success).data

    @Test
    fun aTicketFileIsDownloadedThenRemovedFromStorageAndFromTheApp() {
        // A file that arrived with the sync, before any download.
        val synced = files().first { it.fileName == "line3-printer-settings" }
        val downloaded = app.background("download") { get(DownloadFileUseCase::class.java).run(DownloadFileUseCase.Params(synced)) }
        assertTrue("$downloaded", downloaded is Result.Success)
        val local = files().first { it.fileId == synced.fileId }
        // After the download, the entry's status is Downloaded and fileLocalPath is set.
        assertEquals(SyncState.Downloaded, local.fileStatus)
        assertTrue(File(local.fileLocalPath!!).readText().startsWith("Packing line 3"))

        val deletion = get(FileDeletionUseCases::class.java)
        // Removing from storage deletes the file but keeps the entry, now NotDownloaded.
        app.background("remove from storage") { deletion.deleteFileFromStorageUseCase.run(DeleteFileFromStorageUseCase.Params(local)) }
        // local still holds the path the file had before deletion.
        assertFalse(File(local.fileLocalPath!!).exists())
        assertEquals(SyncState.NotDownloaded, files().first { it.fileId == synced.fileId }.fileStatus)
        // Removing all resources drops the entry itself from the list.
        app.background("remove from app") { deletion.deleteFileAllResourcesUseCase.run(DeleteFileAllResourcesUseCase.Params(local)) }
        assertTrue(files().none { it.fileId == synced.fileId })
    }
}
