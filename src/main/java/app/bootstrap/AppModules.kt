/*
 * Creates one shared coroutine scope on first use and registers a Koin module that provides it as
 * a singleton, along with LoginStateCheck.
 */
package app.bootstrap

import fsa.app.auth.LoginStateCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.dsl.module

object AppModules {
    val appScope = lazy {
        CoroutineScope(Job() + Dispatchers.Default)
    }
    val dataModule = module(override = true) {
        single(definition = ScopeDataSourceFactory)
        single { LoginStateCheck(get()) }
    }
}
