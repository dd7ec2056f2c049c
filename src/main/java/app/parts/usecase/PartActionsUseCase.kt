/*
 * Turns a part's status and whether it has usage entries into a primary and a secondary action. It
 * returns them in a PartConfiguration, together with a flag that is true when usage is not empty.
 * run wraps every outcome in Result.Success.
 */
package app.parts.usecase

import app.common.Result
import app.usecase.UseCase
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.parts.PartConfiguration
import com.evteren.commonDomain.entity.parts.PartPossibleActions
import com.evteren.commonDomain.entity.task.PartStateEnumeration

class PartActionsUseCase : UseCase<PartConfiguration, PartActionsUseCase.Params>() {

    override suspend fun run(params: Params): Result<PartConfiguration> {
        val part = params.part
        val usage = part.usage
        val primary: PartPossibleActions
        val secondary: PartPossibleActions
        // Branches are checked top to bottom. A RECEIVED part splits on usage: with no entries it
        // offers ADD_USAGE_INFO, and with entries it offers RETURN_PART and no secondary action.
        // Any status not listed here gets NONE for both actions.
        when {
            part.status.enumeration == PartStateEnumeration.UNCONFIRMED -> {
                primary = PartPossibleActions.RECEIVE
                secondary = PartPossibleActions.NOT_RECEIVE
            }

            part.status.enumeration == PartStateEnumeration.RECEIVED && usage.isEmpty() -> {
                primary = PartPossibleActions.ADD_USAGE_INFO
                secondary = PartPossibleActions.NOT_RECEIVE
            }

            part.status.enumeration == PartStateEnumeration.RECEIVED && usage.isNotEmpty() -> {
                primary = PartPossibleActions.RETURN_PART
                secondary = PartPossibleActions.NONE
            }

            part.status.enumeration == PartStateEnumeration.NOT_RECEIVED -> {
                primary = PartPossibleActions.RECEIVE
                secondary = PartPossibleActions.NONE
            }

            else -> {
                primary = PartPossibleActions.NONE
                secondary = PartPossibleActions.NONE
            }
        }

        // The flag repeats the emptiness test from the RECEIVED branches. For example, an
        // UNCONFIRMED part with two usage entries gives RECEIVE, NOT_RECEIVE and true.
        return Result.Success(PartConfiguration(primary, secondary, usage.isNotEmpty()))
    }

    data class Params(
        val part: Part
    )
}
