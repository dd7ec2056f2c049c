/*
 * Koin definition that assembles SendNotificationUseCase.
 */
package app.di4

import app.usecase.GetRunningStateUseCase
import app.sync.usecase.SendNotificationUseCase
import notification.appointment.AppointmentNotifier
import org.koin.core.definition.Definition

/**
 * The notifier is requested by the AppointmentNotifier type, so the graph must bind that type
 * itself, not only a concrete notifier class.
 */
val SyncChangesFactory: Definition<SendNotificationUseCase>
    = { val getRunningStateUseCase : GetRunningStateUseCase = get()
    val notifier : AppointmentNotifier = get()

    SendNotificationUseCase(
        getApplicationRunningStateUseCase = getRunningStateUseCase ,
        notificationCreator = notifier
    )
}
