/*
 * Preview mode for one ticket that is editable but not in progress and keeps the tab hidden.
 */
package com.evteren.commonUi.report.entity

import android.os.Parcel
import android.os.Parcelable

class ShowEditableReportingFinished(override val ticketId: Long) : ReportingPreviewData(
    ticketId = ticketId,
    inProgress = false,
    editable = true,
    showTab = false,
) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only ticketId is parcelled; the fixed flags come back from the constructor, so
        // createFromParcel must read exactly this one long.
        parcel.writeLong(ticketId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowEditableReportingFinished> {
            override fun createFromParcel(parcel: Parcel): ShowEditableReportingFinished =
                ShowEditableReportingFinished(parcel.readLong())

            override fun newArray(size: Int): Array<ShowEditableReportingFinished?> =
                arrayOfNulls(size)
        }
    }
}
