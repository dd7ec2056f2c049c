package app.parts.ui

import app.ui.viewmodel.setState
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.featureParts.ui.PartsViewModel
import com.evteren.featureParts.ui.details.stateComponent.PartsViewState

class PartsSearchFilter(
    val viewModel: PartsViewModel,
    val query: String
) : (PartsViewState) -> Unit {

    override fun invoke(state: PartsViewState) {
        val parts = state.parts
        // Keeps parts whose serial or name contains the query, ignoring case; an empty query
        // keeps every part.
        val matches = parts.filter {
            arrayOf(it.serial, it.name).asList()
                .any { field -> field.contains(other = query, ignoreCase = true) }
        }
        viewModel.setState {
            copy(filteredParts = matches)
        }
    }
}
