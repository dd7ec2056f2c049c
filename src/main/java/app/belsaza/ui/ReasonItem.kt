/*
 * Wraps one string resource id, and its toString prints the label ReasonBelsaZa.
 */
package app.belsaza.ui

import androidx.annotation.StringRes

data class ReasonItem(@StringRes val reasonRes: Int) {
    override fun toString(): String = "ReasonBelsaZa(reasonRes=$reasonRes)"
}
