/*
 * Opens report 100101 on screen and unticks its first checkbox. GetReportSummaryUseCase must then
 * read resultSuccess as false for the task. SendReportUseCase must post to the ticket's reporting
 * path, and the backend state must show a "successful" key inside its report values. The @Config
 * qualifier gives the screen a height of 4000dp.
 */
package app.usecase

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.common.Result
import app.core.port.ReportInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppHarness
import testsupport.closeReporting
import testsupport.await
import testsupport.openReport
import java.util.UUID

/** Report summary and send: the summary reads the edited report, send posts its values to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class SendReportJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeReporting()

    /**
     * Depth-first search of the view tree that returns the first CheckBox it finds, or null if
     * there is none.
     */
    private fun checkBox(view: View): CheckBox? {
        if (view is CheckBox) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) checkBox(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun summaryShowsTheReportAndSendPostsItsValues() {
        val view = app.openReport("100101")
        // The !! fails the test if the report form shows no checkbox.
        checkBox(view)!!.performClick() // "Problem solved" off
        // Lets the click's change be handled before the summary reads the report.
        app.idle()

        val summary = app.await("the summary") {
            get<GetReportSummaryUseCase>(GetReportSummaryUseCase::class.java)
                .run(GetReportSummaryUseCase.Params(100101, UUID.fromString("9a0b0000-0000-4000-8000-000000001011")))
        }
        assertEquals(false, ((summary as Result.Success<ReportInfo>).data).resultSuccess)

        app.await("the send") { get<SendReportUseCase>(SendReportUseCase::class.java).run(SendReportUseCase.Params(100101)) }
        app.waitUntil("the posted report") { app.backend.requests().any { it.startsWith("POST") && it.contains("ticket/100101/reporting") } }
        val state = app.backend.stateJson()
        // Searches only the text between the "reportValues" and "timelogs" keys, so a "successful"
        // key elsewhere in the state does not count.
        assertTrue(state.substringAfter("\"reportValues\"").substringBefore("\"timelogs\"").contains("\"successful\""))
    }
}
