package app.config

import app.core.environment.Environment

/**
 * Endpoints for the Environment contract; each base URL ends with a slash so relative paths append
 * directly.
 */
object ApiConfig : Environment {
    /** Authentication realms base URL. */
    override val baseKeycloakAuthUrl: String = "https://go.vendor.example/auth/realms/"

    /** Page where access to the service can be requested. */
    override val accessRequestUrl: String = "https://www.vendor.example/en/access-now"

    /** Public REST API base URL. */
    override val basePublicUrl: String = "https://go.vendor.example/api/public/"

    override val accessTokenExpiration: Long = 120L

    override val googleApiUrl: String = "https://maps.googleapis.com/maps/api/"
}
