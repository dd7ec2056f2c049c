/*
 * Returns the AppointmentStateViewModel already held at activity scope under the class-name key.
 * It then subscribes the fragment through TasksListRetryCallback, so each state change invalidates
 * it.
 */
package app.appointment.details.tasks

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import kotlin.reflect.KClass

class TasksListViewModelProvider(val fragment: Fragment, private val modelClass: KClass<AppointmentStateViewModel>, private val nameClass: KClass<AppointmentStateViewModel>) : () -> AppointmentStateViewModel {
  override fun invoke(): AppointmentStateViewModel {
    // With forExistingViewModel = true no model is created here, so the activity must already hold
    // one.
    return MvRxViewModelProvider.get(
      modelClass.java,
      AppointmentViewState::class.java,
      ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
      nameClass.java.name,
      forExistingViewModel = true
    ).apply {
      subscribe(fragment, subscriber = TasksListRetryCallback(this@TasksListViewModelProvider))
    }
  }
}
