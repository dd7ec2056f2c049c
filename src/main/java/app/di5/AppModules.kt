package app.di5

import app.remote.api.DirectionsApi
import app.remote.api.FileApi
import app.data.local.FileLocalDataSource
import app.data.remote.DirectionsRemoteDataSource
import app.data.remote.FileRemoteDataSource
import app.file.usecase.FileDeletionUseCases
import app.file.usecase.FileSaveUseCases
import app.file.domain.FileIdProvider
import app.file.domain.FileService
import app.file.domain.FileStorageRepository
import app.file.domain.ImageCompressor
import app.file.domain.LocalFileStore
import app.file.domain.RouteRepository
import app.mobile.appointment.domain.usecase.ChangeTaskStateUseCase
import app.appointment.usecase.DownloadFileUseCase
import app.appointment.usecase.GetAllAppointmentsUseCase
import app.appointment.usecase.GetAppointmentFilesFlowUseCase
import app.appointment.usecase.GetAppointmentListUseCase
import app.appointment.usecase.GetAppointmentPartsCountUseCase
import app.appointment.usecase.GetAppointmentsWithPartsCountFlowUseCase
import app.appointment.usecase.GetDriveTimeUseCase
import app.appointment.usecase.GetPathToAppointmentUseCase
import app.appointment.usecase.GetTasksPartsCountUseCase
import app.mobile.appointment.domain.usecase.LoadAppointmentUseCase
import app.appointment.usecase.LocationEnabledUseCase
import app.appointment.usecase.SaveAndCompressImageUseCase
import app.appointment.usecase.SaveFileUseCase
import app.appointment.state.actions.AppointmentUseCases
import app.core.port.AppointmentRepository
import app.core.port.FileRepository
import app.core.port.ReportRepository
import app.core.port.TaskRepository
import app.core.port.UploadRepository
import app.usecase.BufferingRemoveUseCase
import app.usecase.BufferingUpdateUseCase
import app.usecase.DeleteDoneTasksFilesUseCase
import app.usecase.DeleteFileAllResourcesUseCase
import app.usecase.DeleteFileFromStorageUseCase
import app.usecase.DeleteFileFromTableUseCase
import app.usecase.DeleteUploadedFilesFromStorageUseCase
import app.mobile.core.usecase.FetchTicketUseCase
import app.usecase.GetActualWorkingTimeUseCase
import app.mobile.core.usecase.GetAppointmentUseCase
import app.usecase.GetLocationUseCase
import app.usecase.GetReportSummaryUseCase
import app.usecase.GetJalneRiaUseCase
import app.usecase.GetTaskUseCase
import app.usecase.GetTasksIdsInDoneStateUseCase
import app.usecase.GetTicketUseCase
import app.usecase.ObserveTaskUseCase
import app.usecase.SendAppointmentStatusUpdateUseCase
import app.usecase.SendReportUseCase
import app.usecase.SendTaskFilesUseCase
import app.usecase.SendTaskInfoUseCase
import app.usecase.SyncUpdateUseCases
import app.usecase.SynchronizableUpdateUseCase
import app.usecase.TicketPollingUseCase
import app.usecase.UpdateFileUseCase
import app.usecase.UploadFileUseCase
import app.db.wrapper.TaskDaoHolder
import app.report.signoff.SignOffUseCases
import app.sync.api.AppointmentSyncApi
import app.sync.api.StatusUpdateApi
import app.sync.api.TicketInfoApi
import app.sync.api.TicketReportingApi
import app.sync.mapping.AppointmentSyncRepository
import app.sync.mapping.TaskStateRepository
import app.data.remote2.AppointmentRemoteDataSource
import app.data.remote2.TaskRemoteDataSource
import app.task.usecase.CheckForAnotherActiveAppointmentUseCase
import app.task.usecase.PauseActiveAppointmentsUseCase
import app.task.usecase.ResumePausedAppointmentsUseCase
import app.task.usecase.TaskLookupUseCase
import app.task.usecase.UpdateAppointmentStateUseCase
import app.task.usecase.UpdateTaskAppointmentStateUseCase
import app.mobile.task.usecase.UpdateTaskStateUseCase
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.ui.details.pager.files.FilesViewModel
import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.appointment.ui.drive.AppointmentDriveViewModel
import com.evteren.appointment.ui.home.AppointmentHomeViewModel
import com.evteren.appointment.ui.map.MapViewModel
import com.evteren.appointment.ui.reporting.report.ReportingViewModel
import com.evteren.appointment.ui.reporting.summary.ReportingSummaryViewModel
import com.evteren.appointment.ui.util.AppointmentViewHandler
import com.evteren.commonUi.report.SignOffFlowViewModel
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Six Koin modules, each filled by one ModuleDefinitions instance. Every module is built with
 * createdAtStart and override both false. No definition is created when Koin starts. A second
 * unqualified registration of the same class in any module loaded alongside makes the load fail
 * instead of replacing the first.
 */
