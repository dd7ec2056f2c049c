/*
 * Signing mode; ONE_SIGNATURE makes isItLastTaskToSignOff always true.
 */
package com.evteren.commonUi.report.entity

enum class SignatureMode {
    ONE_SIGNATURE,
    MULTIPLE_SIGNATURES
}
