/*
 * Builds one returned-part row per part, keyed by the part id, and passes row taps to the optional
 * click callback.
 */
package com.evteren.featureParts.ui.returned

import app.parts.view.ReturnedPartViewModel
import com.airbnb.epoxy.TypedEpoxyController
import com.evteren.commonDomain.entity.parts.Part

internal class ReturnedPartsEpoxyController(
  private val onItemClick: ((Part) -> Unit)? = null
) : TypedEpoxyController<List<Part>>() {
  override fun buildModels(parts: List<Part>?) {
    // A null list builds no rows, and with no callback a tap does nothing.
    parts?.forEach { part ->
      ReturnedPartViewModel().run {
        id(part.id.toString())
        part(part)
        onItemClick { _ -> this@ReturnedPartsEpoxyController.onItemClick?.invoke(part) }
        this@ReturnedPartsEpoxyController.add(this)
      }
    }
  }
}
