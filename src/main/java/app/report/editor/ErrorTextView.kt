/*
 * Two-text row laid out linearly that holds an error color resolved from the current theme, a
 * fixed hint color, a show-as-error flag and a label; neither color is applied in this class.
 */
package app.report.editor

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TwoTextBinding
import com.evteren.fieldserviceapp.R

class ErrorTextView(context: Context) : LinearLayout(context, null) {
    @JvmField val binding: TwoTextBinding = TwoTextBinding.inflate(LayoutInflater.from(context), this, false).apply { addView(root) }
    @JvmField val errorColor = if (context == null) {
        android.R.color.holo_red_light
    } else {
        val typedValue = TypedValue()
        // With resolveRefs true, references are followed, so typedValue.data ends up holding the
        // theme's resolved colorError value.
        context.theme.resolveAttribute(R.attr.colorError, typedValue, true)
        typedValue.data
    }
    /**
     * Parsed once per view at construction.
     */
    @JvmField val hintColor = Color.parseColor("#89000000")

    var showAsError = false
    lateinit var label: String
}
