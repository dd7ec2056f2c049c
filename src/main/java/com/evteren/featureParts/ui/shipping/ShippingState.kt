/*
 * Empty MvRx state for the shipping screen; it holds no fields.
 */
package com.evteren.featureParts.ui.shipping

import com.airbnb.mvrx.MvRxState

class ShippingState : MvRxState
