package com.evteren.commonUi.util

import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * While its owner is resumed the window resizes for the soft keyboard; the previous input mode is
 * put back on pause.
 */
class InputModeLifecycleHelper(private val window: Window) : LifecycleObserver {

    private var previousInputMode: Int? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        previousInputMode = window.attributes.softInputMode
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        previousInputMode?.let { window.setSoftInputMode(it) }
    }
}
