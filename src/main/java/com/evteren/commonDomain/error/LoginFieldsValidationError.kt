/*
 * Validation error with a flag per login field (tenant, username, password); each flag defaults to
 * true.
 */
package com.evteren.commonDomain.error

data class LoginFieldsValidationError(
    override val originalException: Throwable? = null,
    override val message: String = "",
    val isTenantInvalid: Boolean = true,
    val isUsernameInvalid: Boolean = true,
    val isPasswordInvalid: Boolean = true
) : FsaError.ValidationError()
