package app.path

import app.path.access.UnsupportedSetter

/**
 * A readable (and, where the holder allows it, writable) slot of holder.
 */
class Accessor(
    val holder: Any?,
    val getter: () -> Any?,
    val setter: (Any?) -> Unit = UnsupportedSetter("", holder)
) {
    fun get(): Any? = getter()

    fun set(value: Any?) = setter(value)
}
