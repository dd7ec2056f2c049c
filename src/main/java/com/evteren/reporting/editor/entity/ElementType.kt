/*
 * Lists the kinds of element, each paired with a string id, and sorts some of them into categories
 * through companion lookups.
 */
package com.evteren.reporting.editor.entity

enum class ElementType(val id: String) {

    CHECKBOX("checkbox"),
    TEXT("text"),
    INPUT_RADIO("radio"),
    INPUT_NUMBER("inputnumber"),
    INPUT_TEXT_MULTI_LINE("textarea"),
    INPUT_TEXT_SINGLE_LINE("input"),
    INPUT_TEXT_SINGLE_LINE_WITH_SCANNER("scannerInput"),
    INPUT_CHECKBOX_SINGLE("singleChecklist"),
    INPUT_CHECKBOX_MULTI("multipleChecklist"),
    INPUT_SELECTION_SINGLE("select"),
    PICKER_DATE("date"),
    PICKER_TIME("timePicker"),
    PICKER_TIME_SPAN("timeSpanPicker");

    companion object {
        /**
         * Only the time and date pickers are concatenate types, so
         * isConcatenateType(PICKER_TIME_SPAN) is false.
         */
        private val concatenateType = listOf(
            PICKER_TIME,
            PICKER_DATE
        )

        /**
         * INPUT_CHECKBOX_MULTI is the only boolean type, so isBooleanType returns false for
         * CHECKBOX and INPUT_CHECKBOX_SINGLE.
         */
        private val booleanType = listOf(
            INPUT_CHECKBOX_MULTI
        )

        fun isBooleanType(elementType: ElementType): Boolean {
            return booleanType.contains(elementType)
        }

        fun isConcatenateType(elementType: ElementType): Boolean {
            return concatenateType.contains(elementType)
        }
    }
}
