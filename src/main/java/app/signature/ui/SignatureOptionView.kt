/*
 * Shows one signature option as a clickable row. The layout is inflated into this view at
 * construction, and setItem fills the name and icon from the option's resource ids. setItem
 * depends on that inflation, because its lookups search this view's children, and setOnClick makes
 * the whole row clickable.
 */
package app.signature.ui

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.fieldserviceapp.R
import com.evteren.signature.ui.entity.SignatureOption

class SignatureOptionView(context: Context) : ConstraintLayout(context, null, 0) {

    init {
        inflate(context, R.layout.signature_option_item, this)
    }

    fun setItem(item: SignatureOption) {
        findViewById<AppCompatTextView>(R.id.textOptionName)
            .setText(item.nameResId)
        findViewById<AppCompatImageView>(R.id.imageOptionIcon)
            .setImageResource(item.imageResId)
    }

    fun setOnClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
