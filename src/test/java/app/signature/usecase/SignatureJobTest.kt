/*
 * Checks that a drawn signature is uploaded as a PNG for its task. After sign-in and sync, the
 * test waits for a known appointment and takes its first task. It draws one line on a transparent
 * bitmap and passes the PNG bytes to a SignatureViewModel built for that task. It then waits for a
 * POST to the task's ticket signature path. Finally the backend state must hold an entry named
 * after the task id and a PNG content type.
 */
package app.signature.usecase

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.common.Result
import app.core.port.AppointmentRepository
import app.modules.commonui.extensions.toByteArray
import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.signature.ui.SignatureViewModel
import com.evteren.signature.ui.SignatureViewState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import signature.di.SignatureModuleList
import testsupport.AppHarness
import testsupport.signInAndSync
import testsupport.closeReporting
import testsupport.await
import java.util.UUID

/** Signature capture: a drawn signature is saved for the task and the stand-in stores the PNG. */
@RunWith(RobolectricTestRunner::class)
class SignatureJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeReporting()

    @Test
    fun drawnSignatureIsUploadedAsPngForTheTask() {
        app.signInAndSync()
        val appointmentId = UUID.fromString("7d1e0000-0000-4000-8000-000000000102")
        val repository = get<AppointmentRepository>(AppointmentRepository::class.java)
        // The appointment appears only after the sync has stored it. The loop retries every 200 ms
        // for up to 15 seconds, and if the result is still not Success the cast fails the test.
        val appointment = app.await("the synced appointment") {
            var result: Result<Appointment> = repository.getAppointment(appointmentId)
            val end = System.currentTimeMillis() + 15_000
            while (result !is Result.Success && System.currentTimeMillis() < end) {
                Thread.sleep(200); result = repository.getAppointment(appointmentId)
            }
            (result as Result.Success).data
        }
        // first() throws if the appointment has no tasks.
        val task = appointment.tasks.first()

        // what the pad hands over: a stroke on a transparent bitmap, as PNG
        val pad = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888)
        // ARGB_8888 keeps an alpha channel, so the untouched pixels stay transparent around the
        // single black stroke.
        Canvas(pad).drawLine(10f, 60f, 290f, 40f, Paint().apply { color = Color.BLACK; strokeWidth = 4f })
        // The signature modules must be loaded before get can resolve SignatureViewModel.
        SignatureModuleList.injectAllModulesList() // as the signature screen does on create
        // The view state passed as a Koin parameter lists the tasks the signature is saved for.
        val viewModel = get<SignatureViewModel>(SignatureViewModel::class.java, null) { parametersOf(SignatureViewState(tasksToSave = listOf(task))) }
        viewModel.saveSignatureData(pad.toByteArray())

        // The upload runs asynchronously after saveSignatureData returns, so the recorded requests
        // are polled.
        app.waitUntil("the signature upload") {
            app.backend.requests().any { it.startsWith("POST") && it.contains("signature/ticket/${task.ticketId}") }
        }
        val state = app.backend.stateJson()
        assertTrue(state.contains("signature-${task.id}"))
        assertTrue(state.contains("image/png"))
    }
}
