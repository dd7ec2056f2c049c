/*
 * Models loading, empty and error content states, with empty and error left open to subclasses.
 */
package app.selvilix

sealed class ContentState {
    object LoadingState : ContentState()
    open class EmptyState : ContentState()
    open class ErrorState : ContentState()
}
