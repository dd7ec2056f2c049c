/*
 * Shows an appointment's contact details as a list. The fragment inflates its layout, wraps the
 * root and recycler in a ListLayoutBinding, and in onViewCreated attaches a ContactEpoxyController
 * to the recycler. Data comes from the AppointmentStateViewModel built by ViewModelInitializer,
 * and each contactViewConfiguration value is passed to the controller's setData. The binding and
 * controller fields are set in onCreateView and onViewCreated, and cleared in onDestroyView.
 */
package app.appointment.details.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.common.util.BaseFragment2
import app.info.view.InfoActions
import app.ui.binding2.ListLayoutBinding
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.appointment.ui.details.pager.contact.ContactEpoxyController
import com.evteren.fieldserviceapp.R
import kotlin.reflect.KClass

class ContactFragment : BaseFragment2() {

    private var binding : ListLayoutBinding? = null
    private var controller: ContactEpoxyController? = null

    /**
     * Function object used as the lazy initializer for viewModel; viewModelClass is the class to
     * obtain, and the name of viewModelClass2 is the lookup key.
     */
    class ViewModelInitializer(
            val fragment: Fragment,
            private val viewModelClass: KClass<out AppointmentStateViewModel>,
            private val viewModelClass2: KClass<out AppointmentStateViewModel>) : () -> AppointmentStateViewModel  {

        override fun invoke(): AppointmentStateViewModel {

            // Looks up the view model already held by the hosting activity
            return MvRxViewModelProvider.get(viewModelClass.java, AppointmentViewState::class.java,
                    ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
                    viewModelClass2.java.name, true).apply {
                // Each state emission then posts an invalidate on the fragment through
                // ContactStateObserver.
                this.subscribe(fragment, subscriber = ContactStateObserver(this@ViewModelInitializer))
            }
        }
    }

    private val viewModel : AppointmentStateViewModel by lifecycleAwareLazy(this,
        ViewModelInitializer(this, AppointmentStateViewModel::class, AppointmentStateViewModel::class))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.appointment_details_pager_fragment_contact, container, false)
        // The inflated root must be a ConstraintLayout, or this cast throws.
        binding = ListLayoutBinding(view as ConstraintLayout, view.findViewById(R.id.recyclerContact))
        return view
    }

    override fun onDestroyView() {
        // Runs before binding is nulled because it needs the recycler; controller is cleared too,
        // so a later setData through the nullable field does nothing.
        clearRecyclerView(binding!!.recyclerView)
        controller = null
        binding = null
        super.onDestroyView()
    }

    override fun initialize() {
    }

    /**
     * Left empty: the list is refreshed by the selectSubscribe in onViewCreated, not by the
     * invalidations that ContactStateObserver posts.
     */
    override fun invalidate() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val infoActions = InfoActions(requireContext())
        val controller = ContactEpoxyController(infoActions)
        binding!!.recyclerView.setController(controller)
        this.controller = controller
        // Bound to viewLifecycleOwner, so the callback follows the view's lifetime and fires for
        // contactViewConfiguration values.
        viewModel.selectSubscribe(viewLifecycleOwner, AppointmentViewState::contactViewConfiguration){ contactViewConfiguration ->
            this.controller?.setData(contactViewConfiguration)
        }
    }
}
