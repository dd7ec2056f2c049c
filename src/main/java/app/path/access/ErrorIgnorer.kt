/*
 * A shared default error callback that discards every error it is given.
 */
package app.path.access

object ErrorIgnorer {
    val ignoreError: (Throwable) -> Unit = {}
}
