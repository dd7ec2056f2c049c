/*
 * Records in shared preferences whether the whole app process is in the foreground or background.
 * FieldServiceApp registers it on the process lifecycle, so start and stop follow the process as a
 * whole, not single activities, and each one overwrites the RunningState name stored under one
 * key.
 */
package com.evteren.fieldserviceapp

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evteren.commonDomain.entity.RunningState
import org.koin.java.KoinJavaComponent

class ApplicationLifecycleObserver : LifecycleObserver {

    /**
     * Resolved from Koin on first use, so Koin must be started before the first lifecycle event
     * arrives.
     */
    private val sharedPreferences: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        KoinJavaComponent.get(SharedPreferences::class.java)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("application_run_state", RunningState.FOREGROUND.name)
        // apply commits in memory at once and writes to disk in the background, without blocking
        // the main thread.
        editor.apply()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {

        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("application_run_state", RunningState.BACKGROUND.name)
        editor.apply()
    }
}
