/*
 * Shows a dialog that offers to call an appointment's customer contact. onCreate inflates the
 * layout, fills the message, wires the cancel and call actions, and sets the view before the base
 * AlertDialog builds its content. The result of hasContact decides both the message and whether
 * the call action is shown. The check reads the appointment's customer contact again each time it
 * is called.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.common.util.createWith
import app.common.util.formatTime
import app.ui.extensions.setVisibleOrGone
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.fieldserviceapp.R

class CallContactDialog(
    context: Context,
    themeResId: Int,
    @JvmField val appointment: AppointmentItem,
    @JvmField val onStartCallListener: (number: String) -> Unit,
) : AlertDialog(context, themeResId) {

    /**
     * True only when the customer has a contact and at least one of its phone or mobile values is
     * non-empty. A null contact, or two empty numbers, gives false.
     */
    fun hasContact(): Boolean {
        appointment.customer.contact?.let {
            if (it.phone.isNotEmpty() || it.mobile.isNotEmpty()) {
                return true
            }
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = LayoutInflater.from(this.context).inflate(R.layout.appointment_home_dialog_contact, null)
        text(view, hasContact())
        close(view)
        callSelectedContact(view, hasContact())
        // The view must be set before super.onCreate, because the base dialog builds its content
        // from what is set at that point.
        this.setView(view)
        super.onCreate(savedInstanceState)
    }

    private fun callSelectedContact(view: View, hasContact: Boolean) {
        if (hasContact) {
            // With a contact, a tap on the call text goes to DialogSendTextListener, which is
            // given this dialog. Without a contact the call text is removed from the layout.
            view.findViewById<TextView>(R.id.textCallContact).setOnClickListener(DialogSendTextListener(this))
        } else {
            view.findViewById<TextView>(R.id.textCallContact).setVisibleOrGone(false)
        }
    }

    private fun close(view: View) {
        view.findViewById<TextView>(R.id.textCancel).setOnClickListener {
            dismiss()
        }
    }

    private fun text(view: View, hasContact: Boolean) {
        val textView = view.findViewById<TextView>(R.id.textContact)
        if (hasContact) {
            // A missing preferred start time falls back to the literal placeholder "HH:MM", so the
            // formatted message always gets a time argument.
            val preferredFrom = appointment.preferredFrom?.let {
                it.formatTime("HH:mm")
            } ?: "HH:MM"

            val text = context.getString(
                R.string.call_contact,
                appointment.customer.contactPerson,
                appointment.customer.name,
                preferredFrom
            )

            // Contact person, company name and time are shown in bold
            textView.text = createWith {
                append(text)
                // Each bold span starts at the first occurrence of its value in the formatted
                // text. For example, a contact person of length 3 first found at index 5 is bolded
                // from 5 to 8.
                addSpan(StyleSpan(Typeface.BOLD), start = text.indexOf(appointment.customer.contactPerson), end = text.indexOf(appointment.customer.contactPerson) + appointment.customer.contactPerson.length)
                closeLastSpan()
                addSpan(StyleSpan(Typeface.BOLD), start = text.indexOf(appointment.customer.name), end = text.indexOf(appointment.customer.name) + appointment.customer.name.length)
                closeLastSpan()
                addSpan(StyleSpan(Typeface.BOLD), start = text.indexOf(preferredFrom), end = text.indexOf(preferredFrom) + preferredFrom.length)
                closeLastSpan()
            }.build()
        } else {
            // Without a contact only the plain no-contact message is shown, with no bold spans.
            textView.text = context.getString(R.string.no_call_contact)
        }
    }
}
