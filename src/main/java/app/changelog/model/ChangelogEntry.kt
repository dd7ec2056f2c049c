/*
 * Immutable record pairing a version label with its list of change descriptions.
 */
package app.changelog.model

data class ChangelogEntry(
    val versionCode: String,
    val changes: List<String>
)
