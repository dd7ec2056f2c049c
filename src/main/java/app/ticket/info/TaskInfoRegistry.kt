/*
 * Maps integer keys to the default feedback and delay options, with each key equal to that
 * option's default id. Calling get with any other key returns null.
 */
package app.ticket.info

object TaskInfoRegistry {
    val feedbackTaskInfos: Map<Int, FeedbackTaskInfo> = mapOf(
        0 to FeedbackTaskInfo.TaskInfoMessageDispatcherMessage(),
        1 to FeedbackTaskInfo.TaskInfoMessageCustomerMessage(),
    )

    val delayTaskInfos: Map<Int, DelayTaskInfo> = mapOf(
        0 to DelayTaskInfo.TaskInfoShortDelay(),
        1 to DelayTaskInfo.TaskInfoMediumDelay(),
        2 to DelayTaskInfo.TaskInfoLongDelay()
    )

}
