/*
 * Property object that reads signOffStage from a view state by delegating to the property
 * reference; SignOffStageProperty reads the same property.
 */
package app.report.signoff

import com.evteren.commonUi.report.SignOffFlowViewState
import com.evteren.commonUi.report.entity.SignOffStage
import kotlin.reflect.KProperty1

object SignOffStageAccessor :
    KProperty1<SignOffFlowViewState, SignOffStage> by SignOffFlowViewState::signOffStage
