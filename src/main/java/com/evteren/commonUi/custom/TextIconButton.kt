/*
 * A horizontal layout styled with the theme's button style that inflates an icon and a text view,
 * fills them and its own background from styled attributes, and makes itself clickable and
 * focusable. Assigning textResId later replaces the text with a string resource.
 */
package com.evteren.commonUi.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.evteren.fieldserviceapp.R

class TextIconButton @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, R.attr.buttonStyle) {

    init {
        inflate(context, R.layout.icon_button, this)
        this.context.obtainStyledAttributes(
            attributeSet,
            R.styleable.TextIconButton,
            R.attr.buttonStyle,
            ZERO
        ).apply {
            try {
                // Without the attribute the current enabled state is kept.
                isEnabled = getBoolean(0, isEnabled)
                findViewById<AppCompatImageView>(R.id.iconButton).let {
                    val drawable =
                        getDrawable(3)
                    it.setImageDrawable(drawable)
                }
                findViewById<AppCompatTextView>(R.id.textButton)
                    .text = getText(2)

                // The background is replaced by the styled drawable, which is null when the
                // attribute is not set.
                background =
                    getDrawable(1)
            } finally {
                recycle()
            }
        }
        // Set after the attributes so the view is clickable and focusable whatever the style says.
        isClickable = true
        isFocusable = true
    }

    /**
     * The initializer writes the backing field without running the setter, so this default string
     * is not displayed until textResId is assigned.
     */
    @StringRes var textResId = R.string.button_default_text
        set(resId) {
            findViewById<AppCompatTextView>(R.id.textButton).text = context.getString(resId)
            field = resId  //assign backing field
        }
}
