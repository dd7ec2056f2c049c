/*
 * Handles token callbacks: onExpired tears down the signed-in session and onError sets it up once.
 * onExpired cancels HTTP calls, unregisters the sync lifecycle callbacks, disables and re-enables
 * each module group, reloads three Koin modules and cancels background sync work. onError
 * registers the callbacks, tags crash reports with the given name, adds the logging tree and
 * enqueues a forced sync. The initialized flag links the two, so onError acts again only after
 * onExpired has reset it.
 */
package app.bootstrap

import android.app.Application
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.auth.TokenExpiryCallback
import app.core.entity.Timber
import app.di4.BackgroundSyncScheduler
import app.fcm.usecase.SubscribeUseCase
import app.data.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class AppSessionController(
    private val syncLifecycleCallbacks: Lazy<Application.ActivityLifecycleCallbacks>,
    private val synchronizationManager: Lazy<BackgroundSyncScheduler>,
    private val remoteLoggingTree: Lazy<DataManager>,
    private val application: Application,
    private val subscribeToFcmUseCase: Lazy<SubscribeUseCase>,
    private val okHttpClient: OkHttpClient
) : TokenExpiryCallback {

    /**
     * False until onError has run its setup; onExpired sets it back so that the next onError
     * repeats that setup.
     */
    private var initialized = false

    override fun onExpired() {
        // Cancels every queued and running call on this client's dispatcher before the dependency
        // graph is rebuilt.
        okHttpClient.dispatcher.cancelAll()
        application.unregisterActivityLifecycleCallbacks(syncLifecycleCallbacks.value)
        // Each group is disabled and then enabled again at once, in the same order
        // KoinStartupConfig enables them at startup.
        app.auth.AppModuleProvider.disable()
        app.auth.AppModuleProvider.enable()
        b.a.c.a.modules.ModuleProvider.disable()
        b.a.c.a.modules.ModuleProvider.enable()
        app.parts.di.AppModules.appModule.disable()
        app.parts.di.AppModules.appModule.enable()
        app.di.AppModuleProvider.disable()
        app.di.AppModuleProvider.enable()
        app.di3.AppModuleList.disable()
        app.di3.AppModuleList.enable()
        app.address.ModuleDefinition.disable()
        app.address.ModuleDefinition.enable()
        app.di2.AppModuleList.disable()
        app.di2.AppModuleList.enable()
        app.di4.SyncModule.disable()
        app.di4.SyncModule.enable()
        app.messaging.di.AppModuleList.disable()
        app.messaging.di.AppModuleList.enable()
        app.di5.AppModules2.disable()
        app.di5.AppModules2.enable()
        // These are the same three modules KoinStartupConfig loads. The scope in dataModule comes
        // from a lazy, so reloading gives back the same instance.
        unloadKoinModules(listOf(app.database.AppModules.appModule, app.di3.NetworkModules.errorModule, AppModules.dataModule))
        loadKoinModules(listOf(app.database.AppModules.appModule, app.di3.NetworkModules.errorModule, AppModules.dataModule))
        val manager = synchronizationManager.value
        manager.cancelBackgroundSync()
        manager.cancelPendingTask()
        // Drop the scheduled sync task
        manager.pendingTask?.cancel(true)
        manager.pendingTask = null
        manager.executor.purge()
        initialized = false
    }

    override fun onError(dbName: String) {
        // Only the first call after construction or after onExpired does anything; later calls are
        // ignored.
        if (!initialized) {
            application.registerActivityLifecycleCallbacks(syncLifecycleCallbacks.value)
            FirebaseCrashlytics.getInstance().setUserId(dbName)
            // The tree is planted only if forest() has no equal entry, so repeated sessions add it
            // once.
            if (!Timber.forest().any { it == remoteLoggingTree.value }) {
                Timber.plant(remoteLoggingTree.value)
            }
            val manager = synchronizationManager.value
            // With KEEP, a request is dropped if unfinished work named FORCED already exists.
            WorkManager.getInstance(manager.context)
                .enqueueUniqueWork(
                    "FORCED",
                    ExistingWorkPolicy.KEEP,
                    manager.createForegroundSyncRequest(9997)
                )
            initialized = true
        }
    }
}
