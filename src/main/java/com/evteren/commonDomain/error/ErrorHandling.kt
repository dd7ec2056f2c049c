/*
 * Turns low-level exceptions into FsaError values so callers can branch on a fixed set of failure
 * kinds. Each toFsaError extension checks either the HTTP status or the exception message, and the
 * first matching branch wins. Bad-request and not-found statuses are refined further by private
 * helpers that look for known server phrases in the message. Null, IO and SSL exceptions whose
 * messages match nothing are rethrown instead of mapped.
 */
package com.evteren.commonDomain.error

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

private const val UNEXPECTED_HOST = "unexpected host"

private const val REFRESH_TOKEN_EXPIRED = "Refresh token expired"

private const val REFRESH_TOKEN_INVALID = "Invalid refresh token"

private const val HOSTNAME_INVALID = "Invalid host"

private val HOSTNAME_NOT_VERIFIED = Regex("(Hostname).*(not verified)")

private const val UNEXPECTED_END_OF_STREAM = "unexpected end of stream"

private const val ENGINEER_HAS_NO_DATA_ASSIGNED = "Engineer has no data assigned!"

private const val REALM_DOES_NOT_EXIST = "Realm does not exist"

private const val ANDROID_INTERNAL_ERROR = "Android internal error"

private const val ENTITY_NOT_FOUND = "ResultSet returned null"

private const val REQUEST_CANCELLED = "Canceled"

const val TOKEN_NOT_FOUND = "Token not found 885912"

private fun badRequestToFsaError(apiException: FsaApiException): FsaError {
	// A null message becomes empty, so every check fails and the result falls through to
	// ServerError.
	val errorMessage = apiException.message ?: ""

	return when {
		errorMessage.contains(REFRESH_TOKEN_EXPIRED) -> FsaError.RefreshTokenExpired(apiException)
		errorMessage.contains(REFRESH_TOKEN_INVALID) -> FsaError.InvalidRefreshToken(apiException)
		// Unlike the contains checks above, these two need the whole message to match, ignoring
		// case, so "invalid host." with a trailing period would not match.
		errorMessage.equals(HOSTNAME_INVALID, true) -> FsaError.Unauthorized(apiException)
		errorMessage.equals(TOKEN_NOT_FOUND, true) -> FsaError.TokenNotFound(apiException)
		else -> FsaError.ServerError(apiException)
	}
}

private fun notFoundToFsaError(apiException: FsaApiException): FsaError {
	val errorMessage = apiException.message ?: ""

	return when {
		// NoEngineerData is built without the cause, so the original exception is not kept.
		errorMessage.contains(ENGINEER_HAS_NO_DATA_ASSIGNED) -> FsaError.NoEngineerData()
		errorMessage.contains(REALM_DOES_NOT_EXIST) -> FsaError.Unauthorized(apiException)
		else -> FsaError.ServerError(apiException)
	}
}

fun FsaApiException.toFsaError(): FsaError {
	return when {
		// Status checks run top to bottom. For example, 404 is not caught by the >= 500 branch and
		// reaches notFoundToFsaError, while an unlisted 403 becomes ServerError.
		this.code == 401 -> FsaError.Unauthorized(this)
		this.code == 204 -> FsaError.NoBody(this)
		this.code == 400 -> badRequestToFsaError(this)
		this.code == 405 -> FsaError.ServerError(this)
		this.code >= 500 -> FsaError.ServerError(this)
		this.code == 404 -> notFoundToFsaError(this)
		else -> FsaError.ServerError(this)
	}
}

fun NullPointerException.toFsaError(): FsaError {
	return when{
		// A NullPointerException without the result-set phrase is rethrown, so callers still see
		// the original exception.
		this.message !=null && this.message!!.contains(ENTITY_NOT_FOUND) -> FsaError.EntityNotFound(this)
		else -> {
			throw this
		}
	}
}

fun StateMachineException.toFsaError(): FsaError {
	// The suppression silences the compiler warning that the is check always succeeds, and the
	// when has no else branch.
	@Suppress("USELESS_IS_CHECK")
	return when (this) {
		is StateMachineException.TransitionException -> FsaError.InvalidTransitionException(
			this,
			this.fromState,
			this.event,
			"Invalid transition, from: ${this.fromState} event: ${this.event}"
		)
	}
}

fun IOException.toFsaError(): FsaError {
	return when {
		// Host and end-of-stream failures both map to Unauthorized, while a cancelled request maps
		// to Unknown.
		this.message != null && this.message!!.contains(UNEXPECTED_HOST) -> FsaError.Unauthorized(this)
		this.message != null && this.message!!.contains(UNEXPECTED_END_OF_STREAM) -> FsaError.Unauthorized(this)
		this.message != null && this.message!!.contains(REQUEST_CANCELLED) -> FsaError.Unknown(this)
		this.message != null && this.message!!.contains(ANDROID_INTERNAL_ERROR) -> FsaError.ServerUnavailable(this)
		else -> throw this
	}
}

fun SSLPeerUnverifiedException.toFsaError(): FsaError {
	return when {
		// The message must match the regex, as in "Hostname api not verified", and the resulting
		// Unauthorized carries no cause.
		this.message != null && HOSTNAME_NOT_VERIFIED.containsMatchIn(this.message!!) -> FsaError.Unauthorized()
		else -> {
			throw this
		}
	}
}
