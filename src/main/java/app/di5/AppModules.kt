/*
 * Builds the app's six Koin modules from one private declaration class whose integer index picks
 * which block of bindings to register. Each public Module value passes a companion instance of
 * ModuleDefinitions to Koin's module builder, which calls invoke with the new Module, and the when
 * on the index then adds that block's bindings. Index 0 binds the API interfaces, 2 the remote
 * data sources and sync mapping types, 3 repositories and file services, 4 use cases, 1 the view
 * handler and 5 the screen view models. Bindings are matched by type when get is called, so a
 * definition can use types bound in another module as long as both modules are loaded into the
 * same container.
 */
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
import app.appointment.usecase.UpdateTaskStateUseCase as ChangeTaskStateUseCase
import app.appointment.usecase.DownloadFileUseCase
import app.appointment.usecase.GetAllAppointmentsUseCase
import app.appointment.usecase.GetAppointmentFilesFlowUseCase
import app.appointment.usecase.GetAppointmentListUseCase
import app.appointment.usecase.GetAppointmentPartsCountUseCase
import app.appointment.usecase.GetAppointmentsWithPartsCountFlowUseCase
import app.appointment.usecase.GetDriveTimeUseCase
import app.appointment.usecase.GetPathToAppointmentUseCase
import app.appointment.usecase.GetTasksPartsCountUseCase
import app.appointment.usecase.GetAppointmentUseCase as LoadAppointmentUseCase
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
import app.usecase.DeleteDoneTasksFiles as DeleteDoneTasksFilesUseCase
import app.usecase.DeleteFileAllResourcesUseCase
import app.usecase.DeleteFileFromStorageUseCase
import app.usecase.DeleteFileFromTableUseCase
import app.usecase.DeleteUploadedFilesFromStorageUseCase
import app.usecase.GetTicketUseCase2 as FetchTicketUseCase
import app.usecase.GetActualWorkingTimeUseCase
import app.usecase.GetAppointmentUseCase
import app.usecase.GetLocationUseCase
import app.usecase.GetReportSummaryUseCase
import app.usecase.GetJalneRiaUseCase
import app.usecase.GetTaskUseCase
import app.usecase.GetTasksInDoneState as GetTasksIdsInDoneStateUseCase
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
import app.task.usecase.UpdateTaskStateUseCase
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
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each property pairs a module with the ModuleDefinitions instance that fills it. The property
 * name and the contents do not always line up, so go by the index the instance carries.
 */
object AppModules {
    /**
     * repositoryModule takes repositoryDefinition, which is index 4, so it holds the fifty-one
     * use-case factories, not the repositories. The two false arguments are Koin's createdAtStart
     * and override flags: nothing is built when the container starts, and a second binding for the
     * same type in any loaded module is rejected instead of replacing this one.
     */
    val repositoryModule: Module = module(false, false, ModuleDefinitions.repositoryDefinition)
    /**
     * serviceModule takes index 3: the singletons for the five app.core.port repositories,
     * TaskDaoHolder, the local and remote file data sources and the file domain services.
     */
    val serviceModule: Module = module(false, false, ModuleDefinitions.serviceDefinition)
    /**
     * networkModule takes index 2: the remote data sources plus AppointmentSyncRepository and
     * TaskStateRepository.
     */
    val networkModule: Module = module(false, false, ModuleDefinitions.networkDefinition)
    /**
     * storageModule takes dataDefinition, index 0, which binds the six API interfaces such as
     * DirectionsApi and FileApi, not storage types.
     */
    val storageModule: Module = module(false, false, ModuleDefinitions.dataDefinition)
    /**
     * Index 1 registers one binding, AppointmentViewHandler, as a factory.
     */
    val viewHandlerModule: Module = module(false, false, ModuleDefinitions.viewHandlerDefinition)
    /**
     * Index 5 registers the nine screen view models.
     */
    val viewModelModule: Module = module(false, false, ModuleDefinitions.viewModelDefinition)

