package app.parts.ui

import com.evteren.commonDomain.entity.parts.Part
import com.evteren.featureParts.ui.PartsViewModel
import com.evteren.featureParts.ui.details.stateComponent.PartsViewState

class PartsSearchFilter(
    val viewModel: PartsViewModel,
    val query: String
) : (PartsViewState) -> Unit {

    override fun invoke(state: PartsViewState) {
        val parts = state.parts
        // Keeps parts whose serial or name equals the whole query, ignoring case; partial text
        // does not match.
        val matches = parts.filter {
            arrayOf(it.serial, it.name).asList()
                .any { field -> field.equals(other = query, ignoreCase = true) }
        }
        viewModel.q {
            copy(parts = matches)
        }
    }
}
