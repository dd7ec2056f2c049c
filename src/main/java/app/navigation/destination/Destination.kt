package app.navigation.destination

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a destination can be carried in a Bundle or Intent.
 */
sealed class Destination {
    @Parcelize
    object GoBack : Destination(), Parcelable

    @Parcelize
    data class GoToAppointmentDetail(val appointmentId: UUID) : Destination(), Parcelable
}
