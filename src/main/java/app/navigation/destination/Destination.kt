/*
 * Navigation targets that can be passed through a Parcel: a stateless back step and an appointment
 * detail screen keyed by a UUID.
 */
package app.navigation.destination

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

sealed class Destination {
    object GoBack : Destination(), Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Nothing is written, since the object carries no state.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {}

        @JvmField
        val CREATOR = object : Parcelable.Creator<GoBack> {
            // Returns the same singleton, so an unparcelled GoBack still compares identical to
            // GoBack.
            override fun createFromParcel(source: Parcel): GoBack = GoBack

            override fun newArray(size: Int): Array<GoBack?> = arrayOfNulls(size)
        }
    }

    data class GoToAppointmentDetail(val appointmentId: UUID) : Destination(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The UUID is stored as a Serializable and must be read back in the same position by
            // CREATOR.
            dest.writeSerializable(appointmentId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoToAppointmentDetail> {
                override fun createFromParcel(source: Parcel): GoToAppointmentDetail =
                    GoToAppointmentDetail(source.readSerializable() as UUID)

                override fun newArray(size: Int): Array<GoToAppointmentDetail?> = arrayOfNulls(size)
            }
        }
    }
}
