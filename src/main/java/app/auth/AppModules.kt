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
import app.auth.usecase.ParseTokenUseCase
import app.auth.usecase.ResetPasswordService
import app.core.port.SelectionStore

object AppModules {

  /**
   * One class covers all four modules; the private constructor and the companion instances limit
   * index to 0 through 3.
   */
  private class ModuleInit(private val index: Int) : (v0.a.c.j.a) -> Unit {

    companion object {
      val RETROFIT = ModuleInit(0)
      val SERVICES = ModuleInit(1)
      val PRESENTATION = ModuleInit(2)
      val ANALYTICS = ModuleInit(3)
    }

    // Registers the definitions of the module selected by index in its root scope
    override fun invoke(module: v0.a.c.j.a) {
      // Definitions in modules 0, 1 and 3 use Single; only module 2 uses Factory.
      val singleKind = v0.a.c.f.c.Single
      when (index) {
        0 -> {
          val rootScope = module.a
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, ResourceApi::class, null, {
              // ResourceApi and AuthApi come from two x0.b0 instances told apart only by the
              // "authorizedRetrofit" and "not_authorizedRetrofit" qualifiers, so these strings
              // must match where those instances are registered.
              a<x0.b0>(x0.b0::class, v0.a.c.l.b_2("authorizedRetrofit"), null).b(ResourceApi::class.java)
            }, singleKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, AuthApi::class, null, {
              a<x0.b0>(x0.b0::class, v0.a.c.l.b_2("not_authorizedRetrofit"), null).b(AuthApi::class.java)
            }, singleKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
        }
        1 -> {
          val rootScope = module.a
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, AuthRepository::class, null, {
              // Lookups sit inside the lambda, so they do not run at registration, and
              // AuthRepository can be declared before TokenRemoteDataSource and TokenStore.
              val tokenStore = a<TokenStore>(TokenStore::class, null, null)
              AuthRepository(
                a(TokenRemoteDataSource::class, null, null),
                tokenStore,
                a(ResourceRemoteDataSource::class, null, null),
              )
            }, singleKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, TokenRemoteDataSource::class, null, {
              TokenRemoteDataSource(a(AuthApi::class, null, null))
            }, singleKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, TokenStore::class, null, {
              TokenStore(a(LocalSettings::class, null, null))
            }, singleKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, ResourceRemoteDataSource::class, null, {
              ResourceRemoteDataSource(a(ResourceApi::class, null, null))
            }, singleKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a<SelectionStore>(rootScope, SelectionStore::class, null, {
              ResourceIdRepository(a(UserSettingsHolder::class, null, null))
            }, singleKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, UserSettingsHolder::class, null, {
              UserSettingsHolder(a(AccountSettings::class, null, null))
            }, singleKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
        }
        2 -> {
          // Use cases get the Factory kind while the repositories and data sources they depend on
          // use Single.
          val factoryKind = v0.a.c.f.c.Factory
          val rootScope = module.a
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, GetTenantInfoUseCase::class, null, {
              // JwtPayloadDecoder is registered in module 3, so this module depends on the
              // analytics module being loaded.
              GetTenantInfoUseCase(a(JwtPayloadDecoder::class, null, null))
            }, factoryKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, LoginUseCase::class, null, {
              // LoginUseCase pulls ResetPasswordService from this module, AuthRepository and
              // SelectionStore from module 1, and ParseTokenUseCase from this module.
              LoginUseCase(
                a(ResetPasswordService::class, null, null),
                a(AuthRepository::class, null, null),
                a(SelectionStore::class, null, null),
                a(ParseTokenUseCase::class, null, null),
              )
            }, factoryKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, ResetPasswordService::class, null, {
              ResetPasswordService(a(AuthRepository::class, null, null))
            }, factoryKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, GetDatabaseNameUseCase::class, null, {
              GetDatabaseNameUseCase(
                a(SelectionStore::class, null, null),
                a(TokenStore::class, null, null),
              )
            }, factoryKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, LogoutUseCase::class, null, {
              LogoutUseCase(a(AuthRepository::class, null, null))
            }, factoryKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, ParseTokenUseCase::class, null, {
              ParseTokenUseCase(a(JwtPayloadDecoder::class, null, null))
            }, factoryKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
        }
        3 -> {
          val rootScope = module.a
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, JwtPayloadDecoder::class, null, {
              JwtPayloadDecoder()
            }, singleKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
          v0.a.c.n.b_2.a(
            rootScope,
            v0.a.c.f.a(rootScope, t0.c::class, null, {
              t0.c()
            }, singleKind, emptyList(), module.b(false, false)),
            false,
            2,
          )
        }
        else -> throw NullPointerException()
      }
    }
  }

  val retrofitModule = e.a.a.a.y0.m.o1.c.s1(false, false, ModuleInit.RETROFIT, 3)

  val servicesModule = e.a.a.a.y0.m.o1.c.s1(false, false, ModuleInit.SERVICES, 3)

  val presentationModule = e.a.a.a.y0.m.o1.c.s1(false, false, ModuleInit.PRESENTATION, 3)

  val analyticsModule = e.a.a.a.y0.m.o1.c.s1(false, false, ModuleInit.ANALYTICS, 3)
}
