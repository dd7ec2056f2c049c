/*
 * Navigation arguments holding one required partId string, rebuilt from a Bundle by fromBundle,
 * which throws IllegalArgumentException when the value is missing or null.
 */
package app.belsaza.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class BelsaZaArgs(val partId: String) : NavArgs {
    override fun toString(): String = "BelsaZaFragmentArgs(partId=$partId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BelsaZaArgs {
            bundle.classLoader = BelsaZaArgs::class.java.classLoader
            val __partId : String?
            if (bundle.containsKey("partId")) {
                __partId = bundle.getString("partId")
                // A key that is present but maps to null is refused just like an absent key, with
                // no default applied.
                if (__partId == null) {
                    throw IllegalArgumentException("Argument \"partId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partId\" is missing and does not have an android:defaultValue")
            }
            return BelsaZaArgs(__partId)
        }
    }
}
