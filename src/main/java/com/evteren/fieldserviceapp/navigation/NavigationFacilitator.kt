/*
 * Connects the activity's bottom navigation bar to its navigation graph and handles back presses,
 * acting as a lifecycle observer of a FragmentActivity. On ON_CREATE, init stores the activity,
 * both nav controllers and the bottom bar, adds a back-press callback, runs launchScreenUseCase,
 * and then attaches the item and destination listeners. On ON_DESTROY, unregister cancels the job
 * and clears every stored reference. Each tab tap or re-tap (item ids 0, 1, 2) first sends true on
 * NavChannels.selectionFlow, then pops the back stack or navigates by deep link.
 */
package com.evteren.fieldserviceapp.navigation

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.evteren.commonUi.custom.FSABottomNavigation
import com.evteren.fieldserviceapp.R
import fsa.app.auth.LoginStateCheck
import app.navigation.BottomNavSyncListener
import app.navigation.StartDestinationNavigator
import app.usecase.GetLaunchScreenUseCase
import app.navigation2.NavChannels
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Job
import org.koin.android.ext.android.getKoin

class NavigationFacilitator(private val launchScreenUseCase: GetLaunchScreenUseCase) :
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener,
    LifecycleObserver {

    /**
     * Set in init and cleared in unregister, so it is non-null only while the observed activity is
     * alive.
     */
    private var activity: FragmentActivity? = null
    var navController: NavController? = null
    /**
     * Taken from the NavHostFragment itself; its only use is to carry destinationListener.
     */
    private var hostController: NavController? = null
    @JvmField
    var bottomNavigation: BottomNavigationView? = null
    private var job: Job? = null

    @SuppressLint("SourceLockedOrientationActivity")
    private val destinationListener = BottomNavSyncListener(this)

    /**
     * Ids 0 to 2 return true, so the bar shows the tapped item as selected. Any other id returns
     * false and the selection stays as it was. If navController is null, the method throws
     * instead.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean = navController?.let { navController ->
        NavChannels.selectionFlow.trySend(true)

        when(item.itemId){
            // appointments
            0 -> {
                if (navController.currentDestination?.id != R.id.nav_appointments) {
                    // With inclusive false, everything above nav_appointments is popped and
                    // appointments stays on top. For example, appointments → detail → parts
                    // becomes just appointments.
                    navController.popBackStack(R.id.nav_appointments, false)
                }
            }
            // parts
            1 -> {
                if (navController.currentDestination?.id != R.id.partsFragment) {
                    // The guard prevents pushing a second parts screen when parts is already
                    // showing. Parts is reached by deep link URI, not by destination id.
                    navController.navigate(Uri.parse("fieldcode://parts"))
                }
            }

            // more
            2 -> {
                if (navController.currentDestination?.id != R.id.nav_more) {
                    navController.navigate(Uri.parse("fieldcode://more"))
                }
            }

            else -> return@let false
        }

        true
    } ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Re-tapping a tab pops back to that tab's root destination. An unknown id changes nothing,
     * but it still signals selectionFlow.
     */
    override fun onNavigationItemReselected(item: MenuItem) = navController?.let { navController ->
        NavChannels.selectionFlow.trySend(true)

        when(item.itemId){
            // appointments
            0 -> {
                navController.popBackStack(R.id.nav_appointments, false)
            }
            // parts
            1 -> {
                navController.popBackStack(R.id.partsFragment, false)

            }
            // more
            2 -> {
                navController.popBackStack(R.id.nav_more, false)
            }
        }
        // Returning Unit keeps the let result non-null, so the throw below happens only when
        // navController is null.
        Unit
    } ?: throw IllegalArgumentException("Required value was null.")

    /**
     * First clears everything above appointments, then pushes a new appointments entry that
     * carries the id under "appointmentHomeArgs".
     */
    fun navigateToAppointment(appointmentId: String) = navController?.let {
        it.popBackStack(R.id.nav_appointments, false)
        val bundle = Bundle().also {
            it.putString("appointmentHomeArgs", appointmentId)
        }
        it.navigate(R.id.nav_appointments, bundle)
    } ?: throw IllegalArgumentException("Required value was null.")


    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init(lifecycleOwner: LifecycleOwner) {

        // Throws ClassCastException if this observer is attached to an owner that is not a
        // FragmentActivity.
        activity = lifecycleOwner as FragmentActivity

        // intercept back press
        lifecycleOwner.onBackPressedDispatcher.addCallback(lifecycleOwner){
            // At appointments or login, back finishes the activity. Parts and more return to
            // appointments. The logout prompt goes to login. Any other screen pops one entry, and
            // the activity finishes when nothing was left to pop.
            navController?.let { navController ->

                activity?.let<FragmentActivity, Unit> { activity ->

                    when(navController.currentDestination?.id){

                        R.id.nav_appointments -> activity.finish()

                        R.id.partsFragment -> navController.popBackStack(R.id.nav_appointments, false)

                        R.id.nav_more -> navController.popBackStack(R.id.nav_appointments, false)


                        R.id.login -> activity.finish()

                        R.id.logoutPromptFragment -> navController.navigate(R.id.login, null)

                        else -> {
                            if(!navController.popBackStack()){
                                activity.finish()
                            }
                        }
                    }
                } ?: throw IllegalArgumentException("Required value was null.")
            } ?: throw IllegalArgumentException("Required value was null.")
        }


        // nav controller of the activity's host container
        navController = Navigation.findNavController(lifecycleOwner, R.id.fragmentNavHost)

        (lifecycleOwner.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).navController.let {
            hostController = it
        }

        // bottom navigation view
        bottomNavigation = lifecycleOwner.findViewById<FSABottomNavigation>(R.id.viewBottomNavigation)

        // A fresh Job is created on every ON_CREATE; unregister cancels it.
        job = Job()

        // Runs after the controllers and bottomNavigation are set but before the listeners are
        // attached. The login flag is read from Koin once, at this point.
        launchScreenUseCase.execute(
            onResult = StartDestinationNavigator(
                this,
                lifecycleOwner.getKoin().get<LoginStateCheck>().isLoggedIn
            )
        )

        // bottom navigation listeners
        bottomNavigation?.run {
            setOnNavigationItemReselectedListener(this@NavigationFacilitator)
            setOnNavigationItemSelectedListener(this@NavigationFacilitator)
        } ?: throw IllegalArgumentException("Required value was null.")

        // destination listener
        hostController?.let {
            it.addOnDestinationChangedListener(destinationListener)
        } ?: throw IllegalArgumentException("Required value was null.")
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregister(lifecycleOwner: LifecycleOwner) {
        // The observer removes itself here, so it must be added again to observe a new lifecycle.
        lifecycleOwner.lifecycle.removeObserver(this)

        job?.cancel()

        // After these references are cleared, the navigation methods throw
        // IllegalArgumentException.
        activity = null
        navController = null
        hostController = null
        bottomNavigation = null
    }
}
