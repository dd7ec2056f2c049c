package com.evteren.appointment.ui.details

import app.ui.binding2.SignatureFragmentBinding
import n0.o.s

/**
 * Holds the SignatureFragmentBinding as a public property.
 */
class AppointmentDetailsUI(
val binding: SignatureFragmentBinding
) : s
