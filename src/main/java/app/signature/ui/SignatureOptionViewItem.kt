package app.signature.ui

import com.airbnb.epoxy.EpoxyController

/**
 * Adds one SignatureOptionViewModel, set up by modelInitializer, to the controller.
 */
inline fun EpoxyController.signatureOptionViewItem(modelInitializer: SignatureOptionViewModel.() -> Unit) {
    SignatureOptionViewModel().apply(modelInitializer).addTo(this)
}
