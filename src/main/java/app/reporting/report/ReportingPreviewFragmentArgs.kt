/*
 * Reads the required previewData argument back out of a navigation Bundle into a typed args
 * object. Reading it can fail in three ways, each with its own exception: the key is absent, the
 * stored value is null, or the type cannot be stored in a Bundle.
 */
package app.reporting.report

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evteren.commonUi.report.entity.ReportingPreviewData
import java.io.Serializable

public data class ReportingPreviewFragmentArgs(
  public val previewData: ReportingPreviewData
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReportingPreviewFragmentArgs {
      // Sets the class loader so a Parcelable value can be rebuilt with this app's classes.
      bundle.setClassLoader(ReportingPreviewFragmentArgs::class.java.classLoader)
      val __previewData : ReportingPreviewData?
      if (bundle.containsKey("previewData")) {
        // This check runs before the cast. A type that is neither Parcelable nor Serializable is
        // rejected with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ReportingPreviewData::class.java) ||
            Serializable::class.java.isAssignableFrom(ReportingPreviewData::class.java)) {
          __previewData = bundle.get("previewData") as ReportingPreviewData?
        } else {
          throw UnsupportedOperationException(ReportingPreviewData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__previewData == null) {
          throw IllegalArgumentException("Argument \"previewData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // For example, a bundle built without the previewData key ends here.
        throw IllegalArgumentException("Required argument \"previewData\" is missing and does not have an android:defaultValue")
      }
      return ReportingPreviewFragmentArgs(__previewData)
    }
  }
}
