package app.usecase

import android.net.Uri
import android.provider.OpenableColumns
import app.common.Result
import app.core.port.FileRepository
import app.core.port.TaskRepository
import app.file.usecase.FileSaveUseCases
import app.appointment.usecase.SaveFileUseCase
import com.evteren.commonDomain.entity.task.TaskInfoData
import java.io.ByteArrayInputStream
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
@org.junit.Ignore("not yet seen passing: the 05:05 stop came before its first full run")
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
        app.waitUntil("the tasks stored", 30_000) { runCatching { runBlocking { tasks.getLocalTask(taskId) } }.getOrNull() is Result.Success }
    }

    @After
    fun tearDown() = app.closeForFreshStart()

    @Test
    fun sendingADelayReportPostsToTheTicketsInfo() {
        val task = (runBlocking { get(TaskRepository::class.java).getLocalTask(taskId) } as Result.Success).data
        val info = TaskInfoData("About twenty minutes late", "ENGINEER_DELAY_INFO", "Engineer delayed")
        val result = runBlocking { get(SendTaskInfoUseCase::class.java).run(SendTaskInfoUseCase.Params(task, info, "anna.berg")) }
        assertTrue("$result", result is Result.Success)
        assertTrue(app.backend.requests().any { it.startsWith("POST") && it.contains("ticket-info/100101") })
        assertTrue(app.backend.stateJson().contains("About twenty minutes late"))
    }

    @Test
    fun anAttachedDocumentIsStoredAndUploaded() {
        val uri = Uri.parse("content://documents.test/document/checklist")
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        resolver.setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME))
            setResults(arrayOf(arrayOf<Any>("checklist.txt")))
        })
        resolver.registerInputStream(uri, ByteArrayInputStream("printer checked".toByteArray()))
        val saved = runBlocking { get(FileSaveUseCases::class.java).saveFileUseCase.run(SaveFileUseCase.Params(uri.toString(), taskId, 100101)) }
        assertTrue("$saved", saved is Result.Success)

        val files = get(FileRepository::class.java)
        val header = (runBlocking { files.observeFileHeaders(appointmentId).first() } as Result.Success).data
            .first { it.fileName.orEmpty().startsWith("checklist") }
        val uploaded = runBlocking { get(UploadFileUseCase::class.java).run(UploadFileUseCase.Params(header)) }
        assertTrue("$uploaded", uploaded is Result.Success)
        assertTrue(app.backend.requests().any { it.startsWith("POST") && it.contains("appointments/documents") })
    }
}
