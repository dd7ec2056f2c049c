/*
 * Holds the navigation arguments of the options screen and rebuilds them from a Bundle, requiring
 * a non-null partId.
 */
package app.landetra.options.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class LandeTraFragmentArgs(
    val partId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(__bundle: Bundle): LandeTraFragmentArgs {
      __bundle.setClassLoader(LandeTraFragmentArgs::class.java.classLoader)
      val __arg_partId : String?
      if (__bundle.containsKey("partId")) {
        __arg_partId = __bundle.getString("partId")
        if (__arg_partId == null) {
          throw IllegalArgumentException("Argument \"partId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"partId\" is missing and does not have an android:defaultValue")
      }
      return LandeTraFragmentArgs(__arg_partId)
    }
  }
}
