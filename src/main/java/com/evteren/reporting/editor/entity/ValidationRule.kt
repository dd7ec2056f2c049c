/*
 * Plain data holder pairing a condition string with an error text.
 */
package com.evteren.reporting.editor.entity

data class ValidationRule(
    val condition: String,
    val errorText: String
)
