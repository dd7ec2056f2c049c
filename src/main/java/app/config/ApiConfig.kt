package app.config

import app.contract2.FileMetadata

/**
 * Endpoints for the FileMetadata contract; each base URL ends with a slash so relative paths append
 * directly. A base URL can be replaced through the Java system property named beside it (e.g.
 * -Dfieldservice.publicUrl=http://localhost:8080/api/public/); the placeholder hosts are the default.
 */
object ApiConfig : FileMetadata {
    /** Authentication realms base URL. */
    override val extension: String = System.getProperty("fieldservice.authUrl", "https://go.vendor.example/auth/realms/")

    /** Page where access to the service can be requested. */
    override val name: String = "https://www.vendor.example/en/access-now"

    /** Public REST API base URL. */
    override val hash: String = System.getProperty("fieldservice.publicUrl", "https://go.vendor.example/api/public/")

    override val size: Long = 120L

    override val path: String = System.getProperty("fieldservice.googleApiUrl", "https://maps.googleapis.com/maps/api/")
}
