/*
 * Property object that reads isSignatureRequired from a view state through the delegated property
 * reference.
 */
package app.report.signoff

import com.evteren.commonUi.report.SignOffFlowViewState
import com.evteren.commonUi.report.entity.SignatureRequired
import kotlin.reflect.KProperty1

object SignatureRequiredProperty :
    KProperty1<SignOffFlowViewState, SignatureRequired> by SignOffFlowViewState::isSignatureRequired
