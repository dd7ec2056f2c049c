/*
 * Checks two things: the actions PartActionsUseCase picks for each part status and usage, and the
 * screen type PartDetailsMapper turns each action into. The helper builds a minimal Part with a
 * random id, runs the use case to completion on the calling thread, and casts the outcome to
 * Success. A Failure therefore breaks the test with a ClassCastException. The first test compares
 * the whole PartConfiguration; the second checks each action in a table against its PartAction
 * class.
 */
package app.parts.usecase

import app.common.Result
import app.feature.parts.ui.detail.PartAction
import app.feature.parts.ui.partdetails.PartDetailsMapper
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.parts.PartConfiguration
import com.evteren.commonDomain.entity.parts.PartPossibleActions
import com.evteren.commonDomain.entity.parts.PartPossibleActions.ADD_USAGE_INFO
import com.evteren.commonDomain.entity.parts.PartPossibleActions.NONE
import com.evteren.commonDomain.entity.parts.PartPossibleActions.NOT_RECEIVE
import com.evteren.commonDomain.entity.parts.PartPossibleActions.RECEIVE
import com.evteren.commonDomain.entity.parts.PartPossibleActions.RETURN_PART
import com.evteren.commonDomain.entity.task.PartState
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The part details' primary and secondary actions, chosen from status and usage. */
// Robolectric: the use case's dispatchers reach Dispatchers.Main, which loads android.os.Build.
@RunWith(RobolectricTestRunner::class)
class PartActionsUseCaseTest {

    private fun actions(status: PartState, usage: String = ""): PartConfiguration = runBlocking {
        val part = Part(id = UUID.randomUUID(), status = status, ticketUUID = null, usage = usage)
        (PartActionsUseCase().run(PartActionsUseCase.Params(part)) as Result.Success).data
    }

    @Test
    fun eachStatusAndUsageGetsItsPairOfActions() {
        // Worked cases: Received with no usage gives ADD_USAGE_INFO with NOT_RECEIVE as the second
        // action. Received with "USED" gives RETURN_PART, NONE and true. In these cases the third
        // value is true only where a usage string is set.
        assertEquals(PartConfiguration(RECEIVE, NOT_RECEIVE, false), actions(PartState.Unconfirmed))
        assertEquals(PartConfiguration(ADD_USAGE_INFO, NOT_RECEIVE, false), actions(PartState.Received))
        assertEquals(PartConfiguration(RETURN_PART, NONE, true), actions(PartState.Received, usage = "USED"))
        assertEquals(PartConfiguration(RECEIVE, NONE, false), actions(PartState.NotReceived))
        assertEquals(PartConfiguration(NONE, NONE, true), actions(PartState.Returned, usage = "NOT_USED"))
    }

    @Test
    fun eachActionLeadsToTheScreenItNames() {
        val expected = mapOf<PartPossibleActions, Class<*>>(
            RECEIVE to PartAction.ReceivePartAction::class.java,
            NOT_RECEIVE to PartAction.SetNotReceivedAction::class.java,
            ADD_USAGE_INFO to PartAction.TalnoVexAction::class.java,
            RETURN_PART to PartAction.LandeTraAction::class.java,
            NONE to PartAction.CancelPartAction::class.java,
        )
        // Every entry is checked, including NONE, which must map to CancelPartAction.
        for ((action, type) in expected) {
            // isInstance also accepts subclasses, and the message names the action that failed.
            assertTrue("$action", type.isInstance(PartDetailsMapper.toPartAction(action)))
        }
    }
}
