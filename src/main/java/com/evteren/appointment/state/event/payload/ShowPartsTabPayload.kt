package com.evteren.appointment.state.event.payload

import app.selvilix.ContentState

/**
 * One-shot event on the appointment's event stream that asks the details screen to show its parts
 * tab.
 */
object ShowPartsTabPayload : ContentState.EmptyState()
