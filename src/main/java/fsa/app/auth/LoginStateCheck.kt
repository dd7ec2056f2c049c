package fsa.app.auth

import app.auth.local.LocalSettings

/**
 * Tells whether a user is signed in: an access token is stored from the last login and not yet
 * cleared by logout.
 */
class LoginStateCheck(private val localSettings: LocalSettings) {

    val isLoggedIn: Boolean
        get() = !localSettings.accessToken.isNullOrEmpty()
}
