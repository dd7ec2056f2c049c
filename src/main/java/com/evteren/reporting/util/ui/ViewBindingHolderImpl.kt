/*
 * Lifecycle observer with a type parameter bounded by ViewBinding, receiving the ON_DESTROY event
 * in onDestroyView.
 */
package com.evteren.reporting.util.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

class ViewBindingHolderImpl<T : ViewBinding>() : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
    }
}
