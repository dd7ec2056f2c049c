/*
 * Inflates the settings info row and exposes setters for its label and detail text views. Each
 * setter looks up its view by id on every call.
 */
package app.settings.item

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.empty
import com.evteren.fieldserviceapp.R

class InfoItemView constructor(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    init {
        inflate(context, R.layout.settings_info_item, this)
    }

    fun setLabelText(label: CharSequence) {
        findViewById<AppCompatTextView>(R.id.textLabel).text = label
    }

    /**
     * A null detail falls back to String.empty(), so earlier text is replaced rather than kept.
     */
    fun setDetailText(text: CharSequence?) {
        findViewById<AppCompatTextView>(R.id.textDetail).text = text ?: String.empty()
    }
}
