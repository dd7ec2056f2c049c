package com.evteren.commonAuth.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This DTO holds the claims of a token issued by a Keycloak server.
 */
@JsonClass(generateAdapter = true)
data class KeycloakTokenDto(
        @Json(name = "acr") val acr: String,
        @Json(name = "allowed-origins") val allowedOrigins: List<String>,
        @Json(name = "aud") val aud: String,
        @Json(name = "auth_time") val authTime: Int = 0,
        @Json(name = "azp") val azp: String,
        @Json(name = "email") val email: String,
        @Json(name = "email_verified") val emailVerified: Boolean,
        @Json(name = "exp") val exp: Int,
        @Json(name = "family_name") val familyName: String,
        @Json(name = "given_name") val givenName: String,
        @Json(name = "iat") val iat: Int,
        @Json(name = "iss") val iss: String,
        @Json(name = "jti") val jti: String,
        @Json(name = "name") val name: String,
        @Json(name = "nbf") val nbf: Int = 0,
        @Json(name = "preferred_username") val preferredUsername: String,
        @Json(name = "realm") val realm: String,
        @Json(name = "realm_access") val realmAccess: RealmAccess,
        @Json(name = "resource_access") val resourceAccess: ResourceAccess,
        @Json(name = "scope") val scope: String,
        @Json(name = "session_state") val sessionState: String,
        @Json(name = "sub") val keycloakId: String,
        @Json(name = "typ") val typ: String
)
