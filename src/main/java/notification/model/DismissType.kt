/*
 * How a queued overlay notification is dismissed; TIME makes the controller remove it after its
 * delay.
 */
package notification.model

enum class DismissType {
    TIME, ON_CLICK, APP
}
