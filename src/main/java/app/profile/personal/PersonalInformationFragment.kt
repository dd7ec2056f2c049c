/*
 * Hosts the personal information list. The lazily created controller joins the view model to
 * PersonalControllerBuilder, and onCreateView attaches it to the Epoxy recycler. onViewCreated
 * starts the user use case, whose result passes through PersonalInfoMapper and PersonalInfoReducer
 * into state. refreshList asks the controller to rebuild its models.
 */
package app.profile.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.BaseFragment2
import app.ui.simpleController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.evteren.commonUi.MvRxEpoxyController
import com.evteren.fieldserviceapp.R
import com.evteren.profile.ui.personal.PersonalInformationViewModel

/**
 * Personał informacje fragment
 */
class PersonalInformationFragment : BaseFragment2() {

    private val viewModel: PersonalInformationViewModel by fragmentViewModel()

    /**
     * The controller is created on first access, which is in onCreateView.
     */
    private val controller: MvRxEpoxyController by lazy {
        simpleController(viewModel, PersonalControllerBuilder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.profile_fragment_personal, container, false)
        view.findViewById<EpoxyRecyclerView>(R.id.epoxyRecyclerPersonal).setController(this.controller)
        return view
    }

    override fun onStart() {
        super.onStart()
        // The !! throws if onStart runs while the fragment has no view.
        setupRecyclerView(view?.findViewById<RecyclerView>(R.id.epoxyRecyclerPersonal)!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.executeLiveMapped(viewModel.getUserUseCase, PersonalInfoMapper, PersonalInfoReducer)
    }

    override fun refreshList() {
        controller.requestModelBuild()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
