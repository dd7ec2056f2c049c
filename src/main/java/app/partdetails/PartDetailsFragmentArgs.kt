/*
 * Holds the single navigation argument partId and rebuilds it from a Bundle, failing fast when the
 * key is absent or holds null. Equality, hash code and text form all depend on partId alone.
 */
package app.partdetails

import android.os.Bundle
import androidx.navigation.NavArgs

class PartDetailsFragmentArgs(val partId: String) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PartDetailsFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = PartDetailsFragmentArgs::class.java.classLoader
      val __partId : String?
      if (bundle.containsKey("partId")) {
        __partId = bundle.getString("partId")
        if (__partId == null) {
          throw IllegalArgumentException("Argument \"partId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a bundle without the key is rejected instead of producing
        // args.
        throw IllegalArgumentException("Required argument \"partId\" is missing and does not have an android:defaultValue")
      }
      return PartDetailsFragmentArgs(__partId)
    }
  }

  override final fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    @Suppress("CAST_NEVER_SUCCEEDS")
    val otherArgs : PartDetailsFragmentArgs = other as PartDetailsFragmentArgs
    if (this.partId != otherArgs.partId) return false
    return true
  }

  override final fun hashCode(): Int {
    return this.partId.hashCode()
  }

  override final fun toString(): String {
    return "PartDetailsFragmentArgs(partId=" + this.partId + ")"
  }
}
