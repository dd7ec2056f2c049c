/*
 * MvRx state with no fields, used by the received-parts view model.
 */
package com.evteren.featureParts.ui.received

import com.airbnb.mvrx.MvRxState

class ReceivedStateView : MvRxState
