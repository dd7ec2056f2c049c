/*
 * Keeps a value for a Kotlin delegated property and drops it when its lifecycle owner reaches
 * ON_DESTROY. setValue picks an owner: the stored owner, else the fragment's view lifecycle owner,
 * else the reference itself. It then registers itself as an observer of that owner. getValue
 * throws while nothing is held, and onDestroy clears the value.
 */
package com.evteren.commonUi.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any> : ReadWriteProperty<Any, T>, LifecycleObserver {
    //Tracked cached value (will be automatically managed)
    private var cachedValue: T? = null
    //Tracked lifecycle owner
    private var lifecycleOwner: LifecycleOwner? = null

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val lifecycleOwner: LifecycleOwner = lifecycleOwner
            ?: (thisRef as? Fragment)?.viewLifecycleOwner
            ?: thisRef as? LifecycleOwner
            ?: throw IllegalStateException("No lifecycle owner found")

        // Removing before adding keeps this observer registered once on the owner's lifecycle.
        lifecycleOwner.lifecycle.removeObserver(this)
        cachedValue = value
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Reading before the first set, or after ON_DESTROY, throws instead of returning a stale
        // value.
        return cachedValue ?: throw IllegalStateException("Trying to call an auto-cleared value outside of the view lifecycle.")
    }

    //Destroy internal value (also detach Tab mediator inside)
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        cachedValue?.let {
            // A held TabLayoutMediator is detached before its reference is dropped.
            if (it is TabLayoutMediator) {
                it.detach()
            }
        }
        cachedValue = null
        lifecycleOwner = null
    }
}
