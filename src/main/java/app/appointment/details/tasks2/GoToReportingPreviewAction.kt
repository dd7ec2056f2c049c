/*
 * Navigation directions that carry one ReportingPreviewData to the destination with id
 * goToReportingPreview. getArguments packs it under the key previewData. equals and hashCode both
 * depend only on previewData, so two actions with equal data compare equal.
 */
package app.appointment.details.tasks2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evteren.commonUi.report.entity.ReportingPreviewData
import com.evteren.fieldserviceapp.R
import java.io.Serializable

class GoToReportingPreviewAction(private val previewData: ReportingPreviewData): NavDirections {
    override fun getActionId(): Int = R.id.goToReportingPreview
    override fun getArguments(): Bundle {
        val result = android.os.Bundle()
        // The check runs on the declared class, not on the instance. Parcelable wins if the class
        // implements both, and if it implements neither the call throws.
        if (Parcelable::class.java.isAssignableFrom(ReportingPreviewData::class.java)) {
            result.putParcelable("previewData", previewData as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ReportingPreviewData::class.java)) {
            result.putSerializable("previewData", previewData as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(ReportingPreviewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }


    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is GoToReportingPreviewAction -> false
        previewData != other.previewData -> false
        else -> true
    }

    /**
     * Returns previewData's hash directly, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = (previewData.hashCode() ?:0)
        return result
    }

    override fun toString(): String = "GoToReportingPreview(previewData=$previewData)"

}
