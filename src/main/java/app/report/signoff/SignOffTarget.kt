/*
 * Events that send the flow to idle, reporting or signing; each one extends
 * ContentState.ErrorState.
 */
package app.report.signoff

import app.selvilix.ContentState

sealed class SignOffTarget : ContentState.ErrorState() {
    object IdleTarget : SignOffTarget()
    object ReportTarget : SignOffTarget()
    object SignOffSignTarget : SignOffTarget()
}
