package app.selvilix

/**
 * The first getContentIfNotHandled returns the content; later calls return null.
 */
open class ConsumableContent(val content: ContentState) {
    var consumed = false
        private set

    fun getContentIfNotHandled(): ContentState? {
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }
}
