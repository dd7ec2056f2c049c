/*
 * Declares the Koin graph for the parts feature. The API, the remote and local data sources and
 * the repository are singles, each created once and shared by everything that resolves them. Every
 * use case is a factory, so each lookup builds a new instance, and the view models are registered
 * with viewModel. Five of the view models take their MvRx state as a destructured parameter, so
 * they can only be resolved when a matching state object is passed in. Their other constructor
 * arguments come from get() by type, so each of those types must be registered in this module or
 * in another loaded one. Several definitions are supplied as named definition objects instead of
 * inline lambdas. AppModules wraps the declaration in a module that may override earlier
 * definitions and exposes it through a SyncToggle.
 */
package app.parts.di

import app.common.SyncToggle
import app.core.port.PartRepository
import app.parts.data.PartApi
import app.parts.data.PartRepositoryImpl
import app.parts.local.PartLocalDataSource
import app.parts.local.PartRemoteDataSource
import app.parts.usecase.PartActionsUseCase
import app.parts.usecase.PartCountUseCase
import app.parts.usecase.PartDetailUseCase
import app.parts.usecase.PartFlowUseCase
import app.parts.usecase.PartListUseCase
import app.parts.usecase.PartStatusUseCase
import app.parts.usecase.PartSummaryUseCase
import app.parts.usecase.SendPartReturnOptionUseCase
import app.parts.usecase.SendPartUsageInfoUseCase
import app.usecase.DisablePartsModuleUseCase
import app.usecase.GetAppointmentPartsFlowUseCase
import app.usecase.GetJalneRiaFlowUseCase
import app.usecase.GetPartsModuleUseCase
import app.usecase.ObservePartsUseCase
import app.usecase.SendPartNotReceivedUseCase
import app.usecase.SendPartReceivedUseCase
import com.evteren.featureParts.ui.PartsViewModel
import com.evteren.featureParts.ui.addPartUsageInfo.AddPartUsageInfoViewModel
import com.evteren.featureParts.ui.appointmentParts.JalneRiaState
import com.evteren.featureParts.ui.appointmentParts.JalneRiaViewModel
import com.evteren.featureParts.ui.belsaZa.BelsaZaViewModel
import com.evteren.featureParts.ui.details.PartDetailsViewModel
import com.evteren.featureParts.ui.details.stateComponent.PartsViewState
import com.evteren.featureParts.ui.landeTra.LandeTraOptionsViewModel
import com.evteren.featureParts.ui.received.ReceivedStateView
import com.evteren.featureParts.ui.received.ReceivedViewModel
import com.evteren.featureParts.ui.returned.ReturnedState
import com.evteren.featureParts.ui.returned.ReturnedViewModel
import com.evteren.featureParts.ui.shipping.ShippingState
import com.evteren.featureParts.ui.shipping.ShippingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module

/**
 * The parts data layer, use cases and view models (resolved by KoinMvRxViewModelFactory with the
 * MvRx state as parameter).
 */
internal val partsDefinition: ModuleDeclaration = {
    single<PartApi>(definition = PartApiDefinition)
    single { PartRemoteDataSource(get()) }
    single { PartLocalDataSource(get(), get(), get()) }
    single<PartRepository> { PartRepositoryImpl(get(), get()) }

    factory<PartStatusUseCase>(definition = PartDetailsUseCaseDefinition)
    factory<GetPartsModuleUseCase>(definition = PartFacadeDefinition)
    factory<PartSummaryUseCase>(definition = PartHandlerDefinition)
    factory<PartFlowUseCase>(definition = PartLookupUseCaseDefinition)
    factory<SendPartNotReceivedUseCase>(definition = PartNotReceivedRepositoryDefinition)
    factory<PartDetailUseCase>(definition = PartNotificationUseCaseDefinition)
    factory<PartListUseCase>(definition = PartOptionUseCaseDefinition)
    factory<SendPartReceivedUseCase>(definition = PartReceivalRepositoryDefinition)
    factory<DisablePartsModuleUseCase>(definition = PartRepositoryDefinition)
    factory<SendPartReturnOptionUseCase>(definition = PartReturnUseCaseDefinition)
    factory<ObservePartsUseCase>(definition = PartStateStoreDefinition)
    factory<GetAppointmentPartsFlowUseCase>(definition = PartSyncDefinition)
    factory<GetJalneRiaFlowUseCase>(definition = PartTransferDefinition)
    factory<SendPartUsageInfoUseCase>(definition = PartUsageInfoUseCaseDefinition)
    factory<PartCountUseCase>(definition = PartUsageUseCaseDefinition)
    factory<PartActionsUseCase>(definition = PartUseCaseDefinition)

    viewModel<AddPartUsageInfoViewModel>(definition = AddPartUsageInfoViewModelDefinition)
    viewModel<BelsaZaViewModel>(definition = BelsaZaViewModelDefinition)
    viewModel<LandeTraOptionsViewModel>(definition = LandeTraOptionsViewModelDefinition)
    viewModel<PartDetailsViewModel>(definition = PartDetailsViewModelDefinition)
    viewModel { (state: PartsViewState) -> PartsViewModel(state, get()) }
    viewModel { (state: ShippingState) -> ShippingViewModel(state, get()) }
    viewModel { (state: ReceivedStateView) -> ReceivedViewModel(state) }
    viewModel { (state: ReturnedState) -> ReturnedViewModel(state) }
    viewModel { (state: JalneRiaState) -> JalneRiaViewModel(state, get(), get()) }
}

object AppModules {
    /**
     * override = true lets these definitions replace already-loaded ones of the same type instead
     * of Koin rejecting the duplicates, which a second load of this module depends on.
     */
    @JvmField val partsModule: Module = module(
        override = true,
        moduleDeclaration = partsDefinition
    )

    /**
     * Loaded by KoinStartupConfig and reloaded by AppSessionController.onExpired.
     */
    @JvmField val appModule: SyncToggle = object : SyncToggle() {
        // Returns the same partsModule each time, so a reload registers the definitions built once
        // when AppModules was initialized, not a fresh Module.
        override fun getFiles(): List<Module> = listOf(partsModule)
    }
}
