package app.address

import app.dao.ContactDao
import app.dao.CustomerDao
import app.dao.SkillRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds the module with every query group of the main database and the DAOs and wrappers built on
 * them. Each query group is read from the AppDatabase accessor of the same type.
 */
object AddressComponent {
    val instance: Module = module(override = true) {
        single<AddressDao2>(definition = PartIdLookup)
        single<HistoryDao>(definition = AddressQueryDefinition)
        single<SignatureRepository>(definition = TaskServiceProviderH)
        single<PartUsageInfoRepository>(definition = PartDbThirdResolver)
        single<FileTicketQueries>(definition = AddressFetchDefinition)
        single<AddressQueries>(definition = AddressIdDefinition)
        single<UserProfileStore>(definition = ResolveH2V)
        single<UserQueries>(definition = TaskServiceProviderC)
        single<AppointmentQueries2>(definition = BufferingDaoProvider)
        single<DeviceQueries>(definition = TaskServiceProviderS)
        single<TaskInfoQueries>(definition = serviceQueriesDefinition)
        single<FileHeaderQueries>(definition = ReturnOptionsLookup)
        single<TaskStateQueries>(definition = ResolveH2A)
        single<ContactServiceScope>(definition = PartSingleLookup)
        single<PartReturnOptionRepository>(definition = PartDbSecondResolver)
        single<CustomerRepository>(definition = paymentQueriesDefinition)
        single<ShipmentQueries>(definition = PartStatusLookup)
        single<AppointmentQueries>(definition = PartCountLookup)
        single<ServiceRepository>(definition = assistQueriesDefinition)
        single<PartRepository>(definition = PartDbFirstResolver)
        single<LogDbQueriesApi>(definition = ResolveH2D)
        single<SynchronizationQueries>(definition = BufferingStoreProvider)
        single<CommentQueries>(definition = fileQueriesDefinition)
        single<ItemQueries>(definition = PartKindLookup)
        single<AddressServiceScope>(definition = AppointmentTaskDaoProvider)
        single<NameRepository>(definition = PartNameLookup)
        single<TaskDao>(definition = TaskServiceProviderX)
        single<AppointmentTaskQueries>(definition = ReturnOptionsCountLookup)
        single<ProfileQueries>(definition = AppointmentDaoProvider)

        single(definition = addressDataResourceDaoDefinition)
        single(definition = ServiceFactoryFour)
        single(definition = ServiceFactoryFive)
        single(definition = SynchronizationRepositoryFactory)
        single(definition = PartRepositoryFactory)
        single { ContactDao(get()) }
        single(definition = ServiceFactorySix)
        single { CustomerDao(get()) }
        single(definition = fileHeaderDaoDefinition)
        single(definition = PresenterFactory)
        single(definition = ServiceFactoryOne)
        single(definition = ServiceFactoryTwo)
        single(definition = AppointmentTaskAccessProvider)
        single<SkillRepository>(definition = WidgetFactory)
        single(definition = FileStoreProvider)
        single(definition = TaskStateDaoProvider)
        single(definition = taskInfoDaoDefinition)
        single(definition = AppointmentTaskQueriesProvider)
        single(definition = PrimaryDaoProvider)
        single(definition = taskStateEventDaoDefinition)
        single(definition = ServiceFactoryThree)

        single(definition = CustomerScreenFactory)
        single(definition = ScreenModelFactory)
        single(definition = ComponentFactory)
    }
}
