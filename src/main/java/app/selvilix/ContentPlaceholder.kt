/*
 * Adds a placeholder empty state that also matches any EmptyState check.
 */
package app.selvilix

sealed class ContentPlaceholder : ContentState.EmptyState() {
    object PlaceholderEmpty : ContentPlaceholder()
}
