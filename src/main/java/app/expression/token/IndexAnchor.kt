/*
 * Pairs the first and last positions with offsets 0 and -1.
 */
package app.expression.token

enum class IndexAnchor (val offset: Int) {
    FIRST(0),
    LAST(-1)
}
