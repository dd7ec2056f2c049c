/*
 * Builds a fragment property's value on first read and discards it at the fragment's own
 * ON_DESTROY. Any later read builds a new value with the initializer.
 */
package com.evteren.commonUi.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.reflect.KProperty

class LazyAutoClearedValue<T>(private val initializer: () -> T) : LifecycleObserver {
    private var cachedValue: T? = null

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val viewLifecycle = thisRef.lifecycle

        // Reads throw while the fragment's lifecycle is INITIALIZED or DESTROYED, the only states
        // below CREATED.
        if (viewLifecycle.currentState < Lifecycle.State.CREATED) {
            throw IllegalStateException("Trying to call an auto-cleared value outside of the view lifecycle.")
        }

        viewLifecycle.removeObserver(this)

        if (cachedValue == null) {
            cachedValue = initializer()
        }

        viewLifecycle.addObserver(this)

        return cachedValue ?: throw IllegalStateException("This shouldn't happen")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        cachedValue = null
    }
}
