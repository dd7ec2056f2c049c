/*
 * Registers the app's shared dependencies in one Koin module, binding each type that callers
 * request to a definition object that builds it. Types declared single are built on first request
 * and then reused; factory types are built anew on each request; MainViewModel follows its owner's
 * ViewModel lifecycle. Each definition resolves what it needs through Scope.get when it runs, so
 * the order of registration here does not matter. Any type that a definition asks for must be
 * registered, or its creation throws.
 */
package app.database

import app.address.AppDatabase
import app.address.AppDatabase2
import app.auth.TokenExpiryCallback
import app.bootstrap.DatabaseNameCheck
import app.config.localdata.LocalConfigurationStore
import app.contract2.FileMetadata
import app.core.port.Clock
import app.core.port.LocationProvider
import app.core.port.ProgressState
import app.core.port.RefreshableStatus
import app.core.port.RunningStateProvider
import app.core.port.ToggleState
import app.sync.TaskLocalStore
import com.evteren.fieldserviceapp.MainViewModel
import com.evteren.fieldserviceapp.navigation.NavigationFacilitator
import android.content.SharedPreferences
import com.google.android.gms.location.FusedLocationProviderClient
import com.squareup.sqldelight.db.SqlDriver
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import retrofit2.Converter

object AppModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.run {
            single<FileMetadata>(definition = StaticConfigProvider)
            single<SqlDriver>(definition = AppDatabaseFactory)
            single<AppDatabase2>(definition = DatabaseAdaptersFactory)
            factory<DatabaseNameCheck>(definition = ScopedFactory)
            single<AppDatabase>(definition = PreferencesStoreFactory2)
            single<RefreshableStatus>(definition = SettingsStoreFactory)
            single<SharedPreferences>(definition = DefaultPreferencesFactory)
            single<LocalConfigurationStore>(definition = DefaultComponentFactory)
            single<ToggleState>(definition = PrefsCacheFactory)
            single<Converter.Factory>(definition = DefaultConfigProvider)
            single<FusedLocationProviderClient>(definition = FusedLocationClientProvider)
            single<LocationProvider>(definition = LocationServiceProvider)
            single<ProgressState>(definition = ConnectivityServiceProvider)
            // As a factory, each injection gets its own NavigationFacilitator.
            factory<NavigationFacilitator>(definition = NavigationFacilitatorFactory)
            factory<RunningStateProvider>(definition = PreferencesStoreFactory)
            // TokenExpiryCallback is served by an AppSessionController, built once.
            single<TokenExpiryCallback>(definition = AuthorizedHttpClientFactory)
            // TaskLocalStore is served by one shared ReportRepository.
            single<TaskLocalStore>(definition = DefaultSettingsFactory)
            single<Clock>(definition = ResourceProviderFactory)
            viewModel<MainViewModel>(definition = MainViewModelFactory)
        }
    }
}
