/*
 * Button flags the summary controller derives from the sign-off state.
 */
package app.reporting.summary

data class SummaryButtonConfig(
  val isItLastTask: Boolean,
  val isSignatureNecessary: Boolean?
)
