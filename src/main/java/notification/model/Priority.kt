/*
 * Priority levels from lowest to highest; the controller's queue polls later constants first.
 */
package notification.model

enum class Priority {
    MIN, LOW, DEFAULT, HIGH, MAX
}
