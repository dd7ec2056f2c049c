package app.report.signoff

import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.commonDomain.entity.task.TaskState

/** The appointment's tasks that are neither done nor canceled. */
val Appointment.activeTasks get() = getActiveTasks()

val TaskState.isNew get() = isNew()

val TaskState.isStarted get() = isStarted()

val TaskState.isSignOff get() = isSignOff()

val TaskState.isNotFinished get() = isNotFinished()
