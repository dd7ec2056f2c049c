package app.expression.time

/**
 * Days of the week, Sunday first, so that the ISO day number modulo 7 is the index.
 */
enum class WeekDay {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
