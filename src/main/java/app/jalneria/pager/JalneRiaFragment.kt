/*
 * Shows the parts of one appointment or one task in an Epoxy recycler. In onViewCreated it reads a
 * UUID argument and starts the matching parts flow on its own view model, with a reducer that
 * stores each Async result in state. Each invalidate then pushes the current parts into the
 * controller. Row actions either navigate by deep link or report a received part to the parent's
 * shipping view model.
 */
package app.jalneria.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.common.util.BaseFragment2
import app.layout.bindings.RecyclerPairBinding
import app.prefs.PartItemDimens
import app.usecase.GetAppointmentPartsFlowUseCase
import app.usecase.GetJalneRiaFlowUseCase
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.featureParts.ui.appointmentParts.JalneRiaController
import com.evteren.featureParts.ui.appointmentParts.JalneRiaViewModel
import com.evteren.featureParts.ui.shipping.ShippingViewModel
import com.evteren.fieldserviceapp.R
import java.util.UUID

class JalneRiaFragment : BaseFragment2() {
    /**
     * Taken from the parent fragment, so part-received events go to the parent's instance rather
     * than a new one.
     */
    private val shippingViewModel: ShippingViewModel by parentFragmentViewModel()
    // Its own: a view model found in a parent would be the nav host's, shared by every appointment and task.
    private val jalneRiaViewModel: JalneRiaViewModel by fragmentViewModel()

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below rely on that window.
     */
    private var binding: RecyclerPairBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout's root must itself be an EpoxyRecyclerView, or this cast throws
        // ClassCastException.
        val view = inflater.inflate(
            R.layout.appointment_details_pager_task_parts,
            container,
            false
        ) as EpoxyRecyclerView
        binding = RecyclerPairBinding(view, view)
        return view
    }

    override fun onDestroyView() {
        releaseRecyclerView(binding!!.recyclerView)
        binding = null // Avoid leaking
        super.onDestroyView()
    }

    /**
     * Built with the fragment, before any view exists. The lambdas read shippingViewModel only
     * when a row action fires, after the lazy lookup can succeed. Callback order: details,
     * received, not received, return, usage.
     */
    private val partsController = JalneRiaController(
        ::navigateToPartDetails,
        { shippingViewModel.sendPartReceived(it) },
        { navigateToPartNotReceived(it) },
        ::navigateToReturn,
        ::navigateToRecordUsage
    )

    /**
     * Runs on each state change. Parts with no value yet, such as before the first result, are
     * shown as an empty list.
     */
    override fun invalidate() {
        withState(jalneRiaViewModel) { state ->
            partsController.setData(state.parts() ?: emptyList())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        jalneRiaViewModel.apply {
            // A missing argument, or one of another type, becomes null through as?.
            val appointmentId = arguments?.getSerializable(ARGS_KEY_APPOINTMENT_ID) as? UUID
            val taskId = arguments?.getSerializable(ARGS_KEY_TASK_ID) as? UUID
            // An appointment id wins when both are given. With neither, no flow starts and the
            // list stays empty.
            if (appointmentId != null) {
                executeFlow(
                    appointmentPartsFlowUseCase,
                    GetAppointmentPartsFlowUseCase.Params(appointmentId),
                    AppointmentPartsReducer.instance
                )
            } else if (taskId != null) {
                executeFlow(
                    jalneRiaFlowUseCase,
                    GetJalneRiaFlowUseCase.Params(taskId),
                    JalneRiaReducer.instance
                )
            }
        }

        binding!!.recyclerView.apply {
            setController(partsController)
            addItemDecoration(
                EpoxyItemSpacingDecorator(
                    PartItemDimens.getDividerHeight(context)
                )
            )
        }
    }

    /**
     * Navigates by a deep link that carries the part id. The nav graph must match the URI, or
     * navigate throws.
     */
    private fun navigateToPartDetails(part: Part) = findNavController().navigate(
        "fieldcode://parts/details/${part.id}".toUri()
    )

    private fun navigateToReturn(part: Part) = findNavController().navigate(
        "fieldcode://parts/return/${part.id}".toUri()
    )

    private fun navigateToRecordUsage(part: Part) = findNavController().navigate(
        "fieldcode://parts/usage/${part.id}".toUri()
    )
    private fun navigateToPartNotReceived(part: Part) = NavHostFragment.findNavController(this).navigate(
        "fieldcode://notReceived?partId=${part.id}".toUri()
    )

    override fun onDetach() {
        super.onDetach()
    }
}

/**
 * Bundle keys for the Serializable UUIDs read in onViewCreated.
 */
const val ARGS_KEY_APPOINTMENT_ID = "Appointment_ID"

const val ARGS_KEY_TASK_ID = "Task_ID"
