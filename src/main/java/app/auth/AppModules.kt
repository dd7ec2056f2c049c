/*
 * Builds four Koin modules from one function object, ModuleInit, whose integer index picks the
 * block of definitions that invoke registers. Each public module val passes one companion instance
 * as its declaration, so Koin runs invoke once per module when the module is built. Definitions
 * resolve across modules by type and qualifier only at lookup time. The API clients of the
 * retrofit module feed the data sources of the services module, and those feed the use cases of
 * the presentation module. The analytics module holds the JWT decoder and the OkHttp
 * authenticator.
 */
package app.auth

import app.auth.local.AccountSettings
import app.auth.local.LocalSettings
import app.auth.local.TokenStore
import app.auth.local.UserSettingsHolder
import app.auth.remote.AuthApi
import app.auth.remote.ResourceApi
import app.auth.remote.ResourceRemoteDataSource
import app.auth.remote.TokenRemoteDataSource
import app.auth.jwt.JwtPayloadDecoder
import app.auth.repository.AuthRepository
import app.auth.repository.ResourceIdRepository
import app.auth.usecase.GetDatabaseNameUseCase
import app.auth.usecase.GetTenantInfoUseCase
import app.auth.usecase.LoginUseCase
import app.auth.usecase.LogoutUseCase
import app.auth.usecase.ResetPasswordService
import app.core.port.SelectionStore
import okhttp3.Authenticator
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object AppModules {

  /**
   * Only the four companion instances are created in this object, with index 0 to 3, one for each
   * when branch.
   */
  private class ModuleInit(private val index: Int) : (Module) -> Unit {

    companion object {
      val RETROFIT = ModuleInit(0)
      val SERVICES = ModuleInit(1)
      val PRESENTATION = ModuleInit(2)
      val ANALYTICS = ModuleInit(3)
    }

    // Registers the definitions of the module selected by index in its root scope
    override fun invoke(module: Module) {
      when (index) {
        0 -> {
          module.single<ResourceApi> {
            // ResourceApi and AuthApi come from two Retrofit instances told apart only by the
            // "authorizedRetrofit" and "not_authorizedRetrofit" qualifiers, so these strings
            // must match where those instances are registered.
            get<Retrofit>(named("authorizedRetrofit")).create(ResourceApi::class.java)
          }
          module.single<AuthApi> {
            get<Retrofit>(named("not_authorizedRetrofit")).create(AuthApi::class.java)
          }
        }
        1 -> {
          // Registration order inside the block does not matter, because each get runs lazily when
          // the single is first requested. The TokenStore it receives is the TokenStore single
          // below, so the repository shares that one store with every other TokenStore user.
          module.single<AuthRepository> {
            val tokenStore = get<TokenStore>()
            AuthRepository(
              get<TokenRemoteDataSource>(),
              tokenStore,
              get<ResourceRemoteDataSource>(),
            )
          }
          module.single<TokenRemoteDataSource> {
            TokenRemoteDataSource(get<AuthApi>())
          }
          module.single<TokenStore> {
            TokenStore(get<LocalSettings>())
          }
          module.single<ResourceRemoteDataSource> {
            ResourceRemoteDataSource(get<ResourceApi>())
          }
          // SelectionStore is bound to the ResourceIdRepository implementation, so every
          // get<SelectionStore>() in this block and in the presentation block receives this one
          // instance.
          module.single<SelectionStore> {
            ResourceIdRepository(get<UserSettingsHolder>())
          }
          module.single<UserSettingsHolder> {
            UserSettingsHolder(get<AccountSettings>())
          }
        }
        2 -> {
          // factory builds a new use case on every lookup, unlike the singles of the services
          // block, while the AuthRepository it holds stays shared.
          module.factory<GetTenantInfoUseCase> {
            GetTenantInfoUseCase(get<AuthRepository>())
          }
          module.factory<LoginUseCase> {
            // LoginUseCase pulls GetTenantInfoUseCase and LogoutUseCase from this module, and
            // AuthRepository and SelectionStore from module 1.
            LoginUseCase(
              get<GetTenantInfoUseCase>(),
              get<AuthRepository>(),
              get<SelectionStore>(),
              get<LogoutUseCase>(),
            )
          }
          module.factory<ResetPasswordService> {
            ResetPasswordService(get<AuthRepository>())
          }
          module.factory<GetDatabaseNameUseCase> {
            GetDatabaseNameUseCase(
              get<SelectionStore>(),
              get<TokenStore>(),
            )
          }
          // The TokenRepositoryFactory definition is called anew on every LogoutUseCase lookup,
          // because this is a factory.
          module.factory<LogoutUseCase>(definition = TokenRepositoryFactory)
        }
        3 -> {
          // JwtPayloadDecoder is read by the authenticator, which the authorized OkHttp client
          // takes from here.
          module.single<JwtPayloadDecoder>(definition = TokenParserFactory)
          // As a single, the AuthenticatorFactory result is one Authenticator shared by everything
          // that requests okhttp3.Authenticator.
          module.single<Authenticator>(definition = AuthenticatorFactory)
        }
        else -> throw NullPointerException()
      }
    }
  }

  val retrofitModule = module(moduleDeclaration = ModuleInit.RETROFIT)

  val servicesModule = module(moduleDeclaration = ModuleInit.SERVICES)

  val presentationModule = module(moduleDeclaration = ModuleInit.PRESENTATION)

  val analyticsModule = module(moduleDeclaration = ModuleInit.ANALYTICS)
}
