/*
 * An immutable pair of integer x and y values, compared by value.
 */
package app.ui.input

data class TouchCoordinates(
    val x: Int,
    val y: Int
)
