/*
 * Pairs display text with an arbitrary value for a selection list.
 */
package com.evteren.reporting.editor.entity

import app.signature.presenter.emptyString

data class ValueForSelection(
    val displayText: String,
    val value: Any?,
) {
    companion object {
        const val EMPTY = "emptyValue"

        /**
         * Builds an entry with blank display text and the EMPTY marker as its value.
         */
        fun empty(): ValueForSelection {
            String.emptyString()
            return ValueForSelection("", EMPTY)
        }
    }
}
