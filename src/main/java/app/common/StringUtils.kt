@file:JvmName("StringUtils")

package app.common

/**
 * Prefixes the given prefix ONLY if the string is not empty
 */
fun String?.prefixIfNotEmpty(prefix: String) = if (this != null && isNotEmpty()) {
    // "abc".prefixIfNotEmpty(", ") gives ", abc"; a null or "" receiver gives "".
    prefix + this
} else {
    String.empty
}

/**
 * Appends to the receiver, so the result includes earlier content:
 * StringBuilder("a").joinNonEmpty(null, "", "b") gives "ab".
 */
fun StringBuilder.joinNonEmpty(vararg text: String?): String {
    text
        .filterNotNull()
        .filter { it.isNotEmpty() }
        .forEach { append(it) }
    return toString()
}

/**
 * A null argument gives "" rather than the text "null".
 */
fun toStringOrEmpty(any: Any?) = any?.toString() ?: String.empty

/**
 * Not available information
 */
val String.Companion.notAvailable: String get() = "N/A"

/**
 * Empty text
 */
val String.Companion.empty: String get() = ""

/**
 * Unset value
 */
const val UNSET = 0

/**
 * Comma followed by a space
 */
val String.Companion.separator get() = (String.comma + String.space)

/**
 * Comma
 */
val String.Companion.comma get() = (",")

/**
 * Space
 */
val String.Companion.space get() = (" ")

fun String.Companion.notAvailable(): String = notAvailable

fun String.Companion.empty(): String = empty

fun String.Companion.separator(): String = separator

fun String.Companion.comma(): String = comma

fun String.Companion.space(): String = space