    // Declarations of one Koin module; moduleIndex selects which module is filled.
    private class ModuleDefinitions(private val moduleIndex: Int) : (Module) -> Unit {
        // Koin's module builder calls invoke with the new module as p1. Each branch only adds
        // bindings to p1. Each pair of lines stores a definition value and passes it as the named
        // definition argument. Other code asks for the type argument, such as DirectionsApi, not
        // the definition's name, so renaming a definition value changes nothing for callers.
        override fun invoke(p1: Module) { when (moduleIndex) {
            // single keeps one instance per container, built on first request and reused after
            // that, so every consumer of an API type such as FileApi shares the same object.
            0 -> {
                val definition = notAuthorizedClientModuleDefinition
                p1.single<DirectionsApi>(definition = definition)
                val definition2 = authorizedClientModuleDefinition
                // AppointmentSyncApi gets its own definition value, while DirectionsApi above gets
                // a different one. Which definition builds an API is set only by these pairings.
                p1.single<AppointmentSyncApi>(definition = definition2)
                val definition3 = UpdatesApiProvider
                p1.single<StatusUpdateApi>(definition = definition3)
                val definition4 = TaskInfoApiProvider
                p1.single<TicketInfoApi>(definition = definition4)
                val definition5 = FileApiProvider
                p1.single<FileApi>(definition = definition5)
                val definition6 = ReportApiProvider
                p1.single<TicketReportingApi>(definition = definition6)
            }
            // factory builds a new AppointmentViewHandler on each request, so two consumers never
            // share one instance.
            1 -> {
                val definition = AppointmentViewHandlerProvider
                p1.factory<AppointmentViewHandler>(definition = definition)
            }
            // These are singletons too. The definition values' names do not match the bound types,
            // as with CompositeApiProvider for DirectionsRemoteDataSource, so look up a binding by
            // its type argument.
            2 -> {
                val definition = CompositeApiProvider
                p1.single<DirectionsRemoteDataSource>(definition = definition)
                val definition2 = AppointmentRemoteDataSourceDefinition
                p1.single<AppointmentRemoteDataSource>(definition = definition2)
                val definition3 = TaskRemoteDataSourceDefinition
                p1.single<TaskRemoteDataSource>(definition = definition3)
                val definition4 = ReportDataSourceProvider
                // The two sync mapping types are bound here, not with the repositories under index
                // 3. Another single for either type in a loaded module would fail because override
                // is off.
                p1.single<AppointmentSyncRepository>(definition = definition4)
                val definition5 = SignatureDataSourceProvider
                p1.single<TaskStateRepository>(definition = definition5)
            }
            // Fourteen singletons: the five ports from app.core.port (AppointmentRepository,
            // FileRepository, UploadRepository, TaskRepository, ReportRepository), TaskDaoHolder,
            // the local and remote file data sources and six app.file.domain types. Every holder
            // of one of these types shares a single instance with all the others.
            3 -> {
                val definition = AppointmentRepositoryDefinition
                p1.single<AppointmentRepository>(definition = definition)
                val definition2 = CompositeSingleDefinition
                p1.single<FileRepository>(definition = definition2)
                val definition3 = ReportServiceSingleDefinition
                p1.single<UploadRepository>(definition = definition3)
                val definition4 = RepositorySingleDefinition2
                p1.single<FileRemoteDataSource>(definition = definition4)
                val definition5 = ReportSyncSingleDefinition
                // TaskDaoHolder is bound as a single, so all injections of it get the same holder.
                p1.single<TaskDaoHolder>(definition = definition5)
                val definition6 = LocalStoreSingleDefinition
                p1.single<FileLocalDataSource>(definition = definition6)
                val definition7 = mapRepositoryModuleDefinition
                p1.single<FileStorageRepository>(definition = definition7)
                val definition8 = fileProviderModuleDefinition
                p1.single<FileService>(definition = definition8)
                val definition9 = healthPresenterModuleDefinition
                p1.single<LocalFileStore>(definition = definition9)
                val definition10 = RepositorySingleDefinition
                // ImageCompressor is a single as well, so compression shares one instance across
                // all callers.
                p1.single<ImageCompressor>(definition = definition10)
                val definition11 = DirectionsRepositoryDefinition
                p1.single<RouteRepository>(definition = definition11)
                val definition12 = TaskRepositoryDefinition
                p1.single<TaskRepository>(definition = definition12)
                val definition13 = ReportRepositoryDefinition
                p1.single<ReportRepository>(definition = definition13)
                val definition14 = CacheSingleDefinition
                p1.single<FileIdProvider>(definition = definition14)
            }
            // Fifty-one factory bindings. Each get builds a new use case, while the singletons it
            // receives from index 3 and the API blocks stay shared.
            4 -> {
                val definition = GetAppointmentListUseCaseDefinition
                p1.factory<GetAppointmentListUseCase>(definition = definition)
                val definition2 = TokenFactory
                // This is app.usecase.GetAppointmentUseCase. The class with the same simple name
                // from app.appointment.usecase is imported as LoadAppointmentUseCase and bound
                // further down under that alias. The two are separate keys, so neither replaces
                // the other.
                p1.factory<GetAppointmentUseCase>(definition = definition2)
                val definition3 = UnitDataSourceFactory
                p1.factory<GetLocationUseCase>(definition = definition3)
                val definition4 = ListenerFactory
                p1.factory<GetPathToAppointmentUseCase>(definition = definition4)
                val definition5 = GatewayFactory
                p1.factory<LocationEnabledUseCase>(definition = definition5)
                val definition6 = AccountFactory
                p1.factory<GetTaskUseCase>(definition = definition6)
                val definition7 = appointmentTasksServiceModuleDefinition
                p1.factory<SendTaskFilesUseCase>(definition = definition7)
                val definition8 = updateTaskStateServiceModuleDefinition
                // This is app.task.usecase.UpdateTaskStateUseCase. The app.appointment.usecase
                // class of the same simple name is bound below under its import alias
                // ChangeTaskStateUseCase.
                p1.factory<UpdateTaskStateUseCase>(definition = definition8)
                val definition9 = updateTaskAppointmentStateServiceModuleDefinition
                p1.factory<UpdateTaskAppointmentStateUseCase>(definition = definition9)
                val definition10 = pauseActiveAppointmentsServiceModuleDefinition
                p1.factory<PauseActiveAppointmentsUseCase>(definition = definition10)
                val definition11 = resumePausedAppointmentsServiceModuleDefinition
                p1.factory<ResumePausedAppointmentsUseCase>(definition = definition11)
                val definition12 = CoreBoundServiceFactory
                p1.factory<SynchronizableUpdateUseCase>(definition = definition12)
                val definition13 = CoreBoundRepositoryFactory
                p1.factory<BufferingUpdateUseCase>(definition = definition13)
                val definition14 = CoreBoundPresenterFactory
                p1.factory<BufferingRemoveUseCase>(definition = definition14)
                val definition15 = SecondaryBoundPresenterFactory
                p1.factory<SendAppointmentStatusUpdateUseCase>(definition = definition15)
                val definition16 = DataSourceFactory
                p1.factory<TaskLookupUseCase>(definition = definition16)
                val definition17 = StateDataSourceFactory
                p1.factory<SendTaskInfoUseCase>(definition = definition17)
                val definition18 = AppointmentUseCasesDefinition
                // AppointmentUseCases is also a factory, so each request gets a new instance, like
                // the single use cases.
                p1.factory<AppointmentUseCases>(definition = definition18)
                val definition19 = SyncUpdateUseCasesDefinition
                p1.factory<SyncUpdateUseCases>(definition = definition19)
                val definition20 = UpdateAppointmentStateUseCaseDefinition
                p1.factory<UpdateAppointmentStateUseCase>(definition = definition20)
                val definition21 = CheckForAnotherActiveAppointmentUseCaseDefinition
                p1.factory<CheckForAnotherActiveAppointmentUseCase>(definition = definition21)
                val definition22 = UpdateTaskStateUseCaseDefinition
                // ChangeTaskStateUseCase is an import alias. The binding key is
                // app.appointment.usecase.UpdateTaskStateUseCase, which stays distinct from the
                // app.task.usecase class bound above.
                p1.factory<ChangeTaskStateUseCase>(definition = definition22)
                val definition23 = DownloadFileUseCaseDefinition
                p1.factory<DownloadFileUseCase>(definition = definition23)
                val definition24 = UpdateFileUseCaseDefinition
                p1.factory<UpdateFileUseCase>(definition = definition24)
                val definition25 = UploadFileUseCaseDefinition
                p1.factory<UploadFileUseCase>(definition = definition25)
                val definition26 = NoteWrapperFactory
                // FetchTicketUseCase aliases GetTicketUseCase2, which is a separate key from the
                // GetTicketUseCase bound a few entries below.
                p1.factory<FetchTicketUseCase>(definition = definition26)
                val definition27 = ItemCacheFactory
                p1.factory<GetDriveTimeUseCase>(definition = definition27)
                val definition28 = PresenterFactory
                p1.factory<SendReportUseCase>(definition = definition28)
                val definition29 = ConfigFactory
                p1.factory<GetActualWorkingTimeUseCase>(definition = definition29)
                val definition30 = reportServiceModuleDefinition
                p1.factory<GetReportSummaryUseCase>(definition = definition30)
                val definition31 = deviceServiceModuleDefinition
                // GetTicketUseCase and TicketPollingUseCase are separate factories, so each
                // request for either gets a new object.
                p1.factory<GetTicketUseCase>(definition = definition31)
                val definition32 = notificationPresenterModuleDefinition
                p1.factory<TicketPollingUseCase>(definition = definition32)
                val definition33 = saveFilePresenterModuleDefinition
                p1.factory<SaveFileUseCase>(definition = definition33)
                val definition34 = saveImagePresenterModuleDefinition
                p1.factory<SaveAndCompressImageUseCase>(definition = definition34)
                val definition35 = SecondaryBoundServiceFactory
                p1.factory<GetAllAppointmentsUseCase>(definition = definition35)
                val definition36 = SecondaryBoundRepositoryFactory
                // LoadAppointmentUseCase is the app.appointment.usecase.GetAppointmentUseCase
                // class, kept apart from the app.usecase one by the import alias.
                p1.factory<LoadAppointmentUseCase>(definition = definition36)
                val definition37 = PairedDependencyFactory
                p1.factory<GetAppointmentPartsCountUseCase>(definition = definition37)
                val definition38 = SettingsDependencyFactory
                p1.factory<GetTasksPartsCountUseCase>(definition = definition38)
                val definition39 = CompositeUseCaseFactory
                p1.factory<GetAppointmentsWithPartsCountFlowUseCase>(definition = definition39)
                val definition40 = WrapperFactoryDefinition
                p1.factory<ObserveTaskUseCase>(definition = definition40)
                val definition41 = GetAppointmentFilesFlowUseCaseDefinition
                p1.factory<GetAppointmentFilesFlowUseCase>(definition = definition41)
                val definition42 = HandlerFactoryDefinition
                p1.factory<DeleteFileAllResourcesUseCase>(definition = definition42)
                val definition43 = DeleteFileFromTableUseCaseDefinition
                p1.factory<DeleteFileFromTableUseCase>(definition = definition43)
                val definition44 = DeleteFileFromStorageUseCaseDefinition
                p1.factory<DeleteFileFromStorageUseCase>(definition = definition44)
                val definition45 = FileDeletionUseCasesDefinition
                // FileDeletionUseCases and FileSaveUseCases are factories too. Each request builds
                // a new object along with whatever factories its definition pulls in.
                p1.factory<FileDeletionUseCases>(definition = definition45)
                val definition46 = FileSaveUseCasesDefinition
                p1.factory<FileSaveUseCases>(definition = definition46)
                val definition47 = DeleteDoneTasksFilesUseCaseDefinition
                // Both done-state types are bound under import aliases. The key is the imported
                // class (DeleteDoneTasksFiles, GetTasksInDoneState), not the alias.
                p1.factory<DeleteDoneTasksFilesUseCase>(definition = definition47)
                val definition48 = GetTasksIdsInDoneStateUseCaseDefinition
                p1.factory<GetTasksIdsInDoneStateUseCase>(definition = definition48)
                val definition49 = CounterWrapperFactory
                p1.factory<GetJalneRiaUseCase>(definition = definition49)
                val definition50 = ViewModelFactory
                // SignOffUseCases from app.report.signoff is also bound here, in the same factory
                // block as the app-wide use cases.
                p1.factory<SignOffUseCases>(definition = definition50)
                val definition51 = SettingsFactory
                p1.factory<DeleteUploadedFilesFromStorageUseCase>(definition = definition51)
            }
            // Each view model is a factory whose definition is then marked with setIsViewModel.
            // This is the same pair of steps that Koin's own viewModel DSL performs, so Koin's
            // Android view-model lookups treat these bindings as view models.
            5 -> {
                val definition = appointmentMapViewModelDefinition
                // factory returns the BeanDefinition it registered. The definition is kept in a
                // local so the view-model flag can be set on that same entry.
                val beanDefinition =
                    p1.factory<MapViewModel>(definition = definition)
                // Setting the flag after registration is enough, because the flag changes the
                // registered definition itself. The same two steps repeat for each of the nine
                // view models below.
                beanDefinition.setIsViewModel()
                val definition2 = AppointmentHomeViewModelProvider
                val beanDefinition2 =
                    p1.factory<AppointmentHomeViewModel>(definition = definition2)
                beanDefinition2.setIsViewModel()
                val definition3 = AppointmentStateViewModelProvider
                val beanDefinition3 =
                    p1.factory<AppointmentStateViewModel>(definition = definition3)
                beanDefinition3.setIsViewModel()
                val definition4 = TaskViewModelProvider
                val beanDefinition4 =
                    p1.factory<TaskViewModel>(definition = definition4)
                beanDefinition4.setIsViewModel()
                val definition5 = ReportingViewModelProvider
                val beanDefinition5 =
                    p1.factory<ReportingViewModel>(definition = definition5)
                beanDefinition5.setIsViewModel()
                val definition6 = ReportingSummaryViewModelProvider
                val beanDefinition6 =
                    p1.factory<ReportingSummaryViewModel>(definition = definition6)
                beanDefinition6.setIsViewModel()
                val definition7 = SignOffFlowViewModelProvider
                val beanDefinition7 =
                    p1.factory<SignOffFlowViewModel>(definition = definition7)
                // SignOffFlowViewModel comes from the commonUi package but is registered here with
                // the appointment view models.
                beanDefinition7.setIsViewModel()
                val definition8 = FilesViewModelDefinition
                val beanDefinition8 =
                    p1.factory<FilesViewModel>(definition = definition8)
                // FilesViewModel and AppointmentDriveViewModel follow the same factory-plus-flag
                // pattern, so leaving out the flag for a new view model would break that pattern.
                beanDefinition8.setIsViewModel()
                val definition9 = AppointmentDriveViewModelDefinition
                val beanDefinition9 =
                    p1.factory<AppointmentDriveViewModel>(definition = definition9)
                beanDefinition9.setIsViewModel()
            }
            else -> throw NullPointerException()
        } }

        // The companion holds the only six instances, with indices 0 through 5, so every call
        // reaches a when branch. An index outside that range would land in the else branch and
        // throw NullPointerException. The companion names describe the modules loosely, so check
        // each index's branch before moving a binding.
        companion object {
            /**
             * dataDefinition is index 0, the API block used by storageModule.
             */
            val dataDefinition = ModuleDefinitions(0)
            /**
             * viewHandlerDefinition is index 1, the single AppointmentViewHandler factory.
             */
            val viewHandlerDefinition = ModuleDefinitions(1)
            /**
             * networkDefinition is index 2, the remote data sources and sync mapping types.
             */
            val networkDefinition = ModuleDefinitions(2)
            /**
             * serviceDefinition is index 3, the singleton repositories and file services.
             */
            val serviceDefinition = ModuleDefinitions(3)
            /**
             * repositoryDefinition is index 4, the use-case factories.
             */
            val repositoryDefinition = ModuleDefinitions(4)
            /**
             * viewModelDefinition is index 5, the view models marked with setIsViewModel.
             */
            val viewModelDefinition = ModuleDefinitions(5)
        }
    }
}
