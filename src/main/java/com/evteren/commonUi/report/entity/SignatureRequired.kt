/*
 * How many signatures tasks need; only MULTIPLE sets needToAskForMode, which drives
 * needToAskForSignatureMode.
 */
package com.evteren.commonUi.report.entity

enum class SignatureRequired(
    val needToAskForMode: Boolean
) {
    MULTIPLE(
        needToAskForMode = true
    ),
    SINGLE(
        needToAskForMode = false
    ),
    NOT_REQUIRED(
        needToAskForMode = false
    )
}
