/*
 * Declares three Koin modules for serialization, error handling and networking, each filled by a
 * ModuleConfigurator whose index picks the singletons it registers. All three are created with
 * override enabled, so their definitions may replace earlier ones with the same type and
 * qualifier.
 */
package app.di3

import com.evteren.commonDomain.error.ErrorHandler
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import unnamed.HttpClientFactory
import unnamed.RetrofitFactory

object NetworkModules {
  val serializationModule = module(override = true, moduleDeclaration = ModuleConfigurator.serializationDefinition)
  val errorModule = module(override = true, moduleDeclaration = ModuleConfigurator.errorDefinition)
  val networkModule = module(override = true, moduleDeclaration = ModuleConfigurator.networkDefinition)

  private class ModuleConfigurator(private val index: Int) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
      // Index 0 registers Moshi, 1 the ErrorHandler, and 2 the OkHttp clients and Retrofit
      // instances; any other index throws when the module is built.
      when (index) {
        0 -> {
          module.single<Moshi>(definition = MoshiConfig)
        }
        1 -> {
          module.single<ErrorHandler>(definition = EmptyDependencyFactory)
        }
        2 -> {
          // The string qualifiers keep the authorized and not-authorized instances apart, so
          // lookups must use exactly these names.
          module.single<OkHttpClient>(qualifier("not_authorizedOkhttp"), definition = HttpClientFactory.NOT_AUTHORIZED)
          module.single<OkHttpClient>(qualifier("authorizedOkhttp"), definition = HttpClientFactory.AUTHORIZED)
          module.single<Retrofit>(qualifier("not_authorizedRetrofit"), definition = RetrofitFactory.NOT_AUTHORIZED)
          module.single<Retrofit>(qualifier("authorizedRetrofit"), definition = RetrofitFactory.AUTHORIZED)
        }
        else -> throw NullPointerException()
      }
    }

    companion object {
      val serializationDefinition = ModuleConfigurator(0)
      val errorDefinition = ModuleConfigurator(1)
      val networkDefinition = ModuleConfigurator(2)
    }
  }
}
