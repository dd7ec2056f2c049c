/*
 * Turns a loaded appointment item into the contact section of the appointment view state. When the
 * Async yields a value, it replaces the state's contact configuration with one holding the item
 * and a fixed list of seven info views: company, contact person, address, mobile, email, phone and
 * address note. InfoButtonView rows pair a label and value with a button text and an
 * InfoTextSource action, while InfoViewDetails rows carry only a label and value.
 */
package app.appointment.state.actions

import app.ui.viewmodel.setState
import app.info.view.InfoTextSource
import app.info.view.InfoButtonView
import app.info.view.InfoView
import app.info.view.InfoViewDetails
import com.airbnb.mvrx.Async
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.appointment.ui.details.pager.contact.ContactViewConfiguration
import com.evteren.fieldserviceapp.R

/**
 * Implements a plain function type over Async<AppointmentItem>, so an instance can be passed
 * wherever such a callback is expected.
 */
class AppointmentItemAsyncHandler(
    private val viewModel: AppointmentStateViewModel
) : (Async<AppointmentItem>) -> Unit {

    override fun invoke(appointmentItemAsync: Async<AppointmentItem>) {
        // When the Async yields no value, the state is left unchanged.
        appointmentItemAsync()?.let { data ->
            viewModel.setState {
                // Only contactViewConfiguration is replaced in the copy, and every other state
                // field keeps its value. Contact fields are read through contact?, so a customer
                // without contact data gives null text and null action values for mobile, email
                // and phone. The address uses TextValue, the phone numbers use DescriptionValue
                // and the email uses HeaderValue.
                copy(
                    contactViewConfiguration = ContactViewConfiguration(
                        appointmentItem = data,
                        views = mutableListOf<InfoView>(
                            InfoViewDetails(
                                headerText = R.string.appointment_details_client_company,
                                text = data.customer.name
                            ),
                            InfoViewDetails(
                                headerText = R.string.appointment_details_client_contact_person,
                                text = data.customer.contactPerson
                            ),
                            InfoButtonView(
                                headerText = R.string.appointment_details_client_location,
                                text = data.address.fullAddress,
                                buttonText = R.string.info_item_button_text_copy,
                                action = InfoTextSource.TextValue(data.address.fullAddress)
                            ),
                            InfoButtonView(
                                headerText = R.string.appointment_details_client_mobile_number,
                                text = data.customer.contact?.mobile,
                                buttonText = R.string.info_item_button_text_call,
                                action = InfoTextSource.DescriptionValue(data.customer.contact?.mobile)
                            ),
                            InfoButtonView(
                                headerText = R.string.appointment_details_client_email,
                                text = data.customer.contact?.mail,
                                buttonText = R.string.info_item_button_text_write,
                                action = InfoTextSource.HeaderValue(data.customer.contact?.mail)
                            ),
                            InfoButtonView(
                                headerText = R.string.appointment_details_client_phone_number,
                                text = data.customer.contact?.phone,
                                buttonText = R.string.info_item_button_text_call,
                                action = InfoTextSource.DescriptionValue(data.customer.contact?.phone)
                            ),
                            InfoViewDetails(
                                headerText = R.string.appointment_details_client_additional_address_info,
                                text = data.address.note
                            )
                        )
                    )
                )
            }
        }
    }
}
