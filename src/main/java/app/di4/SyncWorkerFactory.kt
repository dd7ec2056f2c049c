package app.di4

import app.core.port.AppointmentRepository
import app.sync.usecase.HandleAppointmentUpdatesUseCase
import app.sync.usecase.RefreshAppointmentsUseCase
import app.sync.usecase.SendAppointmentsRefreshLogsUseCase
import app.sync.usecase.SendNotificationUseCase
import app.usecase.GetTicketUseCase
import app.usecase.GetTicketUseCase2
import org.koin.core.definition.Definition

/**
 * Local names differ from parameter names. getTicketUseCase2 feeds getReportUseCase, the
 * GetTicketUseCase feeds checkIfReportExistsUseCase, and the refresh-logs use case feeds
 * sendAppointmentsRefreshLogsUseCase. Named arguments keep these pairings independent of order.
 */
val SyncWorkerFactory: Definition<RefreshAppointmentsUseCase> =
    { val appointmentRepository = get <AppointmentRepository>()
val  getTicketUseCase2 = get<GetTicketUseCase2>()
val  handleAppointmentUpdatesUseCase = get <HandleAppointmentUpdatesUseCase>()
val  sendNotificationUseCase = get <SendNotificationUseCase>()
val  getReportUseCase = get <GetTicketUseCase>()
val  sendAppointmentsRefreshLogsUseCase = get < SendAppointmentsRefreshLogsUseCase > ()

RefreshAppointmentsUseCase (
appointmentRepository = appointmentRepository ,
getReportUseCase = getTicketUseCase2 ,
handleAppointmentUpdatesUseCase = handleAppointmentUpdatesUseCase ,
sendAppointmentsRefreshLogsUseCase = sendAppointmentsRefreshLogsUseCase ,
sendNotificationUseCase = sendNotificationUseCase ,
checkIfReportExistsUseCase = getReportUseCase ,
)
          }
