/*
 * Each signature option pairs a string resource for its label with a drawable for its icon. Only
 * AVAILABLE shows icon_ok; the other three options share icon_decline.
 */
package com.evteren.signature.ui.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evteren.fieldserviceapp.R

enum class SignatureOption(
        @StringRes val nameResId: Int,
        @DrawableRes val imageResId: Int
) {
    AVAILABLE(
            R.string.signature_option_available,
            R.drawable.icon_ok
    ),
    REJECTED(
            R.string.signature_option_rejected,
            R.drawable.icon_decline
    ),
    UNAVAILABLE(
            R.string.signature_option_unavailable,
            R.drawable.icon_decline
    ),
    PROVIDED_SEPARATELY(
            R.string.signature_option_separately,
            R.drawable.icon_decline
    )
}
