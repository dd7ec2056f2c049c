/*
 * Inflates the settings privacy policy row and lets the owner attach a click handler to its
 * hyperlink text.
 */
package app.settings.item

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.evteren.fieldserviceapp.R

class PrivacyPolicyItemView constructor(
    context: Context,
) : LinearLayout(context, null, 0) {

    init {
        inflate(context, R.layout.settings_privacy_policy_item, this)
    }

    /**
     * The listener is set on the text view itself, so the whole text acts as the link.
     */
    fun setPrivacyPolicyListener(listener: View.OnClickListener?) {
        findViewById<AppCompatTextView>(R.id.textPrivacyPolicyHyperlink).setOnClickListener(listener)
    }
}
