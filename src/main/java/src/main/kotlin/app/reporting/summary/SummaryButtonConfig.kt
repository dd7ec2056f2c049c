package app.reporting.summary

/**
 * The second flag is nullable, though the summary controller always passes a non-null value.
 */
internal data class SummaryButtonConfig(
  val isItLastTask: Boolean,
  val isSignatureNecessary: Boolean?
)
