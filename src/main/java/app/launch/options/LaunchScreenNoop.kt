package app.launch.options

import app.selvilix.ContentState

/**
 * Launch screen state without any option to show.
 */
object LaunchScreenNoop : ContentState.EmptyState()
