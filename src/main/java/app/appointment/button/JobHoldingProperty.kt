/*
 * A ViewModel property delegate that runs one coroutine job per value. Setting a new value cancels
 * the job started for the old value and launches a new one from the factory.
 */
package app.appointment.button

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import androidx.lifecycle.ViewModel

class JobHoldingProperty<T : Any>(private val flow: (T) -> Job) : ReadWriteProperty<ViewModel, T> {
    private var job: Job? = null
    /**
     * Reading the property before any assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var value: T

    override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: T) {
        replaceValue(thisRef, property, value)
    }

    override fun getValue(thisRef: ViewModel, property: KProperty<*>): T {
        return value
    }

    fun replaceValue(thisRef: ViewModel, property: KProperty<*>, value: T) {
        // The previous job is cancelled before the new one starts, so the two never run at the
        // same time.
        job?.cancel()
        job = flow(value)
        this.value = value
    }
}
