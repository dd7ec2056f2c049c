/*
 * Wraps a ContentState so it is handed out once: the first consume returns it, and later calls
 * return null.
 */
package app.selvilix

open class ConsumableContent(val content: ContentState) {
    var consumed = false
        private set

    fun consume(): ContentState? {
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }

    fun getContentIfNotHandled(): ContentState? = consume()
}
