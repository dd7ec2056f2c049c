/*
 * Groups the signature feature's Koin definitions into five modules, each pointing at a provider
 * object. Definitions marked single are built once and shared, while the factory use cases are
 * rebuilt on every resolution. Resolutions cross modules: the view model needs
 * SaveSignatureUseCase, which needs SignatureRepository, then SignatureRemoteDataSource, then
 * SignatureApi, so the modules are listed and loaded together.
 */
package signature.di

import app.core.port.SignatureRepository
import app.signature.data.api.SignatureApi
import app.signature.data.datasource.SignatureDaoHolder
import app.signature.data.datasource.SignatureRemoteDataSource
import app.signature.usecase.GetTicketIdsInReportingUseCase
import app.signature.usecase.SaveSignatureUseCase
import app.signature.usecase.SignOffUseCase
import com.evteren.signature.ui.SignatureViewModel
import org.koin.dsl.module

object SignatureModules {
    val coreModule = module {
        // The provider returns SignatureRepositoryImpl, and it is registered under the port type.
        single<SignatureRepository>(definition = SignatureUseCaseProvider)
    }

    val repositoryModule = module {
        single<SignatureDaoHolder>(definition = SignatureCacheProvider)
        single<SignatureRemoteDataSource>(definition = SignatureRepositoryProvider)
    }

    val factoryModule = module {
        factory<SaveSignatureUseCase>(definition = SignaturePresenterProvider)
        factory<GetTicketIdsInReportingUseCase>(definition = SignatureHandlerFactory)
        factory<SignOffUseCase>(definition = SignatureWorkerFactory)
    }

    val viewModelModule = module {
        // As a single, it is built on first resolution, and that call must pass a
        // SignatureViewState parameter.
        single<SignatureViewModel>(definition = SignatureViewModelProvider)
    }

    val networkModule = module {
        single<SignatureApi>(definition = AuthorizedApiProvider)
    }
}
