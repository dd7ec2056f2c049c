/*
 * Holds a Context and six callbacks for part actions, each taking the PartDetailsItem acted on;
 * extending InfoActions lets it be passed wherever generic info actions are expected.
 */
package app.feature.parts.ui.detail

import android.content.Context
import app.info.view.InfoActions
import model.partdetails.PartDetailsItem

data class PartsButtonsLambdas(
    val context: Context,
    val receivePart: (PartDetailsItem) -> Unit,
    val addUsageInformation: (PartDetailsItem) -> Unit,
    val setPartNotReceived: (PartDetailsItem) -> Unit,
    val editUsageInformation: (PartDetailsItem) -> Unit,
    val viewTicket: (PartDetailsItem) -> Unit,
    val landeTra: (PartDetailsItem) -> Unit
) : InfoActions(context)
