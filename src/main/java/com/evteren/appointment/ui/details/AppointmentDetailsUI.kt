/*
 * Keeps a SignatureFragmentBinding and acts as a lifecycle observer, with no behavior of its own.
 */
package com.evteren.appointment.ui.details

import app.ui.binding2.SignatureFragmentBinding
import androidx.lifecycle.LifecycleObserver

class AppointmentDetailsUI(
val binding: SignatureFragmentBinding
) : LifecycleObserver
