/*
 * Preview mode for one ticket with inProgress, editable and showTab all true.
 */
package com.evteren.commonUi.report.entity

import android.os.Parcel
import android.os.Parcelable

class ShowEditableReportingInProgress(override val ticketId: Long) : ReportingPreviewData(
    ticketId = ticketId,
    inProgress = true,
    editable = true,
    showTab = true
) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds just ticketId; write and read must stay a single long, since the
        // constructor rebuilds the flags.
        parcel.writeLong(ticketId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowEditableReportingInProgress> {
            override fun createFromParcel(parcel: Parcel): ShowEditableReportingInProgress =
                ShowEditableReportingInProgress(parcel.readLong())

            override fun newArray(size: Int): Array<ShowEditableReportingInProgress?> =
                arrayOfNulls(size)
        }
    }
}
