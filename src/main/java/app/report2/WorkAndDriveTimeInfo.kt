/*
 * Holds start and end date-time strings plus a drive duration in seconds.
 */
package app.report2

data class WorkAndDriveTimeInfo(
    val startOffsetDateTimeString: String,
    val endOffsetDateTimeString: String,
    val driveDurationInSeconds: Int
)
