package com.evteren.commonUi.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.ui.label.DropdownClickListener

/**
 * Auto-complete field that opens its whole list on a click, without waiting for typed text.
 */
class DropdownAutoCompleteText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatAutoCompleteTextView(context, attributeSet) {

    init {
        setOnClickListener(DropdownClickListener(this))
    }

    companion object {
        const val INIT_CONSTANT = 0
    }
}
