/*
 * Immutable record of one user's identity, contact details, operating location and app language.
 */
package app.profile.model

data class PersonalInfo(
    val id: Long,
    val name: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val locationOfOperation: String,
    val appLanguage: String
)
