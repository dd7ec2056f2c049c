/*
 * Sealed Parcelable base for report preview modes; subclasses fix the flags.
 */
package com.evteren.commonUi.report.entity

import android.os.Parcelable

sealed class ReportingPreviewData(
    open val ticketId: Long,
    open val inProgress: Boolean,
    open val editable: Boolean,
    open val showTab: Boolean
) : Parcelable
