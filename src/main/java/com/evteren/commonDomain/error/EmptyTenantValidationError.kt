/*
 * Validation error for an empty tenant, with an empty message and null cause by default.
 */
package com.evteren.commonDomain.error

data class EmptyTenantValidationError(
    override val originalException: Throwable? = null,
    override val message: String = ""
) : FsaError.ValidationError()
