/*
 * Carries a PartId as an ErrorState content state and turns it into a navigation call. navigate
 * checks the id's subtype: three part branches navigate to a destination id with a Bundle holding
 * partId, while the ticket and barcode branches build a fieldcode deep link URI and navigate by
 * that instead.
 */
package app.partdetails.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import app.feature.parts.id.PartId
import app.selvilix.ContentState
import com.evteren.fieldserviceapp.R

class PartDetailsNavigator(
    val partDetailsEvent: PartId
) : ContentState.ErrorState() {

    fun navigate(navController: NavController) {
        when (partDetailsEvent) {
            is PartId.PartUuid -> {
                val argumentBundle = Bundle().apply {
                    // The key partId is shared by all three bundle branches, so each target
                    // destination must read its argument under this name.
                    putString("partId", partDetailsEvent.partUUIDString)
                }
                navController.navigate(R.id.goToPartDetails, argumentBundle)
            }

            is PartId.TicketId -> {
                // The ticket UUID is placed in the taskIdString query parameter of a task deep
                // link.
                val uri = Uri.parse("fieldcode://task?taskIdString=${partDetailsEvent.ticketUUIDString}")
                navController.navigate(uri)
            }

            is PartId.PartNumberId -> {
                val argumentBundle = Bundle().apply {
                    // This branch reads partUUIDString like the other part branches, not a
                    // separate part number field.
                    putString("partId", partDetailsEvent.partUUIDString)
                }
                navController.navigate(R.id.goToTalnoVexFragment, argumentBundle)
            }

            is PartId.PartBarcodeId -> {
                // The barcode branch sends the part UUID as the partId query parameter of a
                // notReceived deep link.
                val uri = Uri.parse("fieldcode://notReceived?partId=${partDetailsEvent.partUUIDString}")
                navController.navigate(uri)
            }

            is PartId.PartSerialId -> {
                val argumentBundle = Bundle().apply {
                    putString("partId", partDetailsEvent.partUUIDString)
                }
                navController.navigate(R.id.goToLandeTraOptionsFragment, argumentBundle)
            }

        }
    }

}
