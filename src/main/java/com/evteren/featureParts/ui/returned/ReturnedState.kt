/*
 * Empty state with no fields for the returned-parts screen.
 */
package com.evteren.featureParts.ui.returned

import com.airbnb.mvrx.MvRxState

class ReturnedState : MvRxState
