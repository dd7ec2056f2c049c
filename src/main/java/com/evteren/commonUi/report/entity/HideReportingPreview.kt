/*
 * Singleton preview value with every flag false and a ticketId of 0, made Parcelable so it can
 * pass through bundles and come back as the same instance.
 */
package com.evteren.commonUi.report.entity

import android.os.Parcel
import android.os.Parcelable

object HideReportingPreview : ReportingPreviewData(
    ticketId = 0,
    inProgress = false,
    editable = false,
    showTab = false
) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<HideReportingPreview> {
        override fun createFromParcel(source: Parcel): HideReportingPreview {
            // Consume the marker written by writeToParcel; the instance is a singleton
            source.readInt()
            return HideReportingPreview
        }

        override fun newArray(size: Int): Array<HideReportingPreview?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // One int marker is written so that createFromParcel has exactly one value to read back
        // and the parcel stays in step.
        dest.writeInt(1)
    }
}