object AppModules {
    /**
     * The property names do not describe what each module holds; go by the index. repositoryModule
     * takes index 4 (use-case factories). serviceModule takes index 3 (repositories, data sources
     * and file helpers). networkModule takes index 2 (remote data sources and sync repositories).
     * storageModule takes index 0 (API singles). Check the matching branch of invoke before moving
     * a definition by module name.
     */
    val repositoryModule: Module = module(false, false, ModuleDefinitions.repositoryDefinition)
    val serviceModule: Module = module(false, false, ModuleDefinitions.serviceDefinition)
    val networkModule: Module = module(false, false, ModuleDefinitions.networkDefinition)
    val storageModule: Module = module(false, false, ModuleDefinitions.dataDefinition)
    val viewHandlerModule: Module = module(false, false, ModuleDefinitions.viewHandlerDefinition)
    /**
     * Index 5 is the only branch that flags its definitions as view models, so view model
     * declarations belong in this module.
     */
    val viewModelModule: Module = module(false, false, ModuleDefinitions.viewModelDefinition)

    // Declarations of one Koin module; moduleIndex selects which module is filled.
    private class ModuleDefinitions(private val moduleIndex: Int) : (Module) -> Unit {
        // module(...) runs this function at once, so the branch below executes while AppModules is
        // initialised, on first access to any of its properties. Each registration uses a null
        // qualifier and an empty list of secondary types. An instance therefore resolves only by
        // the exact class named in its BeanDefinition, not by a supertype or interface, and each
        // class may be declared once. Only indices 0 to 5 are ever constructed, in the companion
        // below, so the else branch is never reached by them. Any other index would throw
        // NullPointerException while the module is being built.
        override fun invoke(p1: Module): Unit = when (moduleIndex) {
            0 -> {
                // The order of save calls inside a branch carries no dependency meaning.
                // Definitions are resolved lazily on first request, so a single may depend on a
                // class saved later or in another module, as long as every module it needs is
                // loaded into the same container.
                val definition = AuthorizedClientDefinition
                // Kind.Single in the root scope means one instance, shared by every consumer and
                // kept for the lifetime of the container. It is created on the first request
                // because createdAtStart is false. An exception from its definition appears at
                // that first request, not at startup.
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, DirectionsApi::class, null, definition, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition2 = NotAuthorizedClientDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, AppointmentSyncApi::class, null, definition2, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition3 = UpdatesApiProvider
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, StatusUpdateApi::class, null, definition3, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition4 = TaskInfoApiProvider
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, TicketInfoApi::class, null, definition4, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition5 = FileApiProvider
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, FileApi::class, null, definition5, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition6 = ReportApiProvider
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, TicketReportingApi::class, null, definition6, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
            }
            // Index 1 (viewHandlerModule). Kind.Factory builds a new AppointmentViewHandler for
            // every injection, so no state in it is shared between two holders.
            1 -> {
                val definition = AppointmentViewHandlerProvider
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, AppointmentViewHandler::class, null, definition, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
            }
            // Index 2 (networkModule): remote data sources and sync repositories, all singles.
            // Every consumer shares one instance of each.
            2 -> {
                val definition = DirectionsRemoteDataSourceDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, DirectionsRemoteDataSource::class, null, definition, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition2 = AppointmentRemoteDataSourceDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, AppointmentRemoteDataSource::class, null, definition2, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition3 = TaskRemoteDataSourceDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, TaskRemoteDataSource::class, null, definition3, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition4 = AppointmentSyncRepositoryDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, AppointmentSyncRepository::class, null, definition4, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition5 = TaskStateRepositoryDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, TaskStateRepository::class, null, definition5, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
            }
            // Index 3 (serviceModule): repository ports, file data sources and file helpers, all
            // singles. State kept inside any of these, such as a cache or open handle, is seen by
            // every consumer in the app.
            3 -> {
                val definition = AppointmentRepositoryDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, AppointmentRepository::class, null, definition, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                // FileRepository, UploadRepository and the other ports here resolve only under the
                // port type. The implementing class cannot be injected directly, because no
                // secondary types are listed.
                val definition2 = CompositeSingleDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, FileRepository::class, null, definition2, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition3 = ReportServiceSingleDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, UploadRepository::class, null, definition3, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition4 = FileRemoteDataSourceDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, FileRemoteDataSource::class, null, definition4, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition5 = ReportSyncSingleDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, TaskDaoHolder::class, null, definition5, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition6 = LocalStoreSingleDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, FileLocalDataSource::class, null, definition6, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition7 = MapRepositoryDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, FileStorageRepository::class, null, definition7, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition8 = ClientDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, FileService::class, null, definition8, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition9 = HealthDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, LocalFileStore::class, null, definition9, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition10 = RepositorySingleDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, ImageCompressor::class, null, definition10, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition11 = RouteRepositoryDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, RouteRepository::class, null, definition11, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition12 = TaskRepositoryDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, TaskRepository::class, null, definition12, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition13 = ReportRepositoryDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, ReportRepository::class, null, definition13, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
                val definition14 = CacheSingleDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, FileIdProvider::class, null, definition14, Kind.Single, emptyList(), p1.makeOptions(false, false))
                )
            }
            // Index 4 (repositoryModule): use cases and use-case bundles, all Kind.Factory. Each
            // injection gets a fresh object, so state inside a use case lives only as long as the
            // holder that received it. Sharing between holders happens only through the singles it
            // depends on.
            4 -> {
                val definition = GetAppointmentListUseCaseDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetAppointmentListUseCase::class, null, definition, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition2 = TokenFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetAppointmentUseCase::class, null, definition2, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition3 = UnitDataSourceFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetLocationUseCase::class, null, definition3, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition4 = ListenerFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetPathToAppointmentUseCase::class, null, definition4, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition5 = GatewayFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, LocationEnabledUseCase::class, null, definition5, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition6 = AccountFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetTaskUseCase::class, null, definition6, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition7 = AppointmentDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, SendTaskFilesUseCase::class, null, definition7, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition8 = VisitDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, UpdateTaskStateUseCase::class, null, definition8, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition9 = ServiceDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, UpdateTaskAppointmentStateUseCase::class, null, definition9, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition10 = ScheduleDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, PauseActiveAppointmentsUseCase::class, null, definition10, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition11 = CalendarDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, ResumePausedAppointmentsUseCase::class, null, definition11, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition12 = CoreBoundServiceFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, SynchronizableUpdateUseCase::class, null, definition12, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition13 = CoreBoundRepositoryFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, BufferingUpdateUseCase::class, null, definition13, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition14 = CoreBoundPresenterFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, BufferingRemoveUseCase::class, null, definition14, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition15 = SecondaryBoundPresenterFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, SendAppointmentStatusUpdateUseCase::class, null, definition15, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition16 = DataSourceFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, TaskLookupUseCase::class, null, definition16, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition17 = StateDataSourceFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, SendTaskInfoUseCase::class, null, definition17, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                // The bundles below (AppointmentUseCases, SyncUpdateUseCases,
                // FileDeletionUseCases, FileSaveUseCases, SignOffUseCases) are factories too. Two
                // consumers of the same bundle get separate instances.
                val definition18 = AppointmentUseCasesDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, AppointmentUseCases::class, null, definition18, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition19 = SyncUpdateUseCasesDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, SyncUpdateUseCases::class, null, definition19, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition20 = UpdateAppointmentStateUseCaseDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, UpdateAppointmentStateUseCase::class, null, definition20, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition21 = CheckForAnotherActiveAppointmentUseCaseDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, CheckForAnotherActiveAppointmentUseCase::class, null, definition21, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition22 = ChangeTaskStateUseCaseDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, ChangeTaskStateUseCase::class, null, definition22, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition23 = DownloadFileUseCaseDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, DownloadFileUseCase::class, null, definition23, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition24 = UpdateFileUseCaseDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, UpdateFileUseCase::class, null, definition24, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition25 = UploadFileUseCaseDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, UploadFileUseCase::class, null, definition25, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition26 = NoteWrapperFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, FetchTicketUseCase::class, null, definition26, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition27 = ItemCacheFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetDriveTimeUseCase::class, null, definition27, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition28 = PresenterFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, SendReportUseCase::class, null, definition28, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition29 = ConfigFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetActualWorkingTimeUseCase::class, null, definition29, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition30 = ReportDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetReportSummaryUseCase::class, null, definition30, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition31 = DeviceDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetTicketUseCase::class, null, definition31, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition32 = PresenterDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, TicketPollingUseCase::class, null, definition32, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition33 = MapPresenterDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, SaveFileUseCase::class, null, definition33, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition34 = ListPresenterDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, SaveAndCompressImageUseCase::class, null, definition34, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition35 = SecondaryBoundServiceFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetAllAppointmentsUseCase::class, null, definition35, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition36 = SecondaryBoundRepositoryFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, LoadAppointmentUseCase::class, null, definition36, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition37 = PairedDependencyFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetAppointmentPartsCountUseCase::class, null, definition37, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition38 = SettingsDependencyFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetTasksPartsCountUseCase::class, null, definition38, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition39 = CompositeUseCaseFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetAppointmentsWithPartsCountFlowUseCase::class, null, definition39, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition40 = WrapperFactoryDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, ObserveTaskUseCase::class, null, definition40, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition41 = GetAppointmentFilesFlowUseCaseDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetAppointmentFilesFlowUseCase::class, null, definition41, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition42 = HandlerFactoryDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, DeleteFileAllResourcesUseCase::class, null, definition42, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition43 = DeleteFileFromTableUseCaseDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, DeleteFileFromTableUseCase::class, null, definition43, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition44 = DeleteFileFromStorageUseCaseDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, DeleteFileFromStorageUseCase::class, null, definition44, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition45 = FileDeletionUseCasesDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, FileDeletionUseCases::class, null, definition45, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition46 = FileSaveUseCasesDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, FileSaveUseCases::class, null, definition46, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition47 = DeleteDoneTasksFilesUseCaseDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, DeleteDoneTasksFilesUseCase::class, null, definition47, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition48 = GetTasksIdsInDoneStateUseCaseDefinition
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetTasksIdsInDoneStateUseCase::class, null, definition48, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition49 = CounterWrapperFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, GetJalneRiaUseCase::class, null, definition49, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition50 = ViewModelFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, SignOffUseCases::class, null, definition50, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
                val definition51 = SettingsFactory
                p1.rootScope.save(
                    BeanDefinition(p1.rootScope, DeleteUploadedFilesFromStorageUseCase::class, null, definition51, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                )
            }
            // Index 5 (viewModelModule). Each view model is saved as Kind.Factory and then flagged
            // with setIsViewModel. These are the same two steps the koin-androidx viewModel DSL
            // performs. Retention per screen comes from the Android ViewModelStore used by Koin's
            // viewModel lookup, not from the factory kind.
            5 -> {
                val definition = MapViewModelDefinition
                val beanDefinition =
                    BeanDefinition(p1.rootScope, MapViewModel::class, null, definition, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                p1.rootScope.save(beanDefinition)
                // setIsViewModel changes the definition object already passed to save, so flagging
                // it after saving still applies to the registered entry. A view model added here
                // without this call is registered as a plain factory.
                beanDefinition.setIsViewModel()
                val definition2 = AppointmentHomeViewModelProvider
                val beanDefinition2 =
                    BeanDefinition(p1.rootScope, AppointmentHomeViewModel::class, null, definition2, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                p1.rootScope.save(beanDefinition2)
                beanDefinition2.setIsViewModel()
                val definition3 = AppointmentStateViewModelProvider
                val beanDefinition3 =
                    BeanDefinition(p1.rootScope, AppointmentStateViewModel::class, null, definition3, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                p1.rootScope.save(beanDefinition3)
                beanDefinition3.setIsViewModel()
                val definition4 = TaskViewModelProvider
                val beanDefinition4 =
                    BeanDefinition(p1.rootScope, TaskViewModel::class, null, definition4, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                p1.rootScope.save(beanDefinition4)
                beanDefinition4.setIsViewModel()
                val definition5 = ReportingViewModelProvider
                val beanDefinition5 =
                    BeanDefinition(p1.rootScope, ReportingViewModel::class, null, definition5, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                p1.rootScope.save(beanDefinition5)
                beanDefinition5.setIsViewModel()
                val definition6 = ReportingSummaryViewModelProvider
                val beanDefinition6 =
                    BeanDefinition(p1.rootScope, ReportingSummaryViewModel::class, null, definition6, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                p1.rootScope.save(beanDefinition6)
                beanDefinition6.setIsViewModel()
                val definition7 = SignOffFlowViewModelProvider
                val beanDefinition7 =
                    BeanDefinition(p1.rootScope, SignOffFlowViewModel::class, null, definition7, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                p1.rootScope.save(beanDefinition7)
                beanDefinition7.setIsViewModel()
                val definition8 = FilesViewModelDefinition
                val beanDefinition8 =
                    BeanDefinition(p1.rootScope, FilesViewModel::class, null, definition8, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                p1.rootScope.save(beanDefinition8)
                beanDefinition8.setIsViewModel()
                val definition9 = AppointmentDriveViewModelDefinition
                val beanDefinition9 =
                    BeanDefinition(p1.rootScope, AppointmentDriveViewModel::class, null, definition9, Kind.Factory, emptyList(), p1.makeOptions(false, false))
                p1.rootScope.save(beanDefinition9)
                beanDefinition9.setIsViewModel()
            }
            else -> throw NullPointerException()
        }

        // The only ModuleDefinitions instances, created when the companion is first touched from
        // the AppModules properties above. dataDefinition (0) fills storageModule,
        // viewHandlerDefinition (1) fills viewHandlerModule, networkDefinition (2) fills
        // networkModule, serviceDefinition (3) fills serviceModule, repositoryDefinition (4) fills
        // repositoryModule and viewModelDefinition (5) fills viewModelModule. Changing an index
        // here changes which declarations each module receives.
        companion object {
            val dataDefinition = ModuleDefinitions(0)
            val viewHandlerDefinition = ModuleDefinitions(1)
            val networkDefinition = ModuleDefinitions(2)
            val serviceDefinition = ModuleDefinitions(3)
            val repositoryDefinition = ModuleDefinitions(4)
            val viewModelDefinition = ModuleDefinitions(5)
        }
    }
}
