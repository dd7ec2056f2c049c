package app.ui.appointment.dialog

import app.ui.binding2.CardInputBinding
import app.ui.extensions.disableButton
import app.ui.extensions.enableButton

// The send button is enabled only while the input field holds text
fun updateSendButtonState(binding: CardInputBinding) {
    // The length check runs only after isNullOrEmpty has ruled out null, so the non-null assertion
    // holds.
    if (!binding.inputField.text.isNullOrEmpty() && binding.inputField.text?.length!! > 0) {
        binding.buttonSecond.enableButton()
    } else {
        binding.buttonSecond.disableButton()
    }
}
