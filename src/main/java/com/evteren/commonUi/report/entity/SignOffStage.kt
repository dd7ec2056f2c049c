/*
 * Stages of sign-off; SignOffFlowViewState starts at PREPARE by default.
 */
package com.evteren.commonUi.report.entity

enum class SignOffStage {
    PREPARE,
    REPORT,
    SIGNATURE
}
