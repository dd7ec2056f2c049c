/*
 * State subscriber that ignores the state and posts an invalidate on the initializer's fragment,
 * cast to MvRxView.
 */
package app.appointment.details.contact

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView

class ContactStateObserver(private val initializer: ContactFragment.ViewModelInitializer) : (MvRxState) -> Unit {

    override fun invoke(it: MvRxState) {
        (initializer.fragment as MvRxView).postInvalidate()
    }
}
