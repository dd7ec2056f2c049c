/*
 * Declares the Koin definition blocks that AppModules wraps into modules. Each entry binds the
 * type in angle brackets to a definition value kept elsewhere in this package. A single entry
 * keeps one shared instance per container, and a factory entry builds a new one on every request.
 * Every entry in the use-case block is a factory, and the other blocks use only singles. Instances
 * are built when first requested, so a block only needs the types it depends on to be registered
 * by then.
 */
package app.di4

import android.app.Application
import app.monitoring.MonitoringService
import app.monitoring.datasource.MonitoringRemoteDataSource
import app.monitoring.datasource.TaskDaoHolder
import app.monitoring.remote.MonitoringApi
import app.core.port.SyncRepository
import app.core.port.TaskActionRepository
import app.data.api.BufferingApi
import app.data.source.BufferingLocalDataSource
import app.data.source.BufferingRemoteDataSource
import app.data.source.TimelogRemoteDataSource
import notification.appointment.AppointmentNotifier
import app.sync.api.TimelogApi
import app.sync.buffering.PreferencesHolder
import app.sync.usecase.AppointmentsPendingUseCase
import app.sync.usecase.BufferingPendingUseCase
import app.sync.usecase.HandleAppointmentUpdatesUseCase
import app.sync.usecase.RefreshAppointmentsUseCase
import app.sync.usecase.RefreshPartsUseCase
import app.sync.usecase.SavePartsUseCase
import app.sync.usecase.SaveAppointmentsUseCase
import app.sync.usecase.SaveSyncTimeUseCase
import app.sync.usecase.SendAppointmentsLogsUseCase
import app.sync.usecase.SendAppointmentsRefreshLogsUseCase
import app.sync.usecase.SendNotificationUseCase
import app.sync.usecase.SendTimeLogsUseCase
import app.sync.usecase.SynchronizeApplicationDataUseCase
import app.sync.usecase.SyncPartsUseCase
import app.sync.usecase.SyncTimeUseCase
import app.usecase.GetRunningStateUseCase
import com.evteren.commonDomain.entity.SyncPayloadParser
import org.koin.dsl.ModuleDeclaration

/**
 * Each API type gets one shared instance, and the type argument alone is the lookup key. Binding
 * the same type again in another module relies on the override flag set in AppModules.
 */
internal val dataDefinition: ModuleDeclaration = {
    // Remote data sources
    single<BufferingApi>(definition = AuthorizedApiFactory)
    single<MonitoringApi>(definition = SyncApiFactory)
    single<TimelogApi>(definition = RemoteApiFactory)
}

/**
 * The parser is held as one shared instance, so every consumer sees the same object.
 */
internal val repositoryDefinition: ModuleDeclaration = {
    single<SyncPayloadParser>(definition = SyncStoreFactory)
}

/**
 * Repositories, the preferences holder and the data sources are bound by their declared types.
 * Consumers must request, for example, MonitoringRemoteDataSource rather than whatever class the
 * definition builds.
 */
internal val syncDefinition: ModuleDeclaration = {
    single<SyncRepository>(definition = SyncPayloadFactory)

    single<MonitoringService>(definition = SyncConfigFactory)

    single<TaskActionRepository>(definition = SyncRecordFactory)

    single<PreferencesHolder>(definition = SharedPreferencesDefinition)

    single<MonitoringRemoteDataSource>(definition = BufferingRepositoryDefinition)

    single<BufferingLocalDataSource>(definition = BufferingLocalDataSourceDefinition)

    single<BufferingRemoteDataSource>(definition = BufferingRemoteDataSourceDefinition)

    single<TimelogRemoteDataSource>(definition = TimelogRemoteDataSourceDefinition)

    single<TaskDaoHolder>(definition = ConfigStoreDefinition)
}

/**
 * The callbacks object is bound under the nested Application.ActivityLifecycleCallbacks type, so
 * it can only be retrieved by that exact type.
 */
internal val lifecycleDefinition: ModuleDeclaration = {
    single<BackgroundSyncScheduler>(definition = FileHandlerDefinition)

    single<Application.ActivityLifecycleCallbacks>(definition = FileStoreDefinition)
}

/**
 * A definition value's name has no bearing on what it is bound to; the type argument alone decides
 * that. Two injections of any use case here yield two separate objects, while the singletons they
 * depend on are still shared.
 */
internal val useCaseDefinition: ModuleDeclaration = {
    factory<SynchronizeApplicationDataUseCase>(definition = SyncUseCaseFactory)

    factory<RefreshPartsUseCase>(definition = SyncTaskFactory)

    factory<SavePartsUseCase>(definition = SyncRepositoryFactory)

    factory<SyncPartsUseCase>(definition = SyncSettingsFactory)

    factory<RefreshAppointmentsUseCase>(definition = SyncWorkerFactory)

    factory<SendNotificationUseCase>(definition = SyncChangesFactory)

    factory<AppointmentsPendingUseCase>(definition = SyncAnalyticsFactory)

    factory<AppointmentNotifier>(definition = SyncSerializerFactory)

    factory<GetRunningStateUseCase>(definition = SyncPolicyFactory)

    factory<SaveAppointmentsUseCase>(definition = GatewayDefinition)

    factory<HandleAppointmentUpdatesUseCase>(definition = SyncGatewayDefinition)

    factory<SendTimeLogsUseCase>(definition = ServiceDefinition)

    factory<SendAppointmentsLogsUseCase>(definition = EmptyDefinition)

    factory<SendAppointmentsRefreshLogsUseCase>(definition = CombinedDefinition)

    factory<SyncTimeUseCase>(definition = PresenterFactory)

    factory<SaveSyncTimeUseCase>(definition = SyncStateFactory)

    factory<BufferingPendingUseCase>(definition = SyncSessionFactory)
}
