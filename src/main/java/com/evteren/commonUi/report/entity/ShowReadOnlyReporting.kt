/*
 * Read-only preview for one ticket; its flags equal HideReportingPreview's, so only the type and a
 * real ticketId tell the two apart.
 */
package com.evteren.commonUi.report.entity

import android.os.Parcel
import android.os.Parcelable

class ShowReadOnlyReporting(
    override val ticketId: Long
) : ReportingPreviewData(
    ticketId = ticketId,
    inProgress = false,
    editable = false,
    showTab = false
) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Just ticketId is written, matching the single readLong in createFromParcel.
        parcel.writeLong(ticketId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowReadOnlyReporting> {
            override fun createFromParcel(parcel: Parcel): ShowReadOnlyReporting =
                ShowReadOnlyReporting(parcel.readLong())

            override fun newArray(size: Int): Array<ShowReadOnlyReporting?> =
                arrayOfNulls(size)
        }
    }
}
