/*
 * Hosts the main screen and wires it to MainViewModel and app-wide streams. onCreate subscribes
 * bottom navigation to the parts-module flag, then triggers the use case that loads it. It also
 * collects token validity, navigation selection, logout and bottom-nav events and database
 * creation into helper classes, all tied to the activity scope or lifecycle. It installs the crash
 * handler and, on Android O and later, sets up notification channels. onNewIntent turns a
 * Destination extra into a navigation call on the shared NavigationFacilitator.
 */
package com.evteren.fieldserviceapp

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.asLiveData
import app.navigation2.NavChannels
import app.auth.TokenExpiryCallback
import app.bootstrap.AsyncStateReducer
import app.bootstrap.BottomNavEventCollector
import app.bootstrap.BottomNavigationUpdater
import app.bootstrap.CrashReportHandler
import app.bootstrap.DatabaseCreatedFlow
import app.bootstrap.DatabaseNameObserver
import app.bootstrap.ErrorNotificationAction
import app.bootstrap.LogoutEventCollector
import app.bootstrap.MenuVisibilityLoader
import app.bootstrap.TokenExpirationHandler
import app.common.empty
import app.navigation.destination.Destination
import app.overlay.view.DefaultNotificationController
import app.common.util.BaseActivity
import app.auth.TokenExpiredController
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.viewModel
import com.evteren.fieldserviceapp.navigation.NavigationFacilitator
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.getKoin
import java.util.Locale

class MainActivity : BaseActivity() {

    val viewModel: MainViewModel by viewModel()

    /**
     * Holds the Lazy itself rather than delegating to it, so the TokenExpiryCallback is resolved
     * from Koin only when value is read.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { getKoin().get<TokenExpiryCallback>() }
    val navigationFacilitator: NavigationFacilitator by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<NavigationFacilitator>() }

    /**
     * Null until onCreate assigns it.
     */
    var notificationController: DefaultNotificationController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before views are inflated, or the layout
        // would use the manifest theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // UniqueOnly with a fixed id delivers each success value once, even when the subscription
        // is rebuilt after a lifecycle restart. BottomNavigationUpdater receives the Boolean.
        viewModel.asyncSubscribe(this,
                MainViewState::isPartsModuleEnabled,
                UniqueOnly("main_activity:1"),
                onSuccess = BottomNavigationUpdater(this))

        // Runs the use case and reduces its result into isPartsModuleEnabled, which feeds the
        // subscription above.
        viewModel.executeLive(viewModel.getPartsModuleEnabledUseCase, AsyncStateReducer)

        TokenExpiredController.tokenValidity
                .onEach { TokenExpirationHandler(it, viewModel).handle() }
                .launchIn(this.scope)

        NavChannels.selectionStateFlow
                .onEach { MenuVisibilityLoader(it, viewModel).load() }
                .launchIn(this.scope)

        // The inner flow emits what LogoutEventCollector derives from the view model's eventState.
        // BottomNavEventCollector consumes that flow and emits into the outer one, which runs for
        // as long as the activity scope lives.
        flow { BottomNavEventCollector(flow { LogoutEventCollector(viewModel.eventState, this@MainActivity).collect(this) }, this@MainActivity).collect(this) }
                .launchIn(this.scope)

        // As LiveData, the observer only gets values while the activity is at least started.
        flow { DatabaseCreatedFlow().collect(this) }.asLiveData()
                .observe(this, DatabaseNameObserver(this))

        // Lets the facilitator react to this activity's lifecycle events.
        lifecycle.addObserver(navigationFacilitator)

        notificationController = DefaultNotificationController(this)

        val errorHandler = ErrorNotificationAction(this)
        val crashHandler = CrashReportHandler(errorHandler)
        // Replaces the process-wide default handler every time this activity is created, and each
        // new handler wraps a notification action bound to this instance.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)

        // Notification channels and groups exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channelManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channelId = "new_appointment_channel"
            val channelGroupId = "appointment_group_channel"
            val groupChannelDescription = getString(R.string.group_appointment_channel)

            channelManager.createNotificationChannelGroup(
                    NotificationChannelGroup(
                            channelGroupId,
                            groupChannelDescription))

            val channelName = getString(R.string.bulk_new_appointments)
            // Keeps the first word and uppercases its first letter with the default locale, so a
            // value such as "bulk alerts" gives "Bulk".
            val name = channelName.substringBefore(" ").capitalize(Locale.getDefault())

            // Creating a channel that already exists is allowed, so this can run on every
            // onCreate.
            channelManager.createNotificationChannels(
                    listOf(
                            NotificationChannel(
                                    channelId,
                                    name,
                                    NotificationManager.IMPORTANCE_LOW)
                                    .apply {
                                        lockscreenVisibility =
                                                Notification.VISIBILITY_PUBLIC
                                        group = channelGroupId
                                    }))

            val notificationManager =
                    (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            // Removes channels with these ids, which are not among the ones created above.
            notificationManager.deleteNotificationChannel("channelId:0")
            notificationManager.deleteNotificationChannel("removed_appointment_channel")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing intent, missing extras, missing key or a parcelable that is not a Destination
        // all end in an early return.
        val destination = intent?.extras?.getParcelable<Parcelable>("navigation_argument") as? Destination
                ?: return

        when (destination) {
            is Destination.GoToAppointmentDetail -> {
                navigationFacilitator.navigateToAppointment(destination.appointmentId.toString())
            }
            is Destination.GoBack -> {
                // GoBack reuses navigateToAppointment with an empty id.
                navigationFacilitator.navigateToAppointment(String.empty())
            }
            else -> { }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
